/*
 * Binds JSON text to an instance of a given class through one shared Gson instance.
 */
package com.elnolin.eatery.util;

import com.google.gson.Gson;

/**
 * JSON转换（iPad请求参数）
 */
public class GsonUtil {

	private static final Gson GSON = new Gson();

	/**
	 * JSON转为对象，json为null时返回null
	 */
	public static <T> T fromJson(String json, Class<T> clazz) {
		return GSON.fromJson(json, clazz);
	}
}
