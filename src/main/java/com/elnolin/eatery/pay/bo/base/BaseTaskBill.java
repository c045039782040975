package com.elnolin.eatery.pay.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * Unlike the other base classes, this one is concrete and declares no TABLE_NAME. Its constants
 * still name columns, e.g. ONLINEBILLID for onlineBillId.
 */
public class BaseTaskBill extends BaseDiff {
    private static final long serialVersionUID = 1902506835122401796L;
    /**
     * 线上订单基本标识 PROPERTY: onlineBillId
     */
    public static final String ONLINEBILLID = "ONLINEBILLID";

    /**
     * 卡ID
     */
    public static final String CARDID = "CARDID";

    /**
     * 金额 PROPERTY: fee
     */
    public static final String FEE = "FEE";

    /**
     * 是否执行过操作 PROPERTY: status
     */
    public static final String STATUS = "STATUS";

    /**
     * 是否执行通知 PROPERTY: notifyStatus
     */
    public static final String NOTIFYSTATUS = "NOTIFYSTATUS";

    /**
     * 备注 PROPERTY: memo
     */
    public static final String MEMO = "MEMO";

    /**
     * 实体卡Id
     */
    public static final String CARDENTITYID = "CARDENTITYID";

    private String onlineBillId;
    /**
     * cardId and cardEntityId are kept apart: cardEntityId is the physical card id, and cardId the
     * card id.
     */
    private String cardId;
    /**
     * Boxed Double, so it is null until set, and amounts carry floating-point error.
     */
    private Double fee;
    /**
     * Takes TaskBill.STATUS_NO_OPERATION, STATUS_SUCCESS or STATUS_FAILURE (1 to 3). notifyStatus
     * below takes TaskBill.NOTIFY_STATUS_NO_OPERATION or NOTIFY_STATUS_SUCCESS (0 or 1).
     */
    private Short status;
    private Short notifyStatus;
    private String memo;
    private String cardEntityId;

    /**
     * 线上订单基本标识 PROPERTY: onlineBillId
     */
    public String getOnlineBillId() {
        return this.onlineBillId;
    }

    /**
     * 线上订单基本标识 PROPERTY: onlineBillId
     */
    public void setOnlineBillId(String value) {
        this.onlineBillId = value;
    }

    /**
     * 卡ID
     */
    public String getCardId() {
        return cardId;
    }

    /**
     * 卡ID
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * 金额 PROPERTY: fee
     */
    public Double getFee() {
        return fee;
    }

    /**
     * 金额 PROPERTY: fee
     */
    public void setFee(Double fee) {
        this.fee = fee;
    }

    /**
     * 是否执行过操作 PROPERTY: status
     */
    public Short getStatus() {
        return status;
    }

    /**
     * 是否执行过操作 PROPERTY: status
     */
    public void setStatus(Short status) {
        this.status = status;
    }

    /**
     * 是否执行通知 PROPERTY: notifyStatus
     */
    public Short getNotifyStatus() {
        return notifyStatus;
    }

    /**
     * 是否执行通知 PROPERTY: notifyStatus
     */
    public void setNotifyStatus(Short notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    /**
     * 备注 PROPERTY: memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 备注 PROPERTY: memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 实体卡Id
     */
    public String getCardEntityId() {
        return cardEntityId;
    }

    /**
     * 实体卡Id
     */
    public void setCardEntityId(String cardEntityId) {
        this.cardEntityId = cardEntityId;
    }

}
