/*
 * Carries settlement data for one order: order id, bill number, seat code, inner code, the amount
 * received, the amount turned into a discount, a hide flag and a col string. It is a plain
 * serializable bean whose fields are all nullable, and its accessors only store and return values,
 * so no relation between the received and discount amounts is enforced here.
 */
package com.elnolin.eatery.operations.vo;

import java.io.Serializable;

public class AccountInfo implements Serializable{

	private static final long serialVersionUID = -7436669731119815242L;

	/**
	 * 订单ID
	 */
	private String orderId;
	
	/**
	 * 单号
	 */
	private String totalPayId;
	
	/**
	 * 桌台号
	 */
	private String seatCode;
	
	/**
	 * 内码
	 */
	private String innerCode;
	
	/**
	 * 收到金额
	 */
	private Double recieveAmount;
	
	/**
	 * 转为优惠金额
	 */
	private Double resultAmount;
	
	/**
	 * 1-本次征用实际收到金额的时候不显示如挂帐，0-显示
	 */
	private Short isHide;
	
	/**
	 * No comment or constraint says what col holds, and it is stored and returned unchanged.
	 */
	private String col;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTotalPayId() {
		return totalPayId;
	}

	public void setTotalPayId(String totalPayId) {
		this.totalPayId = totalPayId;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public Double getRecieveAmount() {
		return recieveAmount;
	}

	public void setRecieveAmount(Double recieveAmount) {
		this.recieveAmount = recieveAmount;
	}

	public Double getResultAmount() {
		return resultAmount;
	}

	public void setResultAmount(Double resultAmount) {
		this.resultAmount = resultAmount;
	}

	public String getSeatCode() {
		return seatCode;
	}

	public void setSeatCode(String seatCode) {
		this.seatCode = seatCode;
	}

	public Short getIsHide() {
		return isHide;
	}

	public void setIsHide(Short isHide) {
		this.isHide = isHide;
	}

	public String getCol() {
		return col;
	}

	public void setCol(String col) {
		this.col = col;
	}
}
