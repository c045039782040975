/*
 * Guard methods that throw BizValidateException carrying the caller's message when a check fails,
 * and return normally otherwise.
 */
package com.elnolin.eatery.utils;

import com.elnolin.eatery.exception.BizValidateException;

import org.apache.commons.lang3.StringUtils;

public class Assert {
	public static void isNotNull(Object source, String message) {
		if (source == null) {
			throw new BizValidateException(message);
		}
	}
	
	/**
	 * Same test as isNotBlank: null, empty and whitespace-only strings such as "  " all fail.
	 */
	public static void hasLength(String source, String message) {
		if (StringUtils.isBlank(source)) {
			throw new BizValidateException(message);
		}
	}
	
	public static void isTrue(boolean b, String message) {
		if (!b) {
			throw new BizValidateException(message);
		}
	}
	
	public static void isNotBlank(String source, String message) {
		if (StringUtils.isBlank(source)) {
			throw new BizValidateException(message);
		}
	}
	
	/**
	 * Passes only when sign equals KeyUtils.generatorKey(source); StringUtils.equals treats two
	 * nulls as equal.
	 */
	public static void isRightSign(String sign, String source, String message) {
		if (!StringUtils.equals(sign, KeyUtils.generatorKey(source))) {
			throw new BizValidateException(message);
		}
	}

}
