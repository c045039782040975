/*
 * Turns each protocol message into one line-terminated frame. The message writes its own bytes,
 * those bytes are Base64-encoded, and the registered sort ID goes in front.
 */
package com.elnolin.protocol.core.codec;

import com.elnolin.protocol.core.domain.IProtocolSort;
import com.elnolin.protocol.core.exception.NotProtocolObjectException;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * 帧格式:1 字节 SORT_ID,报文内容的 Base64 文本,换行(0x0A)。
 * Base64 文本不含 0x0A 与 0x0B,所以帧中只有首字节可能是换行外的控制字节,
 * 以 11 开头的只能是心跳帧。
 */
public class ProtocolSortEncoder extends ProtocolEncoderAdapter {

	@Override
	public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
		if (!(message instanceof IProtocolSort)) {
			throw new NotProtocolObjectException("cannot encode " + message);
		}
		// The lookup uses the exact class, so an IProtocolSort implementation not registered in
		// ProtocolSorts is rejected here.
		Integer sortId = ProtocolSorts.getSortId(message.getClass());
		if (sortId == null) {
			throw new NotProtocolObjectException("unregistered sort " + message.getClass().getName());
		}
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		((IProtocolSort) message).write(content);
		byte[] text = Base64.getEncoder().encode(content.toByteArray());

		// The two extra bytes hold the ID and the trailing line feed. A message with no content,
		// such as Heartbeat, gives a two-byte frame.
		IoBuffer buffer = IoBuffer.allocate(text.length + 2);
		buffer.put((byte) sortId.intValue());
		buffer.put(text);
		buffer.put((byte) ProtocolSortDecoder.LF);
		// flip sets the limit to the bytes written and the position to zero, so the filter chain
		// reads the frame from its start.
		buffer.flip();
		out.write(buffer);
	}
}
