/*
 * Summary row per shop for stored-value consumption: a Double headcount, a fee, and the shop's
 * entity id and name, each stored and returned unchanged.
 */
package com.elnolin.eatery.report.bo;

/**
 * 报表--储值回款汇总
 * 
 */

public class R100007 extends ReportBase {

    private static final long serialVersionUID = -2177640538789858485L;
    /**
     * 消费人数
     */
    private Double            num;
    /**
     * 消费金额
     */
    private Double            fee;
    
    /**
     * Carries the same shop fields as R100007Detail, so detail rows can be grouped under this
     * summary by shopEntityId.
     */
    private String shopEntityId;
    
    private String            shopName;
    
	public Double getFee() {
		return fee;
	}

	public Double getNum() {
		return num;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public void setNum(Double num) {
		this.num = num;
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
