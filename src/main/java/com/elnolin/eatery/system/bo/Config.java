/*
 * Concrete configuration entity whose fields and column constants all come from BaseConfig.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseConfig;

/**
 * 配置
 */
public class Config extends BaseConfig {
	private static final long serialVersionUID = 1L;
}
