package com.elnolin.eatery.style.bo;

import com.elnolin.eatery.style.bo.base.BasePageMenuTemplate;

/**
 * @Description: TODO[饮食业信息系统 > 模板菜品关系表 ]
 * 
 */
public class PageMenuTemplate extends BasePageMenuTemplate {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

}
