package org.springframework.remoting.caucho;

import com.caucho.hessian.io.AbstractHessianOutput;
import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianDebugInputStream;
import com.caucho.hessian.io.HessianDebugOutputStream;
import com.caucho.hessian.io.SerializerFactory;
import com.caucho.hessian.server.HessianSkeleton;
import com.elnolin.core.hessian.MultiLanguageHessian2Output;
import com.elnolin.core.hessian.MultiLanguageHessianOutput;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.apache.commons.logging.Log;
import org.springframework.util.ClassUtils;
import org.springframework.util.CommonsLogWriter;

/**
 * 支持多语言的ServiceInvoker
 */
class MultiLanguageHessian2SkeletonInvoker extends HessianSkeletonInvoker {

	private static final boolean debugOutputStreamAvailable =
			ClassUtils.isPresent("com.caucho.hessian.io.HessianDebugOutputStream",
					MultiLanguageHessian2SkeletonInvoker.class.getClassLoader());

	private final Log debugLogger;


	/**
	 * Create a new MultiLanguageHessian2SkeletonInvoker.
	 * @param skeleton the skeleton instance to invoke methods on
	 * @param serializerFactory the serializer factory to use, may be null
	 * @param debugLogger the Commons Logging logger to use for debug output
	 * for Hessian InputStream/OutputStream. This class will log the raw
	 * Hessian messages to this logger on debug log level
	 */
	public MultiLanguageHessian2SkeletonInvoker(HessianSkeleton skeleton, SerializerFactory serializerFactory, Log debugLogger) {
		super(skeleton,serializerFactory);
		this.debugLogger = debugLogger;
	}


	public void invoke(InputStream inputStream, OutputStream outputStream) throws Throwable {
		InputStream isToUse = inputStream;
		OutputStream osToUse = outputStream;

		if (this.debugLogger != null && this.debugLogger.isDebugEnabled()) {
			PrintWriter debugWriter = new PrintWriter(new CommonsLogWriter(this.debugLogger));
			isToUse = new HessianDebugInputStream(inputStream, debugWriter);
			if (debugOutputStreamAvailable) {
				osToUse = DebugStreamFactory.createDebugOutputStream(outputStream, debugWriter);
			}
		}

		HessianInput in = new HessianInput(isToUse);
		if(serializerFactory!=null){
			in.setSerializerFactory(serializerFactory);
		}

		int code = isToUse.read();
		if (code != 'c'){
			throw new IOException("expected 'c' in hessian input at " + code);
		}


		AbstractHessianOutput out = null;

		int major = isToUse.read();
		int minor = isToUse.read();

		AbstractHessianOutput hessianOutput = null;
		if(major>=2)
			hessianOutput = new MultiLanguageHessian2Output(osToUse);
		else
			hessianOutput = new MultiLanguageHessianOutput(osToUse);
		if(serializerFactory!=null) {
			hessianOutput.setSerializerFactory(serializerFactory);
		}

		try {
			skeleton.invoke(in, hessianOutput);
		}
		finally {
			try {
				in.close();
				isToUse.close();
			}
			catch (IOException ex) {
				// ignore
			}
			try {
				hessianOutput.close();
				osToUse.close();
			}
			catch (IOException ex) {
				// ignore
			}
		}
	}


	/**
	 * Inner class to avoid a hard dependency on HessianDebugOutputStream.
	 */
	private static class DebugStreamFactory {

		public static OutputStream createDebugOutputStream(OutputStream os, PrintWriter debug) {
			return new HessianDebugOutputStream(os, debug);
		}
	}

}
