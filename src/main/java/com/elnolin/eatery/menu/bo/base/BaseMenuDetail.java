/*
 * Holds a MENUDETAIL record as an abstract bean that refers to a menu by menuId and carries a kind
 * code, an Integer sort position, an attachment id and a free-text memo. The accessors store and
 * return each value unchanged, so all five fields are null until set.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseMenuDetail extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "MENUDETAIL";
    public static final String MENUID = "MENUID"; // 属性名
    public static final String KIND = "KIND"; // 属性名
    public static final String SORTCODE = "SORTCODE"; // 属性名
    public static final String ATTACHMENTID = "ATTACHMENTID"; // 属性名
    public static final String MEMO = "MEMO"; // 属性名

    private String menuId;
    /**
     * kind accepts any short or null, and nothing here restricts its values.
     */
    private Short kind;
    /**
     * sortCode is a boxed Integer, so comparing two records by it needs a null check first.
     */
    private Integer sortCode;
    private String attachmentId;
    private String memo;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String value) {
        this.menuId = value;
    }

    public Short getKind() {
        return kind;
    }

    public void setKind(Short value) {
        this.kind = value;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer value) {
        this.sortCode = value;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String value) {
        this.attachmentId = value;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String value) {
        this.memo = value;
    }

}
