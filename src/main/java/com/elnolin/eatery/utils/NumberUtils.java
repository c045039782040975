/*
 * Rounding, null-tolerant arithmetic, and zero and equality tests for amounts and quantities, with
 * the arithmetic done through BigDecimal built from each double's decimal text.
 */
package com.elnolin.eatery.utils;

import java.math.BigDecimal;

/**
 * 数值工具类（金额、数量的计算）
 */
public class NumberUtils {

	/**
	 * 金额、数量保留的小数位
	 */
	private static final int DEFAULT_SCALE = 2;

	/**
	 * 四舍五入保留两位小数
	 */
	public static Double round(double value) {
		// valueOf reads the double as its shortest decimal text, so 2.675 rounds to 2.68 rather
		// than following the slightly smaller binary value.
		return BigDecimal.valueOf(value).setScale(DEFAULT_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 相加，null按0计算
	 */
	public static Double add(Double value1, Double value2) {
		// Going through BigDecimal avoids binary drift: 0.1 plus 0.2 gives 0.3, not
		// 0.30000000000000004. The sum is not rounded to DEFAULT_SCALE.
		return BigDecimal.valueOf(nullToZero(value1)).add(BigDecimal.valueOf(nullToZero(value2))).doubleValue();
	}

	/**
	 * 相除，结果四舍五入保留scale位小数
	 */
	public static Double div(double value1, double value2, int scale) {
		// The quotient is rounded to scale places, e.g. div(10, 3, 2) is 3.33; a zero divisor
		// makes BigDecimal throw ArithmeticException.
		return BigDecimal.valueOf(value1).divide(BigDecimal.valueOf(value2), scale, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}

	/**
	 * Returns a boxed 0 for null so callers can unbox or add without a null check.
	 */
	public static Double nullToZero(Double value) {
		return value == null ? Double.valueOf(0D) : value;
	}

	public static Integer nullToZero(Integer value) {
		return value == null ? Integer.valueOf(0) : value;
	}

	/**
	 * null或0时为true
	 */
	public static boolean isZero(Double value) {
		return value == null || value.doubleValue() == 0D;
	}

	/**
	 * 非null且不为0时为true
	 */
	public static boolean isNotZero(Double value) {
		return !isZero(value);
	}

	/**
	 * 两个数值是否相等，两者都为null时相等
	 */
	public static boolean isEquals(Number value1, Number value2) {
		if (value1 == null) {
			return value2 == null;
		}
		// Number.equals also compares type, so an Integer 1 and a Long 1, or a Double 1.0 and an
		// Integer 1, are not equal.
		return value1.equals(value2);
	}
}
