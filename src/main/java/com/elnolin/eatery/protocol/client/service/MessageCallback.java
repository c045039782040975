/*
 * Turns client connection events into Message objects added to the injected message service. Plain
 * messages keep their given type, while disconnect and connect each add a fixed message key with
 * type 1. Spring registers it as the bean named messageCallback and autowires the service through
 * a required setter, so the context fails to start without an IMessageService bean.
 */
package com.elnolin.eatery.protocol.client.service;

import com.elnolin.eatery.protocol.client.handler.IMessageCallback;
import com.elnolin.eatery.server.IMessageService;
import com.elnolin.eatery.vo.Message;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Repository;

@Configurable(dependencyCheck = true)
@Repository("messageCallback")
public class MessageCallback implements IMessageCallback {
	private IMessageService messageService;

	@Autowired(required = true)
	public void setMessageService(IMessageService messageService) {
		this.messageService = messageService;
	}

	@Override
	public final void onMessage(String message, int type) {
		messageService.addMessage(new Message(message, type));
	}

	@Override
	public final void onDisconnected() {
		messageService.addMessage(new Message("MULTI_000815", 1));
	}

	@Override
	public final void onConnected() {
		messageService.addMessage(new Message("MULTI_000980", 1));
	}

}
