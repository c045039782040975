/*
 * Deprecated ID-assignment record with no members beyond BaseIdCreate.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseIdCreate;

/**
 * [ID赋码]
 * 
 * 
 */
@Deprecated
public class IdCreate extends BaseIdCreate {

	private static final long serialVersionUID = 1L;

}
