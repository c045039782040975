/*
 * Callbacks the message handler fires when the server answers a login or signals new waiting
 * orders.
 */
package com.elnolin.eatery.server.message;

import com.elnolin.core.IKeepClass;

public interface IMessageClientService extends IKeepClass {
	/**
	 * @提示服务器有新消息/服务器有更新的消息
	 */
	public void refreshWaitOrderFromServer();

	/**
	 * 登录消息服务器失败
	 */
	public void loginFailed(String txt); 
	
	/**
	 * 登录消息服务器成功
	 */
	public void loginSuccess(); 
}
