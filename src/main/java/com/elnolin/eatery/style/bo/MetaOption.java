package com.elnolin.eatery.style.bo;

import com.elnolin.eatery.style.bo.base.BaseMetaOption;

/**
 * @Description: TODO[饮食业信息系统 > 菜单模板选项 ]
 * 
 */
public class MetaOption extends BaseMetaOption {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

}
