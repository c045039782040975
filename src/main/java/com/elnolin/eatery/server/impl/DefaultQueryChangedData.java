/*
 * Loads changed records of the given class with one ID-IN query through the refresh service's base
 * service, adding no validity filter of its own.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.query.QueryBuilder;

import java.util.List;

/**
 * 缺省的变更数据加载：按ID查询，含已作废的数据，以便客户端删除
 */
public class DefaultQueryChangedData implements QueryChangedData {

	protected final RefreshServiceImpl refreshService;

	public DefaultQueryChangedData(RefreshServiceImpl refreshService) {
		this.refreshService = refreshService;
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List queryChanged(Class clazz, List<String> ids) {
		QueryBuilder builder = new QueryBuilder();
		builder.in("ID", ids);
		return refreshService.baseService.query(clazz, builder);
	}
}
