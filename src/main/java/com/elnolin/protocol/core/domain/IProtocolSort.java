package com.elnolin.protocol.core.domain;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * 协议报文种类。每种报文有一个公开静态的 SORT_ID,编码时写在帧首字节;
 * write/read 只处理报文自身的内容,两者的字节顺序必须一致。
 */
public interface IProtocolSort extends Serializable {

	/**
	 * 写出报文内容
	 */
	void write(OutputStream output) throws IOException;

	/**
	 * 读入报文内容
	 */
	void read(InputStream input) throws IOException;
}
