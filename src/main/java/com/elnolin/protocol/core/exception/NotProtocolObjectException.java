/*
 * Unchecked exception the encoder throws for objects it cannot turn into a frame.
 */
package com.elnolin.protocol.core.exception;

/**
 * 收到的对象不是协议对象
 */
public class NotProtocolObjectException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NotProtocolObjectException(String message) {
		super(message);
	}
}
