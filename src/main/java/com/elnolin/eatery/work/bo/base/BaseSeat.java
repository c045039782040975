/*
 * Holds one SEAT row as a mutable bean: name, code, area id, seat kind, suggested head count, sort
 * code and memo, each mapped to its column-name constant and reached through plain accessors with
 * no validation.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 座位
 * Object:BaseSeat 表SEAT
 */
public abstract class BaseSeat extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "SEAT";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 区域ID */
    public static final String AREAID = "AREAID";
    /** 座位类型 */
    public static final String SEATKIND = "SEATKIND";
    /** 建议人数 */
    public static final String ADVISENUM = "ADVISENUM";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 区域ID */
    private String areaId;
    /** 座位类型 */
    private Short seatKind;
    /** 建议人数 */
    private Integer adviseNum;
    /** 排序码 */
    private Integer sortCode;
    /** 备注 */
    private String memo;

    /**
     * All fields start null, so a new seat has no area and no sort position until they are set.
     */
    public BaseSeat() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public Short getSeatKind() {
        return this.seatKind;
    }

    public void setSeatKind(Short seatKind) {
        this.seatKind = seatKind;
    }

    /**
     * adviseNum is only a suggestion per its comment; nothing here compares it with an order's
     * people count, and any Integer or null is accepted.
     */
    public Integer getAdviseNum() {
        return this.adviseNum;
    }

    public void setAdviseNum(Integer adviseNum) {
        this.adviseNum = adviseNum;
    }

    /**
     * sortCode is a nullable Integer; sorting code that unboxes it would throw
     * NullPointerException on seats where it was never set.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
