/*
 * A MINA filter that drops incoming heartbeat replies before they reach later filters, judging
 * only by the first byte of a raw buffer. Every other message continues down the chain unchanged.
 */
package com.elnolin.eatery.protocol.client.filter;

import com.elnolin.eatery.protocol.client.handler.IClientHandler;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.filterchain.IoFilter;
import org.apache.mina.core.filterchain.IoFilter.NextFilter;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.session.IoSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeartbeatReplyFilter extends IoFilterAdapter implements IoFilter {
	private static final Logger logger = LoggerFactory.getLogger(HeartbeatReplyFilter.class);

	@Override
	public void messageReceived(NextFilter nextFilter, IoSession session, Object message) throws Exception {
		if (message instanceof IoBuffer) {
			IoBuffer buffer = (IoBuffer) message;
			// get() advances the buffer's position by one, so the buffer has to be rewound before
			// it is passed on.
			byte first = buffer.get();
			// 首字节为 11 的是心跳回复包,直接丢弃
			if (11 == first) {
				if (logger.isDebugEnabled()) {
					logger.debug("messageReceived(NextFilter, IoSession, Object) - 收到心跳回复包");
				}
			} else {
				// Resets the position to zero so the next filter reads the whole packet, including
				// the byte just inspected.
				buffer.rewind();
				super.messageReceived(nextFilter, session, message);
			}
		} else {
			// Messages that are not raw buffers are handed straight to the next filter.
			nextFilter.messageReceived(session, message);
		}
	}

	public void setClientHandler(IClientHandler clientHandler) {
	}
}
