/*
 * Serializable holder for business summary figures: received and discount amounts, profit and
 * loss, bill and head counts, average spend, service amount and table turnover rate. Values are
 * set by the caller, and nothing here derives one figure from another. toString renders six of the
 * figures as one line of text.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class BusinessSummaryVO implements Serializable{

	private static final long serialVersionUID = 3378916305292142753L;

	/**
	 * 		[开单]营业统计vo
	 */

	/**
     * 总金额
     */
	private Double totalAmount;
	
	
	public Double getTotalAmount() {
		return totalAmount;
	}


	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}


	public Integer getTotalNum() {
		return totalNum;
	}


	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}


	/**
	 * 人均消费
	 */
	public Double getAveConsume() {
		return aveConsume;
	}


	public void setAveConsume(Double aveConsume) {
		this.aveConsume = aveConsume;
	}


	/**
	 * 开单数
	 */
    public Integer getBillingNum() {
		return billingNum;
	}


	public void setBillingNum(Integer billingNum) {
		this.billingNum = billingNum;
	}


	public Double getDiscountAmount() {
		return discountAmount;
	}


	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}


	public Double getProfitAmount() {
		return profitAmount;
	}


	public void setProfitAmount(Double profitAmount) {
		this.profitAmount = profitAmount;
	}


	/**
	 * 总人数
	 */
    private Integer totalNum;

    
    /**
     * 人均消费
     */
    private Double aveConsume;
    
    /**
     * 开单数
     */
    private Integer billingNum;
    
    /**
     * 折扣
     */
    private Double discountAmount;
    
    /**
     * 损益
     */
    private Double profitAmount;
    
    /**
     * 服务费
     */
    private Double serviceAmount;
    /**
     * 翻台率
     */
    private Double orderDeskRate;
    
    /**
     * Static accessor for the serialization id; it returns the constant and touches no instance
     * state.
     */
    public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public Double getServiceAmount() {
		return serviceAmount;
	}


	public void setServiceAmount(Double serviceAmount) {
		this.serviceAmount = serviceAmount;
	}


    
    public Double getOrderDeskRate() {
		return orderDeskRate;
	}


	public void setOrderDeskRate(Double orderDeskRate) {
		this.orderDeskRate = orderDeskRate;
	}


	public BusinessSummaryVO() {
		super();
	}
	
	/**
	 * 重写tostring方法、便于显示
	 */
	@Override
	public String toString() {
		// Amounts print with two decimals and counts print as integers, so a totalAmount of 1234.5
		// prints as 1234.50; serviceAmount and orderDeskRate are left out.
		String result = "实收金额:%.2f元,折扣金额:%.2f元,损益金额:%.2f元,开单数:%d张,总人数:%d人,人均消费:%.2f元";
		
		// Arguments follow the placeholder order, and a null field prints as null instead of a
		// number.
		result = String.format(result, this.totalAmount,this.discountAmount,this.profitAmount,this.billingNum,this.totalNum,this.aveConsume);
		return result;
	}
}
