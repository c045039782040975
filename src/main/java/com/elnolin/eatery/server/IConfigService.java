package com.elnolin.eatery.server;

/**
 * 按编码读取系统配置
 */
public interface IConfigService {

	/**
	 * 配置值，配置项或配置值不存在时返回缺省值
	 */
	String getConfigByCode(String code, String defaultValue);

	/**
	 * 开关型配置是否打开("1"或"TRUE")
	 */
	boolean getConfigBoolean(String code);
}
