/*
 * Holds a received amount and a ratio for settled bills; neither field is derived from the other,
 * and the class is not Serializable.
 */
package com.elnolin.eatery.work.vo;

/**
 * 已结账数据vo
 */
public class HaveBillTotalPayVo {
	
    private Double recieveAmount;
	
	private Double ratio;

	public Double getRecieveAmount() {
		return recieveAmount;
	}

	public void setRecieveAmount(Double recieveAmount) {
		this.recieveAmount = recieveAmount;
	}

	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}
	

	
	
}
