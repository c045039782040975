/*
 * Abstract record for table PAY that holds one payment on a bill. It stores the bill ID and the
 * payment method ID, the amounts paid, given back as change and received, an optional member card
 * and the entity that owns it, the operator, the payment time and a handled flag. Each field has a
 * column-name constant and a getter and setter with no logic. No relation between pay, charge and
 * fee is computed or checked here.
 */
package com.elnolin.eatery.pay.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 付款记录
 * Object:BasePay 表PAY
 */
public abstract class BasePay extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "PAY";
    /** 账单ID */
    public static final String TOTALPAYID = "TOTALPAYID";
    /** 付款方式ID */
    public static final String KINDPAYID = "KINDPAYID";
    /** 付款金额 */
    public static final String PAY = "PAY";
    /** 找零 */
    public static final String CHARGE = "CHARGE";
    /** 实收金额 */
    public static final String FEE = "FEE";
    /** 会员卡ID */
    public static final String CARDID = "CARDID";
    /** 会员卡所属实体ID */
    public static final String CARDENTITYID = "CARDENTITYID";
    /** 收款人 */
    public static final String OPERATOR = "OPERATOR";
    /** 付款时间 */
    public static final String PAYTIME = "PAYTIME";
    /** 是否已处理 */
    public static final String ISDEALED = "ISDEALED";

    /** 账单ID */
    private String totalPayId;
    /** 付款方式ID */
    private String kindPayId;
    /** 付款金额 */
    private Double pay;
    /** 找零 */
    private Double charge;
    /** 实收金额 */
    private Double fee;
    /** 会员卡ID */
    private String cardId;
    /** 会员卡所属实体ID */
    private String cardEntityId;
    /** 收款人 */
    private String operator;
    /** 付款时间 */
    private Long payTime;
    /** 是否已处理 */
    private Short isDealed;

    public BasePay() {
    }

    public String getTotalPayId() {
        return this.totalPayId;
    }

    public void setTotalPayId(String totalPayId) {
        this.totalPayId = totalPayId;
    }

    public String getKindPayId() {
        return this.kindPayId;
    }

    public void setKindPayId(String kindPayId) {
        this.kindPayId = kindPayId;
    }

    public Double getPay() {
        return this.pay;
    }

    /**
     * Amounts are boxed Double, so null is possible and binary floating-point rounding applies;
     * for example, 0.1 + 0.2 is not exactly 0.3.
     */
    public void setPay(Double pay) {
        this.pay = pay;
    }

    public Double getCharge() {
        return this.charge;
    }

    public void setCharge(Double charge) {
        this.charge = charge;
    }

    public Double getFee() {
        return this.fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public String getCardId() {
        return this.cardId;
    }

    /**
     * cardId and cardEntityId are set separately. Nothing here ties them together or requires them
     * for non-card payments.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardEntityId() {
        return this.cardEntityId;
    }

    public void setCardEntityId(String cardEntityId) {
        this.cardEntityId = cardEntityId;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Long getPayTime() {
        return this.payTime;
    }

    /**
     * The time is a Long, unlike the Date fields in other records, and this class does not fix its
     * unit.
     */
    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public Short getIsDealed() {
        return this.isDealed;
    }

    /**
     * The flag is a Short with no check on its value.
     */
    public void setIsDealed(Short isDealed) {
        this.isDealed = isDealed;
    }

}
