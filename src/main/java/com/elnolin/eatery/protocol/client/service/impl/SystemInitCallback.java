/*
 * Forwards the start and stop of an initialization login to the owning service's injected
 * callback, and on stop reloads that service's shop data.
 */
package com.elnolin.eatery.protocol.client.service.impl;

import com.elnolin.eatery.protocol.client.handler.InitializeCallback;

class SystemInitCallback implements InitializeCallback {

	@Override
	public final void stop() {
		if (SystemInitServiceImpl.logger.isDebugEnabled()) {
			SystemInitServiceImpl.logger.debug("initSystem() 初始化系统结束");
		}
		outer.initializeCallback.stop();
		outer.loadSystem2();

	}

	@Override
	public final void start() {
		if (SystemInitServiceImpl.logger.isDebugEnabled()) {
			SystemInitServiceImpl.logger.debug("initSystem() 开始初始化系统");
		}
		outer.initializeCallback.start();

	}

	/**
	 * Must be set before start or stop runs, because both dereference it.
	 */
	SystemInitServiceImpl outer;
}
