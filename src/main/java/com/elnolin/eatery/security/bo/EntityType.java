/*
 * Entity type object that names three Short type codes: brand 2, shop 3 and supermarket 7. Any
 * other code has no named constant here.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseEntityType;

public class EntityType extends BaseEntityType{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
	
	public static final Short TYPE_BRAND = 2;
	public static final Short TYPE_SHOP =3;
	public static final Short TYPE_SUPERMARKET =7;
}//end EntityType
