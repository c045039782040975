/*
 * Records one count-card consumption entry: card id and code, customer name and id, operation
 * date, operator, a Double degree, and a gift name with an Integer gift count. Unlike the other
 * detail rows there is no fee field; getters and setters store values unchanged.
 */
package com.elnolin.eatery.report.bo;

/**
 * 报表--储值次卡消费
 * 
 */

public class R100008Detail extends ReportBase {

    private static final long serialVersionUID = -5412432395076587370L;
    
    private String cardId;
    
    private String code;
    
    private String customerName;
    
    private String customerId;
    
    private String operateDate;
    /**
     * 营业员
     */
    private String operator;
    
    /**
     * degree is a Double while giftNum is an Integer, so only degree can carry fractional values;
     * unboxing either one while it is null throws NullPointerException.
     */
    private Double degree;
    
    private String			  giftName;
    
    private Integer		  giftNum;

	public String getCardId() {
		return cardId;
	}

	public String getCode() {
		return code;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getOperateDate() {
		return operateDate;
	}

	public String getOperator() {
		return operator;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCustomerId(String customerid) {
		this.customerId = customerid;
	}

	public void setCustomerName(String cusomerName) {
		this.customerName = cusomerName;
	}

	public void setOperateDate(String operateDate) {
		this.operateDate = operateDate;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Double getDegree() {
		return degree;
	}

	public void setDegree(Double degree) {
		this.degree = degree;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public Integer getGiftNum() {
		return giftNum;
	}

	public void setGiftNum(Integer giftNum) {
		this.giftNum = giftNum;
	}

}
