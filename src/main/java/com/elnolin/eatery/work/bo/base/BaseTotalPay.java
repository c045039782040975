/*
 * Holds one TOTALPAY row, a bill per the class comment, as a mutable bean: column names are public
 * constants and each column a private boxed field with a plain getter and setter. The three
 * receivable amounts, the received amount, the ratio and the discount flags are stored side by
 * side and never computed from one another here, so every figure reflects only what a caller last
 * set. The print counts likewise change only through their setters.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 账单
 * Object:BaseTotalPay 表TOTALPAY
 */
public abstract class BaseTotalPay extends BaseDiff {

    /**
     * Fixed serialization id; with it set, Java serialization through the superclass does not
     * derive an id from the field list.
     */
    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "TOTALPAY";
    /** 状态 */
    public static final String STATUS = "STATUS";
    /** 交班状态 */
    public static final String OVERSTATUS = "OVERSTATUS";
    /** 营业日期 */
    public static final String CURRDATE = "CURRDATE";
    /** 原始应收 */
    public static final String SOURCEAMOUNT = "SOURCEAMOUNT";
    /** 折后应收 */
    public static final String DISCOUNTAMOUNT = "DISCOUNTAMOUNT";
    /** 实际应收 */
    public static final String RESULTAMOUNT = "RESULTAMOUNT";
    /** 实收 */
    public static final String RECIEVEAMOUNT = "RECIEVEAMOUNT";
    /** 整单折扣率(百分比) */
    public static final String RATIO = "RATIO";
    /** 是否整单打折 */
    public static final String ISFULLRATIO = "ISFULLRATIO";
    /** 最低消费是否参加折扣 */
    public static final String ISMINCONSUMERATIO = "ISMINCONSUMERATIO";
    /** 服务费是否参加折扣 */
    public static final String ISSERVICEFEERATIO = "ISSERVICEFEERATIO";
    /** 折扣方案ID */
    public static final String DISCOUNTPLANID = "DISCOUNTPLANID";
    /** 卡号 */
    public static final String CARD = "CARD";
    /** 卡ID */
    public static final String CARDID = "CARDID";
    /** 卡所属实体ID */
    public static final String CARDENTITYID = "CARDENTITYID";
    /** 发票金额 */
    public static final String INVOICE = "INVOICE";
    /** 结账人 */
    public static final String OPERATOR = "OPERATOR";
    /** 结账时间 */
    public static final String OPERATEDATE = "OPERATEDATE";
    /** 结账单打印次数 */
    public static final String PRINTNUM1 = "PRINTNUM1";
    /** 预结单打印次数 */
    public static final String PRINTNUM2 = "PRINTNUM2";

    /** 状态 */
    private Short status;
    /** 交班状态 */
    private Short overStatus;
    /** 营业日期 */
    private java.util.Date currDate;
    /** 原始应收 */
    private Double sourceAmount;
    /** 折后应收 */
    private Double discountAmount;
    /** 实际应收 */
    private Double resultAmount;
    /** 实收 */
    private Double recieveAmount;
    /** 整单折扣率(百分比) */
    private Double ratio;
    /** 是否整单打折 */
    private Short isFullRatio;
    /** 最低消费是否参加折扣 */
    private Short isMinConsumeRatio;
    /** 服务费是否参加折扣 */
    private Short isServiceFeeRatio;
    /** 折扣方案ID */
    private String discountPlanId;
    /** 卡号 */
    private String card;
    /** 卡ID */
    private String cardId;
    /** 卡所属实体ID */
    private String cardEntityId;
    /** 发票金额 */
    private Double invoice;
    /** 结账人 */
    private String operator;
    /** 结账时间 */
    private Long operateDate;
    /** 结账单打印次数 */
    private Integer printnum1;
    /** 预结单打印次数 */
    private Integer printnum2;

    /**
     * Every field of a new bill starts null, including the amounts and print counts, so callers
     * must set them before unboxing.
     */
    public BaseTotalPay() {
    }

    public Short getStatus() {
        return this.status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public Short getOverStatus() {
        return this.overStatus;
    }

    public void setOverStatus(Short overStatus) {
        this.overStatus = overStatus;
    }

    /**
     * Returns the stored Date object, not a copy; mutating it changes this bill's business date.
     */
    public java.util.Date getCurrDate() {
        return this.currDate;
    }

    public void setCurrDate(java.util.Date currDate) {
        this.currDate = currDate;
    }

    /**
     * sourceAmount, discountAmount and resultAmount are independent: setting sourceAmount to 200
     * leaves discountAmount and resultAmount at their previous values.
     */
    public Double getSourceAmount() {
        return this.sourceAmount;
    }

    public void setSourceAmount(Double sourceAmount) {
        this.sourceAmount = sourceAmount;
    }

    public Double getDiscountAmount() {
        return this.discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getResultAmount() {
        return this.resultAmount;
    }

    public void setResultAmount(Double resultAmount) {
        this.resultAmount = resultAmount;
    }

    public Double getRecieveAmount() {
        return this.recieveAmount;
    }

    /**
     * Spelled recieveAmount, as in its column constant; the received amount may be below, equal to
     * or above resultAmount, since no comparison is made.
     */
    public void setRecieveAmount(Double recieveAmount) {
        this.recieveAmount = recieveAmount;
    }

    public Double getRatio() {
        return this.ratio;
    }

    /**
     * Per the field comment the ratio is a percentage; the value is kept as given, and the three
     * Short flags that follow decide nothing inside this class.
     */
    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public Short getIsFullRatio() {
        return this.isFullRatio;
    }

    public void setIsFullRatio(Short isFullRatio) {
        this.isFullRatio = isFullRatio;
    }

    public Short getIsMinConsumeRatio() {
        return this.isMinConsumeRatio;
    }

    public void setIsMinConsumeRatio(Short isMinConsumeRatio) {
        this.isMinConsumeRatio = isMinConsumeRatio;
    }

    public Short getIsServiceFeeRatio() {
        return this.isServiceFeeRatio;
    }

    public void setIsServiceFeeRatio(Short isServiceFeeRatio) {
        this.isServiceFeeRatio = isServiceFeeRatio;
    }

    public String getDiscountPlanId() {
        return this.discountPlanId;
    }

    public void setDiscountPlanId(String discountPlanId) {
        this.discountPlanId = discountPlanId;
    }

    public String getCard() {
        return this.card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    /**
     * card, cardId and cardEntityId are three separate strings, with no check that they refer to
     * the same card.
     */
    public String getCardId() {
        return this.cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardEntityId() {
        return this.cardEntityId;
    }

    public void setCardEntityId(String cardEntityId) {
        this.cardEntityId = cardEntityId;
    }

    public Double getInvoice() {
        return this.invoice;
    }

    public void setInvoice(Double invoice) {
        this.invoice = invoice;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * operateDate is a Long while currDate is a Date; no conversion between the two happens here.
     */
    public Long getOperateDate() {
        return this.operateDate;
    }

    public void setOperateDate(Long operateDate) {
        this.operateDate = operateDate;
    }

    /**
     * printnum1 counts settlement-bill prints per its comment; it is not incremented
     * automatically, so a caller adding one must read, add and set, handling a null count before
     * the addition.
     */
    public Integer getPrintnum1() {
        return this.printnum1;
    }

    public void setPrintnum1(Integer printnum1) {
        this.printnum1 = printnum1;
    }

    /**
     * printnum2 follows the same read-then-set pattern for pre-settlement prints, with the same
     * null start.
     */
    public Integer getPrintnum2() {
        return this.printnum2;
    }

    public void setPrintnum2(Integer printnum2) {
        this.printnum2 = printnum2;
    }

}
