/*
 * Holds one record of the money flow table as an abstract bean on top of BaseDiff: public string
 * constants give the table and column names, and a matching private field with a getter and setter
 * carries each column's value. Every field is a boxed type, so null stands for a column with no
 * value and callers must check before unboxing. Being abstract, the class is used through a
 * subclass. It shares the card, customer, operator, action and shop columns with the operate flow
 * record and adds the amounts pay, fee and balance plus payment and seller details.
 */
package com.elnolin.card.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 *
 *金额 金额流水表
 *
 *
 */
public abstract class BaseMoneyFlow extends BaseDiff {

    /**
     * A fixed serial version keeps Java serialization from deriving a new one each time the class
     * shape changes.
     */
    private static final long serialVersionUID = 1L;
    
    //alias
    public static final String TABLE_NAME = "MONEYFLOW";
    /**
     * Each constant repeats its field's name in upper case, so code that builds queries or maps by
     * column can refer to the column without spelling the string again.
     */
    public static final String CONSUMEDATE = "CONSUMEDATE";
    public static final String ACTION = "ACTION";
    public static final String CARDID = "CARDID";
    public static final String ACTIVEID = "ACTIVEID";
    public static final String CUSTOMERID = "CUSTOMERID";
    /**
     * PAY, FEE and BALANCE name the three amount columns; the bean only stores them and does no
     * arithmetic linking one to another.
     */
    public static final String PAY = "PAY";
    public static final String FEE = "FEE";
    public static final String OPERATORID = "OPERATORID";
    public static final String DISPOSENAME = "DISPOSENAME";
    public static final String PAYID = "PAYID";
    public static final String SHOPENTITYID = "SHOPENTITYID";
    public static final String RELATIONID = "RELATIONID";
    public static final String STATUS = "STATUS";
    public static final String PAYMODE = "PAYMODE";
    public static final String MEMO = "MEMO";
    public static final String BALANCE = "BALANCE";
    public static final String SELLERID = "SELLERID";
    public static final String OPTYPE = "OPTYPE";
    
        
    /**
     * 消费时间
     */
    
    private Long consumeDate;
    
    /**
     * 动作
     */
    
    private Short action;
    
    /**
     * 会员卡ID
     */
    
    private String cardId;
    
    /**
     * 营销ID
     */
    
    private String activeId;
    
    /**
     * 用户ID
     */
    
    private String customerId;
    
    /**
     * 支付金额
     */
    
    private Double pay;
    
    /**
     * 营业款
     */
    
    private Double fee;
    
    /**
     * 操作者ID
     */
    
    private String operatorId;
    
    /**
     * 操作名称
     */
    
    private String disposeName;
    
    /**
     * 支付ID
     */
    
    private String payId;
    
    /**
     * 店铺实体ID
     */
    
    private String shopEntityId;
    
    /**
     * 关联ID
     */
    
    private String relationId;
    
    /**
     * 状态
     */
    
    private Short status;
    
    /**
     * 支付方式
     */
    
    private Short payMode;
    
    /**
     * 备注
     */
    
    private String memo;
    
    /**
     * 余额
     */
    
    private Double balance;
    
    /**
     * 卖家ID
     */
    
    private String sellerId;
    
    /**
     * 操作类型
     */
    
    private Short opType;
    

    
	/**
	 * Accessors only read and write the field; none validates, converts or rounds its argument.
	 */
	public Long getConsumeDate() {
		return consumeDate;
	}

	public void setConsumeDate(Long consumeDate) {
		this.consumeDate = consumeDate;
	}
	
	/**
	 * Action, status, payMode and opType are Short codes whose allowed values are not defined in
	 * this class.
	 */
	public Short getAction() {
		return action;
	}

	public void setAction(Short action) {
		this.action = action;
	}
	
	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
	
	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}
	
	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	
	/**
	 * Amounts come back as boxed Double and are null when the column was never set.
	 */
	public Double getPay() {
		return pay;
	}

	public void setPay(Double pay) {
		this.pay = pay;
	}
	
	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}
	
	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	
	public String getDisposeName() {
		return disposeName;
	}

	public void setDisposeName(String disposeName) {
		this.disposeName = disposeName;
	}
	
	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}
	
	public String getShopEntityId() {
		return shopEntityId;
	}

	public void setShopEntityId(String shopEntityId) {
		this.shopEntityId = shopEntityId;
	}
	
	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}
	
	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}
	
	public Short getPayMode() {
		return payMode;
	}

	public void setPayMode(Short payMode) {
		this.payMode = payMode;
	}
	
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	/**
	 * Balance is stored as given; setting pay or fee does not change it.
	 */
	public Double getBalance() {
		return balance;
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}
	
	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	
	public Short getOpType() {
		return opType;
	}

	public void setOpType(Short opType) {
		this.opType = opType;
	}
	

    
    
    
}
