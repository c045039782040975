/*
 * Login notice protocol sort with id 22. Its read and write do nothing, so the sort id alone
 * carries the message. One shared instance serves every use.
 */
package com.elnolin.protocol.cluster.domin.sort;

import com.elnolin.protocol.core.domain.IProtocolSort;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 登录通知
 * 
 */
public final class LoginNotify implements IProtocolSort {
	private static final long serialVersionUID = 1L;

	public final static Integer SORT_ID = 22;

	/**
	 * Sharing one instance is possible because the class has no fields that read could change.
	 */
	private static final LoginNotify INSTANCE = new LoginNotify();

	public static LoginNotify getInstance() {
		return INSTANCE;
	}

	public final void write(final OutputStream output) {
	}
	
	public final void read(final InputStream input) {
	}
}
