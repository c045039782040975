/*
 * Wraps one protocol item as a sort: write encodes it with Hessian2 through SortStreams, and read
 * replaces it with the next decoded object, so the no-argument constructor exists for read to
 * fill.
 */
package com.elnolin.protocol.domain.sort;

import com.caucho.hessian.io.Hessian2Output;
import com.elnolin.protocol.core.domain.IProtocolItem;
import com.elnolin.protocol.core.domain.IProtocolSort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 操作:携带数据包或命令
 */
public class Operator implements IProtocolSort {

	private static final long serialVersionUID = 1L;

	public final static Integer SORT_ID = 4;

	private IProtocolItem protocolItem;

	public Operator() {
	}

	public Operator(IProtocolItem protocolItem) {
		this.protocolItem = protocolItem;
	}

	public IProtocolItem getProtocolItem() {
		return protocolItem;
	}

	@Override
	public void write(OutputStream output) throws IOException {
		Hessian2Output o = SortStreams.output(output);
		o.writeObject(protocolItem);
		// Hessian2Output buffers internally, so without flush the bytes may never reach the
		// underlying stream.
		o.flush();
	}

	@Override
	public void read(InputStream input) throws IOException {
		protocolItem = (IProtocolItem) SortStreams.input(input).readObject();
	}
}
