/*
 * Holds a MENUKINDTASTE record as an abstract bean linking a kindMenuId to a tasteId, with an
 * Integer sortCode. Each field has a plain getter and setter and starts as null. Nothing here
 * stops the same kind and taste pair from appearing in more than one instance.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseSyncShop;

public abstract class BaseMenuKindTaste extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "MENUKINDTASTE";
    public static final String KINDMENUID = "KINDMENUID"; // 属性名
    public static final String SORTCODE = "SORTCODE"; // 属性名
    public static final String TASTEID = "TASTEID"; // 属性名

    private String kindMenuId;
    private Integer sortCode;
    private String tasteId;

    public String getKindMenuId() {
        return kindMenuId;
    }

    public void setKindMenuId(String value) {
        this.kindMenuId = value;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer value) {
        this.sortCode = value;
    }

    public String getTasteId() {
        return tasteId;
    }

    public void setTasteId(String value) {
        this.tasteId = value;
    }

}
