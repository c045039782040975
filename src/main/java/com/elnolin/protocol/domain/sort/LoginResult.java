/*
 * Login reply with a success flag and a message, serialized with Hessian 2 as a boolean followed
 * by a string.
 */
package com.elnolin.protocol.domain.sort;

import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;
import com.elnolin.protocol.core.domain.IProtocolSort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 登录结果:是否成功及说明
 */
public class LoginResult implements IProtocolSort {

	private static final long serialVersionUID = 1L;

	public final static Integer SORT_ID = 3;

	/**
	 * A primitive that stays false until set, so a reply built with the default constructor reads
	 * as a failure.
	 */
	private boolean success;

	private String message;

	public LoginResult() {
	}

	public LoginResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public void write(OutputStream output) throws IOException {
		Hessian2Output o = SortStreams.output(output);
		o.writeBoolean(success);
		o.writeString(message);
		// The flush makes the written bytes visible in the output stream before the encoder reads
		// it. read must keep the same boolean-then-string order.
		o.flush();
	}

	@Override
	public void read(InputStream input) throws IOException {
		Hessian2Input i = SortStreams.input(input);
		success = i.readBoolean();
		message = i.readString();
	}
}
