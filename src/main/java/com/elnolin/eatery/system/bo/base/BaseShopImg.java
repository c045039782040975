/*
 * Links a shop image to an attachment id and a sort position, with string constants for the table
 * and both column names. It is abstract over BaseDiff and only stores values through plain
 * accessors.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * a bo impl class, use for generated the boilerplate code of class ShopImg.java
 */
public abstract class BaseShopImg extends BaseDiff {
    private static final long serialVersionUID = 1L;

    /** 表 SHOPIMG*/
    public static final String TABLE_NAME = "SHOPIMG";
    /** 属性列:排序序号<p>字段:SORTCODE,长度:10 */
    public static final String SORTCODE = "SORTCODE";
    /** 属性列:资源ID,不使用外键限制<p>字段:ATTACHMENTID,长度:32 */
    public static final String ATTACHMENTID = "ATTACHMENTID";

    /**
     * Boxed Integer, so it can be null; anything that orders images by it must handle null.
     */
    private Integer sortCode;

    private String attachmentId;

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }
}
