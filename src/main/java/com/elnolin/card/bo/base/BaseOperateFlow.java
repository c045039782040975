/*
 * Holds one row of the operate flow table as an abstract bean on BaseDiff, with column-name
 * constants and a boxed field plus getter and setter for each column. It carries the same consume
 * date, action, card, marketing, customer, operator, dispose name, memo and shop columns as the
 * money flow record, but no amounts, status or payment fields. The operate sub flow record points
 * back to a row of this table through its operateFlowId field.
 */
package com.elnolin.card.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 *
 *操作流水表
 *
 */
public abstract class BaseOperateFlow extends BaseDiff {

	/**
	 * A fixed serial version keeps the serialized form's identity stable when fields are added.
	 */
	private static final long serialVersionUID = 1L;
    
    //alias
    public static final String TABLE_NAME = "OPERATEFLOW";
    /**
     * Constant values match the field names in upper case and serve as column names.
     */
    public static final String CONSUMEDATE = "CONSUMEDATE";
    public static final String ACTION = "ACTION";
    public static final String CARDID = "CARDID";
    public static final String ACTIVEID = "ACTIVEID";
    public static final String CUSTOMERID = "CUSTOMERID";
    public static final String DISPOSENAME = "DISPOSENAME";
    public static final String OPERATORID = "OPERATORID";
    public static final String MEMO = "MEMO";
    public static final String SHOPENTITYID = "SHOPENTITYID";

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
     * 操作名称
     */
    private String disposeName;
    
    /**
     * 操作者ID
     */
    private String operatorId;
    
    /**
     * 备注
     */
    private String memo;
    
    /**
     * 店铺实体ID
     */
    private String shopEntityId;

    
	/**
	 * The consume date is a nullable Long, stored exactly as given.
	 */
	public Long getConsumeDate() {
		return consumeDate;
	}

	public void setConsumeDate(Long consumeDate) {
		this.consumeDate = consumeDate;
	}
	
	/**
	 * Action is a nullable Short code; its values are not defined in this class.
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
	
	public String getDisposeName() {
		return disposeName;
	}

	public void setDisposeName(String disposeName) {
		this.disposeName = disposeName;
	}
	
	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	public String getShopEntityId() {
		return shopEntityId;
	}

	public void setShopEntityId(String shopEntityId) {
		this.shopEntityId = shopEntityId;
	}
	
    
}
