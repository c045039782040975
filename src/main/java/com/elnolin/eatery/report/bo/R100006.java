/*
 * Summary row per shop for the recharge-with-bonus report: a headcount, recharge total, bonus
 * amount, overall total, and the shop's entity id and name. totalFee is stored as given rather
 * than computed from fee and giftFee, so whoever fills the row must keep the three consistent.
 */
package com.elnolin.eatery.report.bo;

/**
 * 储值--充值赠送报表
 * 
 */

public class R100006 extends ReportBase {

    private static final long serialVersionUID = 3810219948229542706L;
    // 人数
    private Integer           num;

    // 充值总额
    private Double            fee;

    // 赠送金额
    private Double            giftFee;
    // 总额
    private Double            totalFee;
    // 品牌门店id
    private String shopEntityId;
    // 品牌门店名
    private String shopName;

   
    public Double getFee() {
        return fee;
    }

    public Double getGiftFee() {
        return giftFee;
    }

    public Integer getNum() {
        return num;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    /**
     * Each setter writes only the field in its own name; parameter names such as num or
     * operateDate do not reflect what is stored.
     */
    public void setFee(Double num) {
        this.fee = num;
    }

    public void setGiftFee(Double pay) {
        this.giftFee = pay;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setTotalFee(Double realPay) {
        this.totalFee = realPay;
    }

	public String getShopEntityId() {
		return shopEntityId;
	}

	public void setShopEntityId(String operateDate) {
		this.shopEntityId = operateDate;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String operator) {
		this.shopName = operator;
	}
}
