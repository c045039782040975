/*
 * Concrete form of the second pending-write base record, adding only its serial version id.
 */
package com.elnolin.protocol.bo;

import com.elnolin.protocol.bo.base.BaseWaitWriteRecord2;

/**
 * 协议-待写入的协议数据bo
 * @see com.elnolin.protocol.bo.base.BaseWaitWriteRecord2
 */
public class WaitWriteRecord2 extends BaseWaitWriteRecord2 {
	private static final long serialVersionUID = 1L;
}
