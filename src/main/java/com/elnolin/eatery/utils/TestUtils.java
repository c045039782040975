/*
 * Creates an instance through the public no-argument constructor and fills it with sample values.
 * Each public one-argument method starting with set receives the value initDataMap holds for its
 * parameter type.
 */
package com.elnolin.eatery.utils;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TestUtils {

	private static Map<Class<?>,Object> initDataMap = new HashMap<Class<?>,Object>();
	static{
		initDataMap.put(int.class, 1);
		initDataMap.put(short.class, Short.valueOf("1"));
		initDataMap.put(long.class, 1L);
		initDataMap.put(boolean.class, true);
		initDataMap.put(float.class,1F);
		initDataMap.put(double.class, 1D);
		initDataMap.put(Integer.class, 1);
		initDataMap.put(Short.class, Short.valueOf("1"));
		initDataMap.put(Long.class, 1L);
		initDataMap.put(Boolean.class, true);
		initDataMap.put(Float.class,1F);
		initDataMap.put(Double.class, 1D);
		initDataMap.put(String.class, "String");
		// Created once at class load, so every filled object shares this same Date instance.
		initDataMap.put(Date.class, new Date());
	}
	/**
	 * 通过方法，设置请求对象所有属性
	 */
	public static <T> T fillTest(Class<T> clazz){
		try {
			T obj = clazz.newInstance();
			Method[] methods = clazz.getMethods();
			for(Method method:methods){
				String methodName = method.getName();
				if(methodName.startsWith("set")){
					Class<?>[] paramTypes = method.getParameterTypes();
					if(paramTypes.length == 1){
						// Types missing from the map get null, which object parameters accept but
						// primitives such as char reject. Any failure becomes
						// IllegalArgumentException without its cause.
						method.invoke(obj, initDataMap.get(paramTypes[0]));
					}
				}
			}
			return obj;
		} catch (Exception e) {
			throw new IllegalArgumentException("MULTI_000520" + clazz);
		}
	}
}
