/*
 * Wraps an HTTP response so whatever is written through getOutputStream or getWriter first passes
 * through OutputStreamWrapper or WriterWrapper. These swap MULTI_ keys for dictionary text, using
 * the entity, shop kind and language that Platform reports when the stream or writer is first
 * obtained. Because the replacement changes the body length, every way of setting Content-Length
 * is dropped.
 */
package com.elnolin.core.multi;

import com.elnolin.eatery.Platform;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Http response wrapper 用于替换输出中的多语言键
 */
public class MultiLanguageHttpServletResponseWrapper extends
		HttpServletResponseWrapper implements HttpServletResponse {
	private ServletOutputStream out;
	private PrintWriter print;
	private IMapService mapService = null;

	/**
	 * 通过原始Response以及mapService来创建MultiLanguageHttpServletResponseWrapper
	 * 
	 * @param response
	 *            原始的Response
	 * @param mapService
	 *            多语言字典服务
	 */
	public MultiLanguageHttpServletResponseWrapper(
			HttpServletResponse response , IMapService mapService) {
		super(response);
		this.mapService = mapService;
	}

	/**
	 * Ignored, as a length declared by the servlet would no longer match the rewritten body.
	 */
	@Override
	public void setContentLength(int len) {
	}

	@Override
	public void setContentLengthLong(long len) {
	}

	@Override
	public void setHeader(String name, String value) {
		// Header names are matched ignoring case, so "content-length" is dropped too.
		if (!"Content-Length".equalsIgnoreCase(name)) {
			super.setHeader(name, value);
		}
	}

	@Override
	public void addHeader(String name, String value) {
		if (!"Content-Length".equalsIgnoreCase(name)) {
			super.addHeader(name, value);
		}
	}

	@Override
	public void setIntHeader(String name, int value) {
		if (!"Content-Length".equalsIgnoreCase(name)) {
			super.setIntHeader(name, value);
		}
	}

	@Override
	public void addIntHeader(String name, int value) {
		if (!"Content-Length".equalsIgnoreCase(name)) {
			super.addIntHeader(name, value);
		}
	}

	/**
	 * 封装之后的OutputStream，处理byte数据流的情况。
	 */
	@Override
	public ServletOutputStream getOutputStream() throws IOException {
		// The stream wrapper is built once per response; later calls return the same one, so the
		// key-scanning state is not split across instances.
		if (out == null) {
			synchronized (this) {
				if (out == null) {
					out = new StreamServletOutputStreamWrapper(
							super.getOutputStream());
				}
			}
		}
		return out;
	}

	/**
	 * 获取Writer处理器，使用WriterWrapper封装原始PrintWriter
	 */
	@Override
	public PrintWriter getWriter() throws IOException {
		if (print == null) {
			synchronized (this) {
				if (print == null) {
					// The PrintWriter built here wraps the container's writer, so text goes
					// PrintWriter -> WriterWrapper -> original writer.
					PrintWriter printWriter = super.getWriter();
					print = new PrintWriter(
							new WriterWrapper(printWriter , Platform.getEntityId(),  Platform.getCurrentShopKind() , Platform.getCurrentLanguage() , mapService));

				}
			}
		}
		return print;
	}

	/**
	 * Of the write methods only write(int) is overridden; OutputStream's bulk writes and
	 * ServletOutputStream's print methods end in it, so every byte passes through the key scanner.
	 * flush and close are passed on to the wrapped stream.
	 */
	class StreamServletOutputStreamWrapper extends ServletOutputStream {
		private OutputStream iout;

		StreamServletOutputStreamWrapper(OutputStream aOut) {
			iout = new OutputStreamWrapper(aOut , Platform.getEntityId(), Platform.getCurrentShopKind() , Platform.getCurrentLanguage() , mapService);
		}

		@Override
		public void write(int aByte) throws IOException {
			this.iout.write(aByte);
		}

		@Override
		public void flush() throws IOException {
			this.iout.flush();
		}

		@Override
		public void close() throws IOException {
			this.iout.close();
		}

		/**
		 * Always reports ready and does not keep the listener, so the listener is never called.
		 */
		@Override
		public boolean isReady() {
			return true;
		}

		@Override
		public void setWriteListener(javax.servlet.WriteListener writeListener) {
		}
	}

}
