/*
 * Reads system configuration values through the system DAO inside a read-only transaction, either
 * as a raw string with a caller-supplied default or as a boolean flag.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.server.IConfigService;
import com.elnolin.eatery.server.dao.ISystemDAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 系统配置
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class ConfigServiceImpl implements IConfigService {

	private ISystemDAO systemDAO;

	@Autowired(required = true)
	public void setSystemDAO(ISystemDAO systemDAO) {
		this.systemDAO = systemDAO;
	}

	@Override
	public String getConfigByCode(String code, String defaultValue) {
		return systemDAO.getConfigValue(code, defaultValue);
	}

	@Override
	public boolean getConfigBoolean(String code) {
		String value = systemDAO.getConfigValue(code, null);
		if (value == null) {
			return false;
		}
		value = value.trim();
		// After trimming, only "1" or "true" in any letter case count as true; e.g. " True " gives
		// true, while "yes", "0" or a missing entry gives false.
		return "1".equals(value) || "TRUE".equalsIgnoreCase(value);
	}
}
