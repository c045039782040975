package com.elnolin.eatery.style.bo;

import com.elnolin.eatery.style.bo.base.BaseMetaCustomStyle;

/**
 * @Description: TODO[饮食业信息系统 > 菜单风格模板管理 ]
 * 
 */
public class MetaCustomStyle extends BaseMetaCustomStyle {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

}
