/*
 * Static entry point to the core message bundle: one shared InnerMessages is built when the class
 * loads, and every lookup delegates to it, so locale selection and the fallback for missing keys
 * come from there.
 */
package com.elnolin.core;

/**
 * 国际化文本封装类 该类提供了目前平台使用的国际化文本。 现阶段为中文和英文。如果需要新增语言，则在Resource中加入该语言的资源环境。
 */
public class Messages {
	
	private static final String BUNDLE_NAME = "com.elnolin.core.messages"; //$NON-NLS-1$

	
	private static final InnerMessages INNER_MESSAGES = new InnerMessages(BUNDLE_NAME);

	private Messages() {
	}
	
	
	/**
	 * 获得国际化文本
	 * 
	 * @param key
	 * @return
	 */
	public static String getString(String key) {
		return INNER_MESSAGES.getString(key);
	}
}
