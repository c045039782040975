/*
 * Abstract record for the OFFLINEINSTANCE table that links an order id and an instance id to an
 * offline device and an offline instance id. Each private field has a plain getter and setter with
 * no checks, so null or repeated values are stored as given. Each public constant other than
 * TABLE_NAME holds the upper-case column name of the matching field, so callers can name a column
 * without writing the literal.
 */
package com.elnolin.eatery.offline.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseOfflineInstance extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public final static String TABLE_NAME = "OFFLINEINSTANCE";

    public final static String ORDERID = "ORDERID";

    public final static String OFFLINEDEVICEID = "OFFLINEDEVICEID";

    public final static String INSTANCEID = "INSTANCEID";

    public final static String OFFLINEINSTANCEID = "OFFLINEINSTANCEID";

    private String orderId;

    private String offlineDeviceId;

    private String instanceId;

    private String offlineInstanceId;

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOfflineDeviceId() {
        return this.offlineDeviceId;
    }

    public void setOfflineDeviceId(String offlineDeviceId) {
        this.offlineDeviceId = offlineDeviceId;
    }

    public String getInstanceId() {
        return this.instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getOfflineInstanceId() {
        return this.offlineInstanceId;
    }

    public void setOfflineInstanceId(String offlineInstanceId) {
        this.offlineInstanceId = offlineInstanceId;
    }

}
