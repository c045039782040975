/*
 * Records shop initialization as ShopInit rows. start saves a row with the begin time and the
 * not-initialized flag. stop saves a separate row with the end time and the initialized flag, then
 * restarts the service from a new thread. Each call builds a new object, so this code does not
 * link the two rows.
 */
package com.elnolin.eatery.protocol.client.service.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.protocol.client.handler.InitializeCallback;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.system.bo.ShopInit;
import com.elnolin.eatery.utils.SleepUtils;
import com.elnolin.eatery.utils.SystemUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("initializeCallback")
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class ShopInitCallbackImpl implements InitializeCallback {

	/**
	 * 基本DAO
	 */
	private IBaseDAO baseDAO;

	/**
	 * 设置基本DAO
	 * @param baseDAO 基本DAO
	 */
	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/** 
	 * @see com.elnolin.eatery.protocol.client.handler.InitializeCallback#start()
	 */
	@Override
	@Transactional(readOnly = false)
	public final void start() {
		ShopInit shopInit = new ShopInit();

		shopInit.setBeginTime(System.currentTimeMillis());
		shopInit.setIsInited(Base.FALSE);

		// Only the begin time and flag are set on this object before it is saved.
		baseDAO.save(shopInit);
	}

	/** 
	 * @see com.elnolin.eatery.protocol.client.handler.InitializeCallback#stop()
	 */
	@Override
	@Transactional(readOnly = false)
	public final void stop() {
		ShopInit shopInit = new ShopInit();

		shopInit.setEndTime(System.currentTimeMillis());
		shopInit.setIsInited(Base.TRUE);

		// This is a new object, not the row saved by start, so that row keeps its not-initialized
		// flag.
		baseDAO.save(shopInit);

		new Thread(new Runnable() {
			public void run() {
				// The 500 ms pause lets stop return before the restart is called.
				SleepUtils.sleep(500L);
				SystemUtil.restartService();
			}
		}).start();
	}

}
