/*
 * Concrete module entity adding only a serial version to BaseEntityModule.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseEntityModule;

/**
 * 企业模块
 */
public class EntityModule extends BaseEntityModule {
	private static final long serialVersionUID = 1L;
}
