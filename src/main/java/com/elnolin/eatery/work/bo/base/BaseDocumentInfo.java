/*
 * Abstract print-queue document record that carries order, seat and area ids, old and new seat and
 * area names, the print queue and point machine it targets, a bill type, a commit time, a sequence
 * index, a print file name and a continue flag. Each field has one upper-case name constant and a
 * plain getter and setter pair, with no checks or derived values. The old and new pairs hold a
 * before value and an after value side by side. BasePreDocumentInfo repeats the fields from areaId
 * onward, and BaseDocumentInfoTimer repeats them from billType onward.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 单据打印队列
 * 
 *
 */
public abstract class BaseDocumentInfo extends BaseDiff {

    private static final long serialVersionUID = 1L;


    /**
     * The 20 constants below map one to one onto the 20 fields, each being the field name in upper
     * case, e.g. pointDetailId becomes POINTDETAILID.
     */
    public static final String TABLE_NAME = "DOCUMENTINFO";

    public static final String OLDORDERID = "OLDORDERID";
    public static final String ACTION = "ACTION";
    public static final String SEATID = "SEATID";
    public static final String OLDSEATID = "OLDSEATID";
    public static final String POINTDETAILID = "POINTDETAILID";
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
     * 原单据ID
     */
    private String oldOrderId;

    //动作
    private Short action;


    /**
     * 当前桌位ID
     */
    private String seatId;

    /**
     * 原桌位Id
     */
    private String oldSeatId;

    /**
     * 点单记录Id
     */
    private String pointDetailId;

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
     * oldOrderId and orderId are independent strings; nothing here checks that they differ or that
     * they are non-null.
     */
    public String getOldOrderId() {
        return oldOrderId;
    }

    public void setOldOrderId(String oldOrderId) {
        this.oldOrderId = oldOrderId;
    }

    /**
     * action is a boxed Short, so an unset action reads as null rather than zero, and unboxing it
     * into a short would throw NullPointerException.
     */
    public Short getAction() {
        return action;
    }

    public void setAction(Short action) {
        this.action = action;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getOldSeatId() {
        return oldSeatId;
    }

    public void setOldSeatId(String oldSeatId) {
        this.oldSeatId = oldSeatId;
    }

    public String getPointDetailId() {
        return pointDetailId;
    }

    public void setPointDetailId(String pointDetailId) {
        this.pointDetailId = pointDetailId;
    }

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
     * printId and printName are stored separately; neither setter looks up or fills in the other.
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
     * commitTime is a boxed Long with no unit enforced here; null means it was never set.
     */
    public Long getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(Long commitTime) {
        this.commitTime = commitTime;
    }

    /**
     * The setters for the old and new name fields do not touch each other or the ids, so an id and
     * its matching name can disagree unless both are set.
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Nothing here assigns idx a default, so a new record returns null.
     */
    public Integer getIdx() {
        return idx;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public String getPrintFileName() {
        return printFileName;
    }

    public void setPrintFileName(String printFileName) {
        this.printFileName = printFileName;
    }

    /**
     * isContinue is a Short flag, not a boolean, and this class defines no meaning for its values.
     */
    public Short getIsContinue() {
        return isContinue;
    }

    public void setIsContinue(Short isContinue) {
        this.isContinue = isContinue;
    }
}
