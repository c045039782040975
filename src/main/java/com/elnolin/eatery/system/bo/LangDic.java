/*
 * Concrete language dictionary entry whose code and name come from BaseLangDic.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseLangDic;

/**
 * 多语言字典
 */
public class LangDic extends BaseLangDic {
	private static final long serialVersionUID = 1L;
}
