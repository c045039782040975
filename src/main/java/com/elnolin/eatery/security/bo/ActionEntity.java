/*
 * Extends BaseActionEntity and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseActionEntity;

public class ActionEntity extends BaseActionEntity{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end ActionEntity
