/*
 * Result that carries printer output for the tablet, with the raw bytes stored as Base64 text in
 * data next to the success flag and message passed to ResultMessage.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;

import java.util.Base64;

/**
 * 打印数据：打印字节以 Base64 文本返回给平板
 */
public class PrintResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private String data;

	public PrintResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/**
	 * 把打印机字节转成 Base64 文本放进 data（无数据时为 null）
	 */
	public void dealBytes(byte[] bytes) {
		// Uses the standard Base64 alphabet with padding and no line breaks; for example, the
		// bytes 1, 2, 3 become "AQID".
		this.data = bytes == null ? null : Base64.getEncoder().encodeToString(bytes);
	}
}
