/*
 * Concrete, serializable form of its base record, with no fields of its own.
 */
package com.elnolin.protocol.bo;

import com.elnolin.protocol.bo.base.BaseWaitWriteRecord;

/**
 * 协议-待写入第一种数据格式的协议数据bo
 * 
 */
public class WaitWriteRecord extends BaseWaitWriteRecord {
	private static final long serialVersionUID = 1L;
}
