/*
 * Concrete employee entity adding only a serial version to BaseEmployee.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseEmployee;

/**
 * 员工
 */
public class Employee extends BaseEmployee {
	private static final long serialVersionUID = 1L;
}
