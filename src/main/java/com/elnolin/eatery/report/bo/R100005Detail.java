/*
 * Records one operation on a stored-value card for the collections report. It holds the card id
 * and code, customer name and id, fee, operation date, operator, an opKind code, a payId, and the
 * shop's entity id and name. Getters and setters store and return each field unchanged, whatever
 * their parameters are named.
 */
package com.elnolin.eatery.report.bo;

/**
 * 报表--储值回款汇总
 * 
 */

public class R100005Detail extends ReportBase {

    private static final long serialVersionUID = 614250683979774552L;
    
    private String cardId;
    
    private String code;
    
    private String customerName;
    
    private String customerId;
    
    private Double fee;
    
    private String operateDate;
    /**
     * 营业员
     */
    private String operator;
    /**
     * 操作动作
     */
    private Integer opKind;
    
    /**
     * Kept as a plain String with no format check.
     */
    private String payId;
    
    private String shopEntityId;
    
    private String shopName;

	public String getCardId() {
		return cardId;
	}

	public String getCode() {
		return code;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerId() {
		return customerId;
	}

	public Double getFee() {
		return fee;
	}

	public String getOperateDate() {
		return operateDate;
	}

	public String getOperator() {
		return operator;
	}

	/**
	 * The getter is getOpKind, so JavaBeans introspection names this property opKind, unlike
	 * opkind in R100003 and R100003Detail; mappers matching by name see the two spellings as
	 * different properties.
	 */
	public Integer getOpKind() {
		return opKind;
	}

	public String getPayId() {
		return payId;
	}

	public String getShopEntityId() {
		return shopEntityId;
	}

	public String getShopName() {
		return shopName;
	}

	/**
	 * Setters copy their argument straight into the field; the spelling of the parameter names has
	 * no effect on what is stored.
	 */
	public void setCardId(String cardid) {
		this.cardId = cardid;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCustomerName(String cusomerName) {
		this.customerName = cusomerName;
	}

	public void setCustomerId(String customerid) {
		this.customerId = customerid;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public void setOperateDate(String operateDate) {
		this.operateDate = operateDate;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setOpKind(Integer opKind) {
		this.opKind = opKind;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public void setShopEntityId(String shopEntityId) {
		this.shopEntityId = shopEntityId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

}
