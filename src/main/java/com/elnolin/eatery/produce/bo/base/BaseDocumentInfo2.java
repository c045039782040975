/*
 * Abstract record for the DOCUMENTINFO2 table, which holds print details for an order. It carries
 * printer and point ids and names, a bill type, area and seat names with their earlier values, a
 * commit time, an index and a print file name. Every field is a nullable reference with a plain
 * getter and setter. Each upper-case constant other than TABLE_NAME gives the column name of one
 * field.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseDocumentInfo2 extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public final static String TABLE_NAME = "DOCUMENTINFO2";

    public final static String AREAID = "AREAID";

    public final static String BILLTYPE = "BILLTYPE";

    public final static String PRINTID = "PRINTID";

    public final static String PRINTNAME = "PRINTNAME";

    public final static String POINTID = "POINTID";

    public final static String POINTNAME = "POINTNAME";

    public final static String COMMITTIME = "COMMITTIME";

    public final static String OLDSEATNAME = "OLDSEATNAME";

    public final static String SEATNAME = "SEATNAME";

    public final static String OLDAREANAME = "OLDAREANAME";

    public final static String AREANAME = "AREANAME";

    public final static String ORDERID = "ORDERID";

    public final static String IDX = "IDX";

    /**
     * PRINTFILENAME is the column for printFileName, which holds a file name as plain text;
     * nothing here checks its format.
     */
    public final static String PRINTFILENAME = "PRINTFILENAME";

    private String areaId;

    private String billType;

    private String printId;

    private String printName;

    private String pointId;

    private String pointName;

    /**
     * commitTime is a boxed Long, so it may be null and must be checked before it is used in
     * arithmetic or comparison.
     */
    private Long commitTime;

    /**
     * oldSeatName sits beside seatName, and oldAreaName beside areaName, so one row holds both
     * values. The setters are independent, so neither value updates the other.
     */
    private String oldSeatName;

    private String seatName;

    private String oldAreaName;

    private String areaName;

    private String orderId;

    /**
     * idx is an Integer, so it may be null, and the setter enforces no range.
     */
    private Integer idx;

    private String printFileName;

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBillType() {
        return this.billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getPrintId() {
        return this.printId;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public String getPrintName() {
        return this.printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getPointId() {
        return this.pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return this.pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public Long getCommitTime() {
        return this.commitTime;
    }

    public void setCommitTime(Long commitTime) {
        this.commitTime = commitTime;
    }

    public String getOldSeatName() {
        return this.oldSeatName;
    }

    public void setOldSeatName(String oldSeatName) {
        this.oldSeatName = oldSeatName;
    }

    public String getSeatName() {
        return this.seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public String getOldAreaName() {
        return this.oldAreaName;
    }

    public void setOldAreaName(String oldAreaName) {
        this.oldAreaName = oldAreaName;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getIdx() {
        return this.idx;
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
}
