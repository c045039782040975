package com.elnolin.eatery.style.bo;

import com.elnolin.eatery.style.bo.base.BaseMetaTemplate;

/**
 * @Description: TODO[饮食业信息系统 > 点菜宝菜单模板管理 ]
 * 
 */
public class MetaTemplate extends BaseMetaTemplate {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

	// 字体样式：0 - 常规
	public static final Integer FONTTYPE_PLAIN = 0;
	// 字体样式：1 - 斜体
	public static final Integer FONTTYPE_ITALIC = 1;
	// 字体样式：2 - 粗体
	public static final Integer FONTTYPE_BOLD = 2;
	// 字体样式：3 - 粗斜体
	public static final Integer FONTTYPE_ITALIC_BOLD = 3;
}
