/*
 * Per-card detail row for the recharge report: card id, code, fee, realPay and an opkind code,
 * with getters and setters that store values unchanged.
 */
package com.elnolin.eatery.report.bo;

/**
 * 储值--充值报表
 * 
 */

public class R100003Detail extends ReportBase {

    private static final long serialVersionUID = 5962798573255064660L;

    private String            cardId;

    private String            code;

    private Double            fee;

    private Double            realPay;
    
    /**
     * Uses the same property spelling, opkind, as R100003, so summary and detail rows share that
     * name under JavaBeans mapping.
     */
    private Integer 		  opkind;

    public String getCardId() {
        return cardId;
    }

    public String getCode() {
        return code;
    }

    public Double getFee() {
        return fee;
    }

    public Double getRealPay() {
        return realPay;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setRealPay(Double realPay) {
        this.realPay = realPay;
    }

	public Integer getOpkind() {
		return opkind;
	}

	public void setOpkind(Integer opkind) {
		this.opkind = opkind;
	}
}
