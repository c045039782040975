/*
 * Abstract operation-log row for table OPINFO. It holds a kind code and an action code, the id of
 * the object acted on, that object's old and new values as text, and a memo. Detail rows in
 * BaseOpSubInfo point back to a row like this through opInfoId.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 操作流
 * @对象功能:OpInfo对象
 */
public abstract class BaseOpInfo extends BaseDiff {

	public BaseOpInfo() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "OPINFO";
    public static final String KIND = "KIND";
    public static final String ACTION = "ACTION";
    public static final String SOURCEID = "SOURCEID";
    public static final String OLDVALUE = "OLDVALUE";
    public static final String NEWVALUE = "NEWVALUE";
    public static final String MEMO = "MEMO";

	/** 操作类别 */
	private Short kind;
	/** 操作 */
	private Short action;
	/** 操作对象ID */
	private String sourceId;
	/** 原值 */
	private String oldValue;
	/** 新值 */
	private String newValue;
	/** 备注 */
	private String memo;

	/**
	 * kind and action are boxed Shorts, so either may be null, and this class gives no meaning to
	 * their numeric codes.
	 */
	public Short getKind() {
		return kind;
	}

	public void setKind(Short kind) {
		this.kind = kind;
	}

	public Short getAction() {
		return action;
	}

	public void setAction(Short action) {
		this.action = action;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	public String getNewValue() {
		return newValue;
	}

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
