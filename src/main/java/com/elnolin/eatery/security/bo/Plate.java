/*
 * Adds nothing to BasePlate except a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BasePlate;

/**
 * 角色板块权限表
 *
 */
public class Plate extends BasePlate{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end Plate
