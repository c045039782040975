/*
 * Abstract row for table WAITSENDTABLE that holds a Short send status on top of BaseDiff. The
 * status may be null, and its codes are not defined here.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 待发送桌台
 * @对象功能:WaitSendTable对象
 */
public abstract class BaseWaitSendTable extends BaseDiff {

	public BaseWaitSendTable() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "WAITSENDTABLE";
    public static final String STATUS = "STATUS";

	/** 发送状态 */
	private Short status;

	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

}
