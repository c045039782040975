/*
 * OperateFlow adds to BaseOperateFlow the action codes 1 to 14 for card operations, from making a
 * card through pre-issue audit approval and rejection, plus an int field subNum.
 */
package com.elnolin.card.bo;

import com.elnolin.card.bo.base.BaseOperateFlow;

public class OperateFlow extends BaseOperateFlow{
	/** 制作会员卡 */
	public static final short ACTION_MAKE = 1;
	/** 挂失会员卡*/
	public static final short ACTION_LOST = 2;
	/** 解挂会员卡*/
	public static final short ACTION_UNLOST = 3;
	/** 作废会员卡*/
	public static final short ACTION_DESTORY= 4;
	/** 领取会员卡*/
	public static final short ACTION_GET = 5;
	/** 回收会员卡*/
	public static final short ACTION_BACK= 6;
	/** 激活会员卡*/
	public static final short ACTION_ACTIVATE= 7;
	/** 更换会员卡*/
	public static final short ACTION_CHANGE= 8;
	/** 关联多卡*/
	public static final short ACTION_RELATION= 9;
	/** 解绑多卡*/
	public static final short ACTION_UNRELATION= 10;
	/** 更改密码*/
	public static final short ACTION_CHANGEPASS= 11;
	/** 停用会员卡*/
	public static final short ACTION_DEACTIVATE= 12;
	
	/**
	 * 预发卡申请审核通过
	 */
	public static final short ACTION_AUDIT_PASS = 13;
	
	/**
	 * 预发卡申请审核驳回
	 */
	public static final short ACTION_AUDIT_REJECT = 14;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * This is a primitive int, so it reads 0 until set and is never null.
	 */
	private int subNum;

	public int getSubNum() {
		return subNum;
	}

	public void setSubNum(int subNum) {
		this.subNum = subNum;
	}
	
}
