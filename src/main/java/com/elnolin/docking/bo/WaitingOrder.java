/*
 * Queued order received with an id from the message server. It adds three confirmation codes, 1
 * waiting, 2 confirmed and 3 failed, which are kept in the inherited status field.
 */
package com.elnolin.docking.bo;

import com.elnolin.bo.ISignKey;
import com.elnolin.docking.bo.base.BaseWaitingOrder;

/**
 * 待处理订单(排队叫号),保留消息服务器给的ID
 */
public class WaitingOrder extends BaseWaitingOrder implements ISignKey {
	private static final long serialVersionUID = 1L;

	/**
	 * 状态，boxed Short，用 equals 比较
	 */
	public static final Short STATUS_WAIT_CONFIRM = 1;//待确认
	public static final Short STATUS_CONFIRMED = 2;//已确认
	public static final Short STATUS_CONFIRM_FAILED = 3;//确认失败
}
