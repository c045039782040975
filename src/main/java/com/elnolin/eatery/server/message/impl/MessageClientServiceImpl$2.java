/*
 * Polls every five seconds until the service's entityId is set, reloading it and the shop customer
 * kind on each pass, then starts the service's message-init runnable on a new thread.
 */
package com.elnolin.eatery.server.message.impl;

class MessageClientServiceImpl$2 implements Runnable {
	private MessageClientServiceImpl messageClientService;

	MessageClientServiceImpl$2(MessageClientServiceImpl messageClientService) {
		this.messageClientService = messageClientService;
	}
	@Override
	public void run() {
		while (true) {
			if (this.messageClientService.entityId == null) {
				try {
					Thread.sleep(5 * 1000);
				} catch (InterruptedException e) {
					/* ingore */
				}
				// 加载entityid
				this.messageClientService.loadEntityId2();
				// 加载店铺营业模式
				this.messageClientService.loadShopCustomerKind();

				if (this.messageClientService.entityId != null) {
					break;
				}
			} else {
				break;
			}
		}
		// Reached only once entityId is non-null.
		new Thread(this.messageClientService.messageInitRunnable).start();
	}
}
