/*
 * Initial-login message whose content is written and read with Hessian 2 through SortStreams. It
 * carries three strings and then the version as an object, in the same order both ways.
 */
package com.elnolin.protocol.domain.sort;

import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 初始化登录:店铺编码与初始化密码、绑定码(机器MAC)和客户端协议版本;
 * 成功后服务器发下店铺数据
 */
public class InitLogin implements ILogin {

	private static final long serialVersionUID = 1L;

	public final static Integer SORT_ID = 2;

	private String initName;

	private String initCode;

	private String mac;

	private Double loginExtra;

	public InitLogin() {
	}

	public InitLogin(String initName, String initCode, String mac, Double loginExtra) {
		this.initName = initName;
		this.initCode = initCode;
		this.mac = mac;
		this.loginExtra = loginExtra;
	}

	public String getInitName() {
		return initName;
	}

	public String getInitCode() {
		return initCode;
	}

	public String getMac() {
		return mac;
	}

	public Double getLoginExtra() {
		return loginExtra;
	}

	@Override
	public void write(OutputStream output) throws IOException {
		Hessian2Output o = SortStreams.output(output);
		o.writeString(initName);
		o.writeString(initCode);
		o.writeString(mac);
		// writeObject allows a null version to be sent; read asks for a Double and casts the
		// result.
		o.writeObject(loginExtra);
		// The flush makes the bytes reach the caller's stream before the encoder takes its byte
		// array.
		o.flush();
	}

	@Override
	public void read(InputStream input) throws IOException {
		// Reads must follow write's order exactly; changing the order on either side shifts every
		// field.
		Hessian2Input i = SortStreams.input(input);
		initName = i.readString();
		initCode = i.readString();
		mac = i.readString();
		loginExtra = (Double) i.readObject(Double.class);
	}
}
