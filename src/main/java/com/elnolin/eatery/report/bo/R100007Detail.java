/*
 * Records one consumption operation on a stored-value card: card id and code, customer name and
 * id, fee, operation date, operator, an opKind code, and the shop's entity id and name. The fields
 * match R100005Detail except that there is no payId. Accessors store and return values unchanged.
 */
package com.elnolin.eatery.report.bo;

/**
 * 报表--储值回款汇总
 * 
 */

public class R100007Detail extends ReportBase {

    private static final long serialVersionUID = -5412432395076587370L;
    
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
    
    private String shopEntityId;
    
    private String shopName;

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
	 * getOpKind yields the JavaBeans property name opKind, the same spelling as R100005Detail and
	 * unlike opkind in R100003Detail.
	 */
	public Integer getOpKind() {
		return opKind;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * The setter stores its argument as is; the parameter's spelling does not matter.
	 */
	public void setCustomerId(String customerid) {
		this.customerId = customerid;
	}

	public void setCustomerName(String cusomerName) {
		this.customerName = cusomerName;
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
