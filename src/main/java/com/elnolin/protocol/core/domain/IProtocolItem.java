package com.elnolin.protocol.core.domain;

import java.io.Serializable;

/**
 * 操作报文(Operator/OperatorReply)携带的内容:数据包、命令或结果。
 */
public interface IProtocolItem extends Serializable {

}
