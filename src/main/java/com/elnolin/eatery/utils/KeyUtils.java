/*
 * Derives a content key as the lowercase hex MD5 of the string's UTF-8 bytes, by delegating to
 * MD5.encode.
 */
package com.elnolin.eatery.utils;

/**
 * 签名生成
 */
public class KeyUtils {

	/**
	 * 内容的签名：内容的MD5
	 */
	public static String generatorKey(String source) {
		return MD5.encode(source);
	}
}
