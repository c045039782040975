/*
 * Pending message record mapped to table WAITINGMESSAGE, holding direction, status and operation
 * type as Short codes. No values for these codes are defined in this class, and all three are
 * boxed and may be null, so compare them with equals. The constants name the table and its
 * columns.
 */
package com.elnolin.docking.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 待处理消息
 * @对象功能:WaitingMessage对象
 */
public abstract class BaseWaitingMessage extends BaseDiff {

	public BaseWaitingMessage() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "WAITINGMESSAGE";
    public static final String MSGDIRECTION = "MSGDIRECTION";
    public static final String STATUS = "STATUS";
    public static final String OPTYPE = "OPTYPE";

	/** 消息方向 */
	private Short msgDirection;
	/** 状态 */
	private Short status;
	/** 操作类型 */
	private Short opType;

	public Short getMsgDirection() {
		return msgDirection;
	}

	public void setMsgDirection(Short msgDirection) {
		this.msgDirection = msgDirection;
	}

	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public Short getOpType() {
		return opType;
	}

	public void setOpType(Short opType) {
		this.opType = opType;
	}

}
