/*
 * Concrete record of protocol data waiting to be sent. It takes every field from
 * BaseWaitSendRecord2 and adds only the serialization version.
 */
package com.elnolin.protocol.bo;

import java.io.Serializable;

import com.elnolin.protocol.bo.base.BaseWaitSendRecord2;

/**
 * 协议-待发送的协议数据bo
 * @see com.elnolin.protocol.bo.base.BaseWaitSendRecord2
 */
public class WaitSendRecord2 extends BaseWaitSendRecord2 implements Serializable {

	private static final long serialVersionUID = 1L;
}
