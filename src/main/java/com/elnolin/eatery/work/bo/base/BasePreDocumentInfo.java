/*
 * Abstract pre-print queue record that holds the areaId-through-isContinue fields of
 * BaseDocumentInfo. It lacks the order, seat, action and point detail ids that come before those
 * fields there. Each field has an upper-case name constant and a plain getter and setter, with no
 * checks, defaults or derived values. Its fields match those of BaseDocumentInfoTimer, except that
 * it has areaId and lacks opType.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 预打印单据队列
 * 
 *
 */
public abstract class BasePreDocumentInfo extends BaseDiff {

    private static final long serialVersionUID = 1L;


    /**
     * The 15 constants map one to one onto the 15 fields; AREAID is the only one that
     * BaseDocumentInfoTimer lacks.
     */
    public static final String TABLE_NAME = "PREDOCUMENTINFO";

    public static final String AREAID = "AREAID";
    public static final String BILLTYPE = "BILLTYPE";
    public static final String PRINTID = "PRINTID";
    public static final String PRINTNAME = "PRINTNAME";
    public static final String POINTID = "POINTID";
    public static final String POINTNAME = "POINTNAME";
    public static final String COMMITTIME = "COMMITTIME";
    public static final String OLDSEATNAME = "OLDSEATNAME";
    public static final String SEATNAME = "SEATNAME";
    public static final String OLDAREANAME = "OLDAREANAME";
    public static final String AREANAME = "AREANAME";
    public static final String ORDERID = "ORDERID";
    public static final String IDX = "IDX";
    public static final String PRINTFILENAME = "PRINTFILENAME";
    public static final String ISCONTINUE = "ISCONTINUE";

    /**
     * 区域ID
     */
    private String areaId;

    //单据种类
    private String billType;

    /**
     * 打印标识ID
     */
    private String printId;

    /**
     * 打印队列名称
     */
    private String printName;

    /**
     * 点钟机器标识
     */
    private String pointId;

    /**
     * 点钟机器名称
     */
    private String pointName;

    /**
     * 数据时间
     */
    private Long commitTime;

    /**
     * 转单前的桌位描述
     */
    private String oldSeatName;

    /**
     * 转单后的桌位描述
     */
    private String seatName;

    /**
     * 转单前的区域描述
     */
    private String oldAreaName;

    /**
     * 转单后的区域描述
     */
    private String areaName;

    //当前单据ID
    private String orderId;

    //序号
    private Integer idx;

    /**
     * 打印文件名
     */
    private String printFileName;

    //是否继续执行
    private Short isContinue;

    /**
     * areaId and areaName are set separately, and nothing here keeps the id and the name
     * describing the same area.
     */
    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * printId and printName are likewise separate, so either one may be null while the other is
     * set.
     */
    public String getPrintId() {
        return printId;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    /**
     * commitTime is a boxed Long, so a new record returns null here and unboxing it would throw
     * NullPointerException.
     */
    public Long getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(Long commitTime) {
        this.commitTime = commitTime;
    }

    /**
     * oldSeatName and seatName are free text and may be equal; the setters do not compare them.
     */
    public String getOldSeatName() {
        return oldSeatName;
    }

    public void setOldSeatName(String oldSeatName) {
        this.oldSeatName = oldSeatName;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public String getOldAreaName() {
        return oldAreaName;
    }

    public void setOldAreaName(String oldAreaName) {
        this.oldAreaName = oldAreaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * orderId is the only order id this record holds; it has no oldOrderId as BaseDocumentInfo
     * does.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * idx has no default and no range check, so null or negative values are stored as given.
     */
    public Integer getIdx() {
        return idx;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    /**
     * printFileName is stored as given; nothing here checks that it names an existing file.
     */
    public String getPrintFileName() {
        return printFileName;
    }

    public void setPrintFileName(String printFileName) {
        this.printFileName = printFileName;
    }

    /**
     * isContinue is a Short flag whose meaning this class does not define; null means it is unset.
     */
    public Short getIsContinue() {
        return isContinue;
    }

    public void setIsContinue(Short isContinue) {
        this.isContinue = isContinue;
    }
}
