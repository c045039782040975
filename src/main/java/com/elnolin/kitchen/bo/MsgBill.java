/*
 * A message bill that adds the IChangeNotStore marker to BaseMsgBill's columns and accessors.
 */
package com.elnolin.kitchen.bo;

import com.elnolin.bo.IChangeNotStore;
import com.elnolin.kitchen.bo.base.BaseMsgBill;

/**
 * 消息传递单据
 */
public class MsgBill extends BaseMsgBill implements IChangeNotStore{

	private static final long serialVersionUID = 1L;

}
