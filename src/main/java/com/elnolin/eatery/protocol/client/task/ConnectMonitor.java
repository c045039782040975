/*
 * Offers one setter for an IClientHandler whose body is empty, so nothing is stored.
 */
package com.elnolin.eatery.protocol.client.task;

import com.elnolin.eatery.protocol.client.handler.IClientHandler;

public class ConnectMonitor {

	/**
	 * 设置<br/>
	 * 
	 * @param clientHandler
	 */
	public void setClientHandler(IClientHandler clientHandler) {
	}

}
