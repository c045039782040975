package com.elnolin.eatery.server.impl;

import java.util.List;

/**
 * 按ID加载变更的数据
 */
public interface QueryChangedData {

	/**
	 * 加载变更的对象
	 *
	 * @param clazz 对象的类
	 * @param ids 变更对象的ID
	 * @return 对象列表
	 */
	@SuppressWarnings("rawtypes")
	List queryChanged(Class clazz, List<String> ids);
}
