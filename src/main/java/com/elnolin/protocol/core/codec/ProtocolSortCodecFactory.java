/*
 * Supplies the frame encoder and decoder for ProtocolCodecFilter: one encoder shared by all
 * sessions, and a new decoder on every call.
 */
package com.elnolin.protocol.core.codec;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * 协议报文编解码,客户端与服务器共用;放在 ProtocolCodecFilter 中。
 */
public class ProtocolSortCodecFactory implements ProtocolCodecFactory {

	/**
	 * The encoder has no fields, so a single instance can serve every session.
	 */
	private final ProtocolEncoder encoder = new ProtocolSortEncoder();

	@Override
	public ProtocolEncoder getEncoder(IoSession session) {
		return encoder;
	}

	@Override
	public ProtocolDecoder getDecoder(IoSession session) {
		// 解码器按会话累积数据,每个会话一个
		return new ProtocolSortDecoder();
	}
}
