/*
 * Points flow record mapped to table DEGREEFLOW, one row per points movement. Each row links a
 * card, an activation, a customer, a payment and an operator, and carries the points as an Integer
 * in num. relationId can point at another flow row, and action and status are Short codes whose
 * values are not defined in this class. The upper-case constants hold the table name and one
 * column name per field, each the upper-cased field name.
 */
package com.elnolin.card.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 积分流水
 * @对象功能:DegreeFlow对象
 */
public abstract class BaseDegreeFlow extends BaseDiff {

	public BaseDegreeFlow() {}

	private static final long serialVersionUID = 1L;
    /**
     * Use these names when building queries or mappings instead of literal strings, so that
     * renaming a column changes one place.
     */
    public static final String TABLE_NAME = "DEGREEFLOW";
    public static final String CONSUMEDATE = "CONSUMEDATE";
    public static final String ACTION = "ACTION";
    public static final String CARDID = "CARDID";
    public static final String ACTIVEID = "ACTIVEID";
    public static final String CUSTOMERID = "CUSTOMERID";
    public static final String NUM = "NUM";
    public static final String OPERATORID = "OPERATORID";
    public static final String DISPOSENAME = "DISPOSENAME";
    public static final String PAYID = "PAYID";
    public static final String RELATIONID = "RELATIONID";
    public static final String STATUS = "STATUS";

	/** 发生时间 */
	private Long consumeDate;
	/** 动作 */
	private Short action;
	/** 卡ID */
	private String cardId;
	/** 激活ID */
	private String activeId;
	/** 顾客ID */
	private String customerId;
	/** 积分 */
	private Integer num;
	/** 操作员ID */
	private String operatorId;
	/** 经办人 */
	private String disposeName;
	/** 支付ID */
	private String payId;
	/** 关联流水ID */
	private String relationId;
	/** 状态 */
	private Short status;

	public Long getConsumeDate() {
		return consumeDate;
	}

	public void setConsumeDate(Long consumeDate) {
		this.consumeDate = consumeDate;
	}

	/**
	 * action is a boxed Short with no values defined here. Compare it with equals, because == on
	 * two Short objects compares references.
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
	 * num is an Integer, so whole points only, and it is null until it is set. Callers that add it
	 * up must handle null.
	 */
	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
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

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	/**
	 * status is also a boxed Short, so the same equals rule as for action applies.
	 */
	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

}
