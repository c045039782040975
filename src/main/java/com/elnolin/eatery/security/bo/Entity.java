/*
 * Extends BaseEntity, marks it as ISignKey, and adds only a serialVersionUID.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.bo.ISignKey;
import com.elnolin.eatery.security.bo.base.BaseEntity;

public class Entity extends BaseEntity implements ISignKey{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
}//end Entity
