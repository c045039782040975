/*
 * Keep-alive message with no body, so its frame is only the ID byte and the line feed. One shared
 * instance is used for sending.
 */
package com.elnolin.protocol.domain.sort;

import com.elnolin.protocol.core.domain.IProtocolSort;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 心跳。SORT_ID 11 是帧首字节,HeartbeatReplyFilter 据此丢弃心跳回复。
 */
public final class Heartbeat implements IProtocolSort {

	private static final long serialVersionUID = 1L;

	public final static Integer SORT_ID = 11;

	private static final Heartbeat INSTANCE = new Heartbeat();

	public static Heartbeat getInstance() {
		return INSTANCE;
	}

	/**
	 * 无内容
	 */
	public void write(final OutputStream output) {
	}

	public void read(final InputStream input) {
	}
}
