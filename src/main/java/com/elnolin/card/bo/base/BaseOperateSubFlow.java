/*
 * Holds one row of the operate sub flow table as an abstract bean on BaseDiff, linked to a parent
 * operate flow row by operateFlowId. Each column has an upper-case name constant and a boxed field
 * with a plain getter and setter. Besides the card, marketing, operator, customer, action and shop
 * columns it shares with the parent, it adds a relation ID naming the object entity acted on and a
 * Short status.
 */
package com.elnolin.card.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 *
 *操作子流水表
 *
 */
public abstract class BaseOperateSubFlow extends BaseDiff {

	/**
	 * A fixed serial version ties serialized instances to this value rather than to one computed
	 * from the class shape.
	 */
	private static final long serialVersionUID = 1L;
    
    //alias
    public static final String TABLE_NAME = "OPERATESUBFLOW";
    /**
     * OPERATEFLOWID names the column holding the parent operate flow's ID; nothing in this class
     * checks that the ID exists.
     */
    public static final String OPERATEFLOWID = "OPERATEFLOWID";
    public static final String CARDID = "CARDID";
    public static final String ACTIVEID = "ACTIVEID";
    public static final String OPERATORID = "OPERATORID";
    public static final String CUSTOMERID = "CUSTOMERID";
    public static final String ACTION = "ACTION";
    public static final String RELATIONID = "RELATIONID";
    public static final String STATUS = "STATUS";
    public static final String SHOPENTITYID = "SHOPENTITYID";
    
    /**
     * 操作流水ID
     */
    private String operateFlowId;
    
    /**
     * 会员卡ID
     */
    private String cardId;
    
    /**
     * 营销ID
     */
    private String activeId;
    
    /**
     * 操作者ID
     */
    private String operatorId;
    
    /**
     * 用户ID
     */
    private String customerId;
    
    /**
     * 动作
     */
    private Short action;
    
    /**
     * 对象实体ID
     */
    private String relationId;
    
    /**
     * 状态
     */
    private Short status;
    
    /**
     * 店铺实体ID
     */
    private String shopEntityId;

    
	/**
	 * Returns the parent operate flow ID, or null if it was never set.
	 */
	public String getOperateFlowId() {
		return operateFlowId;
	}

	public void setOperateFlowId(String operateFlowId) {
		this.operateFlowId = operateFlowId;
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
	
	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	
	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	
	public Short getAction() {
		return action;
	}

	public void setAction(Short action) {
		this.action = action;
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
	
	public String getShopEntityId() {
		return shopEntityId;
	}

	public void setShopEntityId(String shopEntityId) {
		this.shopEntityId = shopEntityId;
	}
	
    
}
