/*
 * Reads a JavaBean's properties through java.beans introspection and returns them as a HashMap
 * from property name to value, so the entry order is not defined. toMap simply returns the result
 * of toPropertyMap.
 */
package com.elnolin.eatery.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 把JavaBean的可读属性转为Map(属性名到值)
 */
public class BeanIntrospector {

	/**
	 * 模板数据模型转为Map，供模板按属性名引用
	 */
	public static Map<String, Object> toMap(Object bean) {
		return toPropertyMap(bean);
	}

	/**
	 * 所有可读属性(不含class)的属性名到值
	 */
	public static Map<String, Object> toPropertyMap(Object bean) {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// Passing Object.class as the stop class leaves out properties declared on Object,
			// such as getClass. A null bean throws NullPointerException here.
			BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass(), Object.class);
			for (PropertyDescriptor descriptor : beanInfo.getPropertyDescriptors()) {
				Method reader = descriptor.getReadMethod();
				if (reader == null || reader.getParameterTypes().length > 0) {
					continue;
				}
				// setAccessible lets a public getter be invoked even when it belongs to a
				// non-public class.
				reader.setAccessible(true);
				Object value;
				try {
					value = reader.invoke(bean);
				} catch (InvocationTargetException e) {
					// 取值出错的属性为null，不影响其它属性
					value = null;
				}
				map.put(descriptor.getName(), value);
			}
		} catch (IntrospectionException e) {
			// Introspection and access failures are rethrown unchecked, with the original
			// exception as the cause.
			throw new IllegalArgumentException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
		return map;
	}
}
