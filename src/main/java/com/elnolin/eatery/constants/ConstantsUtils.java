/*
 * Treats a switch-type configuration value as turned off only when it is exactly the text "0";
 * null or any other text counts as on.
 */
package com.elnolin.eatery.constants;

/**
 * 配置值判断
 */
public class ConstantsUtils {

	/**
	 * 开关型配置值为"0"时表示关闭
	 */
	public static boolean isDisabled(String value) {
		return "0".equals(value);
	}
}
