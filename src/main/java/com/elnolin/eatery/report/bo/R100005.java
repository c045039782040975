/*
 * Summary row of stored-value collections for one shop: refund, recharge and paid amounts, a
 * headcount, and the shop's entity id and name. All accessors store or return values unchanged,
 * and no total is derived here, so payFee is not checked against fee or backFee.
 */
package com.elnolin.eatery.report.bo;

/**
 * 报表--储值回款汇总
 * 
 */

public class R100005 extends ReportBase {

    private static final long serialVersionUID = -2045888431337212974L;
    /**
     * 退款金额
     */
    private Double            backFee;
    /**
     * 充值金额
     */
    private Double            fee;
    /**
     * 充值人数
     */
    private Double            num;
    /**
     * 实缴金额
     */
    private Double            payFee;
    
    /**
     * Carries the same field names as R100005Detail, so detail rows can be matched to this summary
     * by shopEntityId.
     */
    private String shopEntityId;
    
    private String            shopName;

    public Double getBackFee() {
        return backFee;
    }

    public Double getFee() {
        return fee;
    }

    public Double getNum() {
        return num;
    }

    public Double getPayFee() {
        return payFee;
    }

    public void setBackFee(Double backFee) {
        this.backFee = backFee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public void setPayFee(Double payFee) {
        this.payFee = payFee;
    }

	public String getShopEntityId() {
		return shopEntityId;
	}

	public void setShopEntityId(String shopEntityId) {
		this.shopEntityId = shopEntityId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

}
