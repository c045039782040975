/*
 * Splits the accumulated bytes at each line feed and turns every complete frame into a protocol
 * message object.
 */
package com.elnolin.protocol.core.codec;

import com.elnolin.protocol.core.domain.IProtocolSort;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * 按 ProtocolSortEncoder 的帧格式解出报文对象;不完整的帧留待后续数据。
 */
public class ProtocolSortDecoder extends CumulativeProtocolDecoder {

	static final int LF = 0x0A;

	@Override
	protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
		int start = in.position();
		int end = -1;
		// Scanning with absolute get leaves the position untouched, so returning false keeps the
		// partial frame until more bytes arrive.
		for (int i = start; i < in.limit(); i++) {
			if (in.get(i) == LF) {
				end = i;
				break;
			}
		}
		if (end < 0) {
			return false;
		}
		if (end == start) {
			// 空行
			in.get();
			// Returning true makes the cumulative decoder call again for any bytes left after the
			// skipped line feed.
			return true;
		}
		// Example: the bytes 11 then 0x0A give sortId 11 and an empty text array, which decodes to
		// a Heartbeat with no content.
		int sortId = in.get() & 0xFF;
		byte[] text = new byte[end - start - 1];
		in.get(text);
		// 换行
		in.get();

		IProtocolSort sort = ProtocolSorts.newSort(sortId);
		if (sort == null) {
			// An unknown ID fails the decode instead of being skipped, and its frame bytes have
			// already been consumed.
			throw new ProtocolDecoderException("unknown sort id " + sortId);
		}
		// Text that is not valid Base64 makes the decoder throw IllegalArgumentException.
		sort.read(new ByteArrayInputStream(Base64.getDecoder().decode(text)));
		out.write(sort);
		return true;
	}
}
