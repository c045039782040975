/*
 * Wraps one HTTP call to the server's message endpoint. call builds the URL from the server root,
 * method code, entity id and mac, encodes each Param value as JSON and posts it through
 * MobileUtils. All three setters must run first, since call reads each field.
 */
package com.elnolin.eatery.server.message.impl;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.mac.IMac;

import java.util.HashMap;
import java.util.Map;

/**
 *远程调用的封装 
 */
public class RemoteCall {

	private Gson gson = new Gson();
	private String serverRoot;
	private String entityId;
	private IMac mac;

	/**
	 * @param mac the mac to set
	 */
	public void setMac(IMac mac) {
		this.mac = mac;
	}

	/**
	 * @param serverRoot the serverRoot to set
	 */
	public void setServerRoot(String serverRoot) {
		this.serverRoot = serverRoot;
	}

	/**
	 * @param entityId the entityId to set
	 */
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	/**
 * 调用远程消息接口
 * @param method
 * @param options
 */
public final String call(String method, Param... options) {

		// For root R, method "1001" and entity "E1", the URL is R/message?m=1001&uId=E1&key=
		// followed by the mac string.
		String ur = String.format("%s/message?m=%s&uId=%s&key=%s", serverRoot,
				method, entityId, mac.getMacAsString());
		Map<String, Object> params = new HashMap<String, Object>();
		if (options != null && options.length > 0) {
			for (Param param : options) {
				try {
					// Each value becomes its JSON text, so a list of "a" and "b" is sent as
					// ["a","b"]; if a key repeats, the last value is kept.
					params.put(param.getKey(), this.gson.toJson(param
							.getValue()));
				} catch (JsonParseException e) {
					throw new BizException("将数据处理成JSON格式出错。", e);
				}
			}
		}
		String result = MobileUtils.post(ur, params);
		return result;
	}

}
