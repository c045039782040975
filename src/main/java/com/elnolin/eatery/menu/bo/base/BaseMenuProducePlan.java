/*
 * Holds a MENUPRODUCEPLAN record as an abstract bean linking a prodPlanId to a menuOrKindId, with
 * plain pass-through accessors. Each field starts as null, and any value, including null, is
 * stored as given.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseMenuProducePlan extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "MENUPRODUCEPLAN";
    public static final String PRODPLANID = "PRODPLANID"; // 属性名
    public static final String MENUORKINDID = "MENUORKINDID"; // 属性名
    public static final String TYPE = "TYPE"; // 属性名

    private String prodPlanId;
    private String menuOrKindId;
    /**
     * type is a free Short, and no code here ties its value to menuOrKindId, which is a bare
     * String id.
     */
    private Short type;

    public String getProdPlanId() {
        return prodPlanId;
    }

    public void setProdPlanId(String value) {
        this.prodPlanId = value;
    }

    public String getMenuOrKindId() {
        return menuOrKindId;
    }

    public void setMenuOrKindId(String value) {
        this.menuOrKindId = value;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short value) {
        this.type = value;
    }

}
