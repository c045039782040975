/*
 * Cancelled queued order mapped to table CANCELWAITINGORDER. It records the source, the kind and
 * the operation type as Short codes, and no values for them are defined in this class. All three
 * are boxed and may be null, so compare them with equals.
 */
package com.elnolin.docking.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 取消的待处理订单
 * @对象功能:CancelWaitingOrder对象
 */
public abstract class BaseCancelWaitingOrder extends BaseDiff {

	public BaseCancelWaitingOrder() {}

	private static final long serialVersionUID = 1L;
    /**
     * Table and column names used for queries, each matching a field name in upper case.
     */
    public static final String TABLE_NAME = "CANCELWAITINGORDER";
    public static final String ORDERFROM = "ORDERFROM";
    public static final String KIND = "KIND";
    public static final String OPTYPE = "OPTYPE";

	/** 来源 */
	private Short orderFrom;
	/** 类别 */
	private Short kind;
	/** 操作类型 */
	private Short opType;

	public Short getOrderFrom() {
		return orderFrom;
	}

	public void setOrderFrom(Short orderFrom) {
		this.orderFrom = orderFrom;
	}

	public Short getKind() {
		return kind;
	}

	public void setKind(Short kind) {
		this.kind = kind;
	}

	public Short getOpType() {
		return opType;
	}

	public void setOpType(Short opType) {
		this.opType = opType;
	}

}
