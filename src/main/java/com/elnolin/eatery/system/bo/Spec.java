/*
 * Concrete spec entity whose name and sort code come from BaseSpec.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseSpec;

/**
 * 规格
 */
public class Spec extends BaseSpec {
	private static final long serialVersionUID = 1L;
}
