/*
 * Concrete operation detail entity that adds nothing to the fields of BaseOpSubInfo.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseOpSubInfo;

/**
 * 操作流明细
 */
public class OpSubInfo extends BaseOpSubInfo {
	private static final long serialVersionUID = 1L;
}
