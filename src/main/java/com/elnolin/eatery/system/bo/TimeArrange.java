/*
 * Concrete business period entity whose minute-of-day bounds come from BaseTimeArrange.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseTimeArrange;

/**
 * 营业时段
 */
public class TimeArrange extends BaseTimeArrange {
	private static final long serialVersionUID = 1L;
}
