/*
 * Sends the text RESTART over TCP to port 17170, waiting at most 1000 ms to connect. Every I/O
 * error is ignored, so callers get no sign of failure.
 */
package com.elnolin.eatery.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 系统的工具类<br/>
 *
 */
public class SystemUtil {

	/**
	 * 向本机17170端口发送RESTART指令，触发系统重启，失败时忽略
	 */
	public static void restartService() {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(17170), 1000);
			OutputStream outputStream = socket.getOutputStream();
			outputStream.write("RESTART".getBytes());
			outputStream.flush();
			socket.close();
		} catch (IOException e) {
		}
	}

	public static void main(String[] args) {
		restartService();
	}

}
