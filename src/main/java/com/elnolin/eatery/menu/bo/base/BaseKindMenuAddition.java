/*
 * A concrete bean, unlike its abstract siblings, so it can be instantiated directly. It pairs a
 * kindMenuId with an additionId for the KINDMENUADDITION table through plain getters and setters,
 * and both strings start as null.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseSyncShop;

public class BaseKindMenuAddition extends BaseSyncShop {

    private static final long serialVersionUID = -3343947152629996795L;

    public static final String TABLE_NAME = "KINDMENUADDITION";
    public static final String KINDMENUID = "KINDMENUID"; // 属性名
    public static final String ADDITIONID = "ADDITIONID"; // 属性名

    private String kindMenuId;
    private String additionId;

    public String getKindMenuId() {
        return kindMenuId;
    }

    public void setKindMenuId(String value) {
        this.kindMenuId = value;
    }

    public String getAdditionId() {
        return additionId;
    }

    public void setAdditionId(String value) {
        this.additionId = value;
    }

}
