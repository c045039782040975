/*
 * Holds one SEATIMG row linking a seat id to an image attachment id, both plain strings with
 * accessors that do no checks.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 座位图
 * Object:BaseSeatImg 表SEATIMG
 */
public abstract class BaseSeatImg extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "SEATIMG";
    /** 座位ID */
    public static final String SEATID = "SEATID";
    /** 图片附件ID */
    public static final String ATTACHMENTID = "ATTACHMENTID";

    /** 座位ID */
    private String seatId;
    /** 图片附件ID */
    private String attachmentId;

    public BaseSeatImg() {
    }

    public String getSeatId() {
        return this.seatId;
    }

    /**
     * Nothing here stops several SEATIMG rows from carrying the same seatId, or checks that the id
     * exists.
     */
    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getAttachmentId() {
        return this.attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

}
