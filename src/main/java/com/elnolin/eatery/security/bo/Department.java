/*
 * Concrete department entity adding only a serial version to BaseDepartment.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseDepartment;

/**
 * 部门
 */
public class Department extends BaseDepartment {
	private static final long serialVersionUID = 1L;
}
