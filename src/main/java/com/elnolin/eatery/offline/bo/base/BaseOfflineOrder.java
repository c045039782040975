/*
 * Abstract record for the OFFLINEORDER table that links an order id and an offline order id to an
 * offline device, with a flow number and a flow date. Accessors store and return values as given,
 * with no checks.
 */
package com.elnolin.eatery.offline.bo.base;

import com.elnolin.bo.BaseDiff;

import java.util.Date;

public abstract class BaseOfflineOrder extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public final static String TABLE_NAME = "OFFLINEORDER";

    public final static String FLOWNO = "FLOWNO";

    public final static String OFFLINEDEVICEID = "OFFLINEDEVICEID";

    public final static String OFFLINEORDERID = "OFFLINEORDERID";

    public final static String ORDERID = "ORDERID";

    /**
     * FLOWDATE is the column for flowDate, the only Date field in this record.
     */
    public final static String FLOWDATE = "FLOWDATE";

    private String flowNo;

    private String offlineDeviceId;

    private String offlineOrderId;

    private Date flowDate;

    private String orderId;

    public String getFlowNo() {
        return this.flowNo;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public String getOfflineDeviceId() {
        return this.offlineDeviceId;
    }

    public void setOfflineDeviceId(String offlineDeviceId) {
        this.offlineDeviceId = offlineDeviceId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOfflineOrderId() {
        return this.offlineOrderId;
    }

    public void setOfflineOrderId(String offlineOrderId) {
        this.offlineOrderId = offlineOrderId;
    }

    public Date getFlowDate() {
        return this.flowDate;
    }

    /**
     * The Date is kept by reference, so a caller who changes the passed or returned object also
     * changes this record.
     */
    public void setFlowDate(Date flowDate) {
        this.flowDate = flowDate;
    }

}
