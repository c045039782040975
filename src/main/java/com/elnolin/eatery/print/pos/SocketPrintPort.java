/*
 * Gives print code buffered streams over a TCP connection to the printer's SocketAddress,
 * connecting lazily the first time either stream is requested. The socket field marks the open
 * state: open fills it and both stream fields, close shuts both directions down and clears it, and
 * the getters reopen while it is null. Urgent data and read timeouts act directly on the live
 * socket.
 */
package com.elnolin.eatery.print.pos;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SocketPrintPort extends AbstractPort {


	private static final Logger logger = LoggerFactory.getLogger(SocketPrintPort.class);

	private InputStream inputStream = null;

	/**
	 * Milliseconds allowed for connect to complete.
	 */
	private static final int DEFAULT_CONNECTION_TIMEOUT = 2000;

	/**
	 * Read timeout in milliseconds applied at every open; setTimeout can change it on an open
	 * socket.
	 */
	private static final int DEFAULT_SOCKET_TIMEOUT = 1000;

	private OutputStream outputStream = null;

	private Socket socket = null;

	public SocketPrintPort(SocketAddress address) {
		super(address);
	}

	/**
	 * Each half-shutdown is caught separately so socket.close still runs. socket is cleared in
	 * finally even if close fails. The stream fields keep their old objects until the next open
	 * replaces them.
	 */
	public void close() throws IOException {
		if (socket != null) {
			try {
				logger.debug("正在关闭端口 {} ...", this);
				try {
					socket.shutdownOutput();
				} catch (Exception e) {
					logger.error("关闭输出流错误：{}", e.getMessage());
				}
				try {
					socket.shutdownInput();
				} catch (Exception e) {
					logger.error("关闭输入流错误：{}", e.getMessage());
				}
				socket.close();
				logger.debug("关闭端口 {} 完成.", this);
			} catch (IOException e) {
				logger.error("关闭端口失败! {} {}", this, e.getMessage());

			} finally {
				socket = null;
			}
		}
	}


	public InputStream getInputStream() throws IOException {
		if (socket == null) {
			open();
		}
		return inputStream;
	}

	public OutputStream getOutputStream() throws IOException {
		if (socket == null) {
			open();
		}
		return outputStream;
	}

	/**
	 * Connects to getAddress() within the connection timeout. Urgent bytes then arrive inline in
	 * the input stream, and reads time out after one second. Send and receive buffers get the
	 * requested size, and TCP_NODELAY sends short command writes without coalescing.
	 */
	private Socket initSocket(SocketAddress address, int bufferSize)
			throws SocketException, IOException {
		logger.debug("打开端口...");
		Socket socket = new Socket();
		socket.connect(getAddress(), DEFAULT_CONNECTION_TIMEOUT);
		logger.debug("打开端口 {} 成功.", socket);
		socket.setOOBInline(true);
		socket.setSoTimeout(DEFAULT_SOCKET_TIMEOUT);
		socket.setSendBufferSize(bufferSize);
		socket.setReceiveBufferSize(bufferSize);
		socket.setTcpNoDelay(true);
		logger.debug("设置参数成功.");
		return socket;
	}

	@Override
	public void open() throws IOException {
		if (socket == null) {
			try {
				logger.info("正在打开端口: {} ......", this);
				// The lock is the interned string of the address, so instances with equal address
				// strings share one lock and connect one at a time. socket is checked again
				// because another thread may have opened this port while this one waited.
				synchronized (String.valueOf(getAddress()).intern()) {
					if (socket != null)
						return;
					try {
						socket = initSocket(getAddress(), 4096);
						inputStream = new BufferedInputStream(socket.getInputStream());
						outputStream = new BufferedOutputStream(socket.getOutputStream());
						applyFlowControl();
					} catch (Throwable e) {
						logger.error("打开网络连接失败：{}", getAddress(), e);
						try {
							close();
						} catch (Throwable ex) {
							logger.error("打开网络连接失败,关闭连接 ：{}", getAddress(), e);
						}
						if(e instanceof IOException)
							throw (IOException)e;
						else
							throw new IOException(e);
					}
				}
				logger.info("端口已打开: {}", this);
			} catch (IllegalArgumentException e) {
				logger.error("打印机配置参数不正确:{}，{}，请检查网络参数!",
						this, e.getMessage());
				throw new IOException("MULTI_001117" + this, e);
			}
		}
	}

	/**
	 * Unlike the stream getters, this does not reopen a closed port; it throws SocketException.
	 */
	@Override
	public void sendUrgentData(int value) throws IOException {
		if (socket != null) {
			socket.sendUrgentData(value);
		} else {
			throw new SocketException("Port " + this + " is already closed!");
		}
	}

	/**
	 * Ignored while closed, and not kept for the next open, which starts again at the default.
	 */
	@Override
	public void setTimeout(int timeout) throws IOException {
		logger.debug("Set Timeout: {}", timeout);
		if (socket != null) {
			socket.setSoTimeout(timeout);
			logger.debug("Set Timeout {} end.", socket.getSoTimeout());
		}
	}

	/**
	 * As with the serial port, identity follows the live socket, so all closed instances are
	 * equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((socket == null) ? 0 : socket.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SocketPrintPort other = (SocketPrintPort) obj;
		if (socket == null) {
			if (other.socket != null)
				return false;
		} else if (!socket.equals(other.socket))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return socket != null ? String.valueOf(socket) : super.toString();
	}

	@Override
	protected void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}

}
