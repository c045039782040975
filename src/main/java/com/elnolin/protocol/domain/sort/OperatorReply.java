/*
 * Wraps one result item as the reply sort, using the same Hessian2 write-then-flush and
 * read-and-cast scheme as Operator, but holding an AbstractResultItem.
 */
package com.elnolin.protocol.domain.sort;

import com.caucho.hessian.io.Hessian2Output;
import com.elnolin.protocol.core.domain.IProtocolSort;
import com.elnolin.protocol.domain.item.AbstractResultItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 操作回复:携带处理结果,用于确认收到的记录
 */
public class OperatorReply implements IProtocolSort {

	private static final long serialVersionUID = 1L;

	public final static Integer SORT_ID = 5;

	private AbstractResultItem resultItem;

	public OperatorReply() {
	}

	public OperatorReply(AbstractResultItem resultItem) {
		this.resultItem = resultItem;
	}

	public AbstractResultItem getResultItem() {
		return resultItem;
	}

	@Override
	public void write(OutputStream output) throws IOException {
		Hessian2Output o = SortStreams.output(output);
		o.writeObject(resultItem);
		o.flush();
	}

	@Override
	public void read(InputStream input) throws IOException {
		// A decoded object of any other type throws ClassCastException before the assignment, so
		// the previous resultItem stays in place.
		resultItem = (AbstractResultItem) SortStreams.input(input).readObject();
	}
}
