/*
 * KindDic record with no members beyond its base class.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseKindDic;

public class KindDic extends BaseKindDic {
	private static final long serialVersionUID = 1L;
	
}
