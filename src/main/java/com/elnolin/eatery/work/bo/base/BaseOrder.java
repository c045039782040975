/*
 * Holds one ORDERINFO row, an order per the class comment, as a mutable bean: each column name is
 * a public constant and each column a private boxed field with a plain getter and setter. The
 * class stores values only; it sets no timestamps, changes no status and links no ids by itself,
 * so openTime, endTime, status and totalpayId move only when a caller sets them. The business date
 * uses java.util.Date while open and end times use Long, and both are kept exactly as given.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 点单
 * Object:BaseOrder 表ORDERINFO
 */
public abstract class BaseOrder extends BaseDiff {

    /**
     * Fixed serialization id, kept at 1 so it does not follow changes to the field list when the
     * class is serialized through its superclass.
     */
    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "ORDERINFO";
    /** 流水号 */
    public static final String CODE = "CODE";
    /** 内部流水号 */
    public static final String INNERCODE = "INNERCODE";
    /** 营业日期 */
    public static final String CURRDATE = "CURRDATE";
    /** 座位ID */
    public static final String SEATID = "SEATID";
    /** 区域ID */
    public static final String AREAID = "AREAID";
    /** 人数 */
    public static final String PEOPLECOUNT = "PEOPLECOUNT";
    /** 服务员ID */
    public static final String WORKERID = "WORKERID";
    /** 状态 */
    public static final String STATUS = "STATUS";
    /** 订单类型 */
    public static final String ORDERKIND = "ORDERKIND";
    /** 点餐来源 */
    public static final String ORDERFROM = "ORDERFROM";
    /** 发送状态 */
    public static final String SENDSTATUS = "SENDSTATUS";
    /** 审核状态 */
    public static final String AUDITSTATUS = "AUDITSTATUS";
    /** 结账账单ID */
    public static final String TOTALPAYID = "TOTALPAYID";
    /** 收费方案ID */
    public static final String FEEPLANID = "FEEPLANID";
    /** 促销时段ID */
    public static final String MENUTIMEID = "MENUTIMEID";
    /** 预订ID */
    public static final String RESERVEID = "RESERVEID";
    /** 菜谱ID */
    public static final String BOOKID = "BOOKID";
    /** 开单时间 */
    public static final String OPENTIME = "OPENTIME";
    /** 结束时间 */
    public static final String ENDTIME = "ENDTIME";
    /** 是否等叫 */
    public static final String ISWAIT = "ISWAIT";
    /** 是否打印 */
    public static final String ISPRINT = "ISPRINT";
    /** 是否隐藏 */
    public static final String ISHIDE = "ISHIDE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 流水号 */
    private Integer code;
    /** 内部流水号 */
    private String innerCode;
    /** 营业日期 */
    private java.util.Date currDate;
    /** 座位ID */
    private String seatId;
    /** 区域ID */
    private String areaId;
    /** 人数 */
    private Integer peopleCount;
    /** 服务员ID */
    private String workerId;
    /** 状态 */
    private Short status;
    /** 订单类型 */
    private Short orderKind;
    /** 点餐来源 */
    private Short orderFrom;
    /** 发送状态 */
    private Short sendStatus;
    /** 审核状态 */
    private Short auditStatus;
    /** 结账账单ID */
    private String totalpayId;
    /** 收费方案ID */
    private String feePlanId;
    /** 促销时段ID */
    private String menuTimeId;
    /** 预订ID */
    private String reserveId;
    /** 菜谱ID */
    private String bookId;
    /** 开单时间 */
    private Long openTime;
    /** 结束时间 */
    private Long endTime;
    /** 是否等叫 */
    private Short isWait;
    /** 是否打印 */
    private Short isPrint;
    /** 是否隐藏 */
    private Short isHide;
    /** 备注 */
    private String memo;

    /**
     * Leaves every field null, including code and peopleCount, so callers must not unbox them
     * before they are set.
     */
    public BaseOrder() {
    }

    /**
     * code is an Integer serial number while innerCode is a separate String; neither is generated
     * or kept in step with the other here.
     */
    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getInnerCode() {
        return this.innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference also changes this order.
     */
    public java.util.Date getCurrDate() {
        return this.currDate;
    }

    /**
     * Keeps the caller's Date reference; later changes the caller makes to that Date show up here
     * too.
     */
    public void setCurrDate(java.util.Date currDate) {
        this.currDate = currDate;
    }

    public String getSeatId() {
        return this.seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * peopleCount accepts zero, negative values or null; no bound is checked.
     */
    public Integer getPeopleCount() {
        return this.peopleCount;
    }

    public void setPeopleCount(Integer peopleCount) {
        this.peopleCount = peopleCount;
    }

    public String getWorkerId() {
        return this.workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    /**
     * status, orderKind, orderFrom, sendStatus and auditStatus are separate Short codes that
     * change independently; setting one never updates another.
     */
    public Short getStatus() {
        return this.status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public Short getOrderKind() {
        return this.orderKind;
    }

    public void setOrderKind(Short orderKind) {
        this.orderKind = orderKind;
    }

    public Short getOrderFrom() {
        return this.orderFrom;
    }

    public void setOrderFrom(Short orderFrom) {
        this.orderFrom = orderFrom;
    }

    public Short getSendStatus() {
        return this.sendStatus;
    }

    public void setSendStatus(Short sendStatus) {
        this.sendStatus = sendStatus;
    }

    public Short getAuditStatus() {
        return this.auditStatus;
    }

    public void setAuditStatus(Short auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * The accessor pair is spelled getTotalpayId and setTotalpayId, with a lowercase p, while the
     * column constant is TOTALPAYID; code that looks accessors up by name has to use this
     * spelling.
     */
    public String getTotalpayId() {
        return this.totalpayId;
    }

    public void setTotalpayId(String totalpayId) {
        this.totalpayId = totalpayId;
    }

    public String getFeePlanId() {
        return this.feePlanId;
    }

    public void setFeePlanId(String feePlanId) {
        this.feePlanId = feePlanId;
    }

    public String getMenuTimeId() {
        return this.menuTimeId;
    }

    public void setMenuTimeId(String menuTimeId) {
        this.menuTimeId = menuTimeId;
    }

    public String getReserveId() {
        return this.reserveId;
    }

    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * openTime and endTime are Longs with no ordering check, so an endTime earlier than openTime,
     * or a null endTime, is stored as is.
     */
    public Long getOpenTime() {
        return this.openTime;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * isWait, isPrint and isHide are nullable Short flags, not Booleans, and accept any short
     * value.
     */
    public Short getIsWait() {
        return this.isWait;
    }

    public void setIsWait(Short isWait) {
        this.isWait = isWait;
    }

    public Short getIsPrint() {
        return this.isPrint;
    }

    public void setIsPrint(Short isPrint) {
        this.isPrint = isPrint;
    }

    public Short getIsHide() {
        return this.isHide;
    }

    public void setIsHide(Short isHide) {
        this.isHide = isHide;
    }

    public String getMemo() {
        return this.memo;
    }

    /**
     * memo accepts any string, null included, with no length limit applied here.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

}
