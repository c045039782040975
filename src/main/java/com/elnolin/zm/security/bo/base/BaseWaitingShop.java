/*
 * Abstract record of a shop waiting to be opened: it adds the WAITINGSHOP table name and two boxed
 * Short properties, kind and joinMode, each with a constant naming its column and each null until
 * set.
 */
package com.elnolin.zm.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 待开通门店
 * @对象功能:WaitingShop对象
 */
public abstract class BaseWaitingShop extends Base {

	public BaseWaitingShop() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "WAITINGSHOP";
    public static final String KIND = "KIND";
    public static final String JOINMODE = "JOINMODE";

	/** 注册类型 */
	private Short kind;
	/** 加盟类型 */
	private Short joinMode;

	public Short getKind() {
		return kind;
	}

	public void setKind(Short kind) {
		this.kind = kind;
	}

	public Short getJoinMode() {
		return joinMode;
	}

	public void setJoinMode(Short joinMode) {
		this.joinMode = joinMode;
	}

}
