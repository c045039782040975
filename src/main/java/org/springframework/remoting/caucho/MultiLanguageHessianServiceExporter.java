/*
 * Hessian exporter that hands each call to a new MultiLanguageHessian2SkeletonInvoker, giving it
 * local copies of the serializer factory and, when debug is on, the logger; the two setter
 * overrides keep those copies in step with the parent's settings. doInvoke overrides the thread's
 * context class loader for the call and restores the saved one in finally, even when the call
 * throws.
 */
package org.springframework.remoting.caucho;

import com.caucho.hessian.io.SerializerFactory;
import com.caucho.hessian.server.HessianSkeleton;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;

/**
 * Hessian服务导出：调用交给MultiLanguageHessian2SkeletonInvoker，回复中的多语言键按当前语言替换。
 * 只接受Hessian 1.0格式的调用('c')，即Hessian客户端缺省的请求格式。
 */
public class MultiLanguageHessianServiceExporter extends HessianServiceExporter {

	private SerializerFactory serializerFactory = new SerializerFactory();

	private Log debugLogger;

	@Override
	public void setSerializerFactory(SerializerFactory serializerFactory) {
		super.setSerializerFactory(serializerFactory);
		// A null argument becomes a new default factory, so the invoker is never handed null.
		this.serializerFactory = (serializerFactory != null ? serializerFactory : new SerializerFactory());
	}

	@Override
	public void setDebug(boolean debug) {
		super.setDebug(debug);
		this.debugLogger = (debug ? logger : null);
	}

	@Override
	protected void doInvoke(HessianSkeleton skeleton, InputStream inputStream, OutputStream outputStream)
			throws Throwable {
		ClassLoader originalClassLoader = overrideThreadContextClassLoader();
		try {
			new MultiLanguageHessian2SkeletonInvoker(skeleton, this.serializerFactory, this.debugLogger)
					.invoke(inputStream, outputStream);
		} finally {
			resetThreadContextClassLoader(originalClassLoader);
		}
	}
}
