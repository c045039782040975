/*
 * Spring service that, once its dependencies are injected, stores the machine's MAC string on
 * Platform. It answers whether the current entity has a running, valid, initialized shop by
 * counting matching Shop rows. initialize and initSystem throw UnsupportedOperationException on
 * every call, and getAgentInfo returns null.
 */
package com.elnolin.eatery.protocol.client.service.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.protocol.client.service.ISystemInitService;
import com.elnolin.eatery.security.bo.Agent;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.mac.IMac;
import com.elnolin.platform.system.ISystemSetting;
import com.elnolin.query.QueryBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("systemInitService")
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class MainSystemInitServiceImpl implements ISystemInitService, InitializingBean {

	private static final Logger log = LoggerFactory.getLogger(MainSystemInitServiceImpl.class);

	private IBaseDAO baseDAO;

	private IMac mac;

	/**
	 * 设置基本数据访问接口
	 * @param baseDAO 基本数据访问接口
	 */
	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * 设置 mac 地址
	 * @param mac mac 地址
	 */
	@Autowired(required = true)
	public void setMac(IMac mac) {
		this.mac = mac;
	}

	/**
	 * 设置系统设置
	 * @param systemSetting 系统设置
	 */
	@Autowired(required = true)
	public void setSystemSetting(ISystemSetting systemSetting) {
	}

	/* (non-Javadoc)
	 * @see com.elnolin.eatery.protocol.client.service.ISystemInitService#initialize()
	 */
	@Override
	public final void initialize() {
		// Not supported by this service; every call throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public final void initSystem(String shopCode, String password) {
		throw new UnsupportedOperationException();
	}

	/* (non-Javadoc)
	 * @see com.elnolin.eatery.protocol.client.service.ISystemInitService#isShopInited()
	 */
	@Override
	public boolean isShopInited() {
		// All four conditions must hold on the same row: the current entity id, valid,
		// initialized, and the running status.
		QueryBuilder query = new QueryBuilder();

		query.eq("ENTITYID", Platform.getEntityId());
		query.eq("ISVALID", Base.TRUE);
		query.eq("ISINIT", Base.TRUE);
		query.eq("STATUS", Shop.STATUS_RUN);

		// Any count above zero means initialized, so several matching rows give the same answer as
		// one.
		if (baseDAO.count(Shop.class, query) > 0) {
			return true;
		}

		return false;
	}

	public void afterPropertiesSet() {
		if (log.isDebugEnabled()) {
			log.debug("loadSystem() - 加载系统基础信息");
		}

		// afterPropertiesSet runs after the setters, so mac is already injected here.
		Platform.setMacString(mac.getMacAsString());

	}

	@Override
	public Agent getAgentInfo() {
		// There is no agent information for this service, so callers must handle null.
		return null;
	}
}
