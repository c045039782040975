package com.elnolin.eatery.style.bo;

import com.elnolin.eatery.style.bo.base.BaseExtraPosition;

/**
 * @Description: TODO[饮食业信息系统 > 信息位置 ]
 * 
 */
public class ExtraPosition extends BaseExtraPosition {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

}
