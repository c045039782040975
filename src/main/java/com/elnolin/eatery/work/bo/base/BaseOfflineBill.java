/*
 * Abstract link between an order id, an offline id and an offline order id, held as three plain
 * strings with upper-case name constants. It extends no class and implements no interface, so
 * unlike its siblings it has no serialVersionUID.
 */
package com.elnolin.eatery.work.bo.base;

/**
 * 离线订单
 * 
 *
 */
public abstract class BaseOfflineBill {


    /**
     * The three constants below follow the same upper-case spelling as the fields.
     */
    public static final String TABLE_NAME = "OFFLINEBILL";

    public static final String ORDERID = "ORDERID";
    public static final String OFFLINEID = "OFFLINEID";
    public static final String OFFLINEORDERID = "OFFLINEORDERID";

    /**
     * 订单Id
     */
    private String orderId;

    /**
     * 离线Id
     */
    private String offlineId;

    /**
     * 离线订单Id
     */
    private String offlineOrderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOfflineId() {
        return offlineId;
    }

    public void setOfflineId(String offlineId) {
        this.offlineId = offlineId;
    }

    public String getOfflineOrderId() {
        return offlineOrderId;
    }

    public void setOfflineOrderId(String offlineOrderId) {
        this.offlineOrderId = offlineOrderId;
    }
}
