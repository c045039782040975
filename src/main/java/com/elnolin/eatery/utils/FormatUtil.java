/*
 * Formats a nullable Double as a two-decimal string for log text, rounding half up through
 * BigDecimal.
 */
package com.elnolin.eatery.utils;

import java.math.BigDecimal;

/**
 * 数值格式化（日志中的金额、数量、折扣）
 */
public class FormatUtil {

	/**
	 * 四舍五入保留两位小数，如80为"80.00"；null为空串
	 */
	public static String format(Double value) {
		if (value == null) {
			return "";
		}
		// toPlainString keeps large values out of exponent form, so 1.0E7 prints as "10000000.00";
		// valueOf reads the double's shortest decimal text, so 1.005 becomes "1.01".
		return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
