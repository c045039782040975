/*
 * Builds Hessian2 readers and writers that share one serializer factory tied to this package's
 * class loader, so Operator and OperatorReply encode and decode with the same class lookup.
 */
package com.elnolin.protocol.domain.sort;

import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;
import com.caucho.hessian.io.SerializerFactory;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 报文内容用 Hessian2 读写;类按协议类所在的类加载器查找。
 */
final class SortStreams {

	/**
	 * Created once when the class loads and set on every stream that output and input return.
	 */
	private static final SerializerFactory FACTORY = new SerializerFactory(SortStreams.class.getClassLoader());

	private SortStreams() {
	}

	static Hessian2Output output(OutputStream output) {
		Hessian2Output o = new Hessian2Output(output);
		o.setSerializerFactory(FACTORY);
		return o;
	}

	static Hessian2Input input(InputStream input) {
		Hessian2Input i = new Hessian2Input(input);
		i.setSerializerFactory(FACTORY);
		return i;
	}
}
