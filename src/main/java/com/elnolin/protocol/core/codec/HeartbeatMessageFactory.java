/*
 * Tells MINA's keep-alive filter to send the shared Heartbeat instance when the session is idle,
 * and to treat any incoming Heartbeat as a response.
 */
package com.elnolin.protocol.core.codec;

import com.elnolin.protocol.domain.sort.Heartbeat;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

/**
 * 客户端心跳:空闲时由 KeepAliveFilter 发出 Heartbeat。
 * 服务器的回复在解码前已被 HeartbeatReplyFilter 丢弃,故 KeepAliveFilter 应配
 * KeepAliveRequestTimeoutHandler.DEAF_SPEAKER,不等待回复。
 */
public class HeartbeatMessageFactory implements KeepAliveMessageFactory {

	@Override
	public boolean isRequest(IoSession session, Object message) {
		// No incoming message counts as a keep-alive request, so getResponse is never asked to
		// answer one.
		return false;
	}

	@Override
	public boolean isResponse(IoSession session, Object message) {
		// Uses instanceof rather than identity, because decoded heartbeats are new objects and not
		// the singleton.
		return message instanceof Heartbeat;
	}

	@Override
	public Object getRequest(IoSession session) {
		return Heartbeat.getInstance();
	}

	@Override
	public Object getResponse(IoSession session, Object request) {
		return null;
	}
}
