/*
 * Shop login message with three fields, written and read with Hessian 2 in the order appId, mac,
 * loginExtra.
 */
package com.elnolin.protocol.domain.sort;

import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 店铺登录:店铺ID、绑定码(机器MAC)和客户端协议版本
 */
public class Login implements ILogin {

	private static final long serialVersionUID = 1L;

	public final static Integer SORT_ID = 1;

	private String appId;

	private String mac;

	private Double loginExtra;

	public Login() {
	}

	public Login(String appId, String mac, Double loginExtra) {
		this.appId = appId;
		this.mac = mac;
		this.loginExtra = loginExtra;
	}

	public String getAppId() {
		return appId;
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
		o.writeString(appId);
		o.writeString(mac);
		o.writeObject(loginExtra);
		// Without this flush, buffered Hessian output might not have reached the stream when the
		// encoder Base64-encodes it.
		o.flush();
	}

	@Override
	public void read(InputStream input) throws IOException {
		Hessian2Input i = SortStreams.input(input);
		appId = i.readString();
		mac = i.readString();
		// Read order matches write order, so a field added to one method must be added at the same
		// place in the other.
		loginExtra = (Double) i.readObject(Double.class);
	}
}
