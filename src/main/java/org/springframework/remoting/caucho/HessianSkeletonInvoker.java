/*
 * Base for Hessian call runners: it holds the skeleton and serializer factory, both fixed at
 * construction, and leaves to subclasses how invoke reads a request from the input stream and
 * writes the reply to the output stream.
 */
package org.springframework.remoting.caucho;

import com.caucho.hessian.io.SerializerFactory;
import com.caucho.hessian.server.HessianSkeleton;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 调用HessianSkeleton的基类，持有skeleton与序列化工厂
 */
abstract class HessianSkeletonInvoker {

	protected final HessianSkeleton skeleton;

	protected final SerializerFactory serializerFactory;

	public HessianSkeletonInvoker(HessianSkeleton skeleton, SerializerFactory serializerFactory) {
		this.skeleton = skeleton;
		this.serializerFactory = serializerFactory;
	}

	/**
	 * 从输入流读取调用，结果写入输出流
	 */
	public abstract void invoke(InputStream inputStream, OutputStream outputStream) throws Throwable;
}
