/*
 * Deletes stored data-change records through the iBATIS statement DataChangeService.deleteBefore,
 * passing the current epoch-millisecond time as its updateTime parameter; which rows count as
 * before it is set by the mapped SQL.
 */
package com.elnolin.eatery.server.internal.impl;

import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.server.internal.IDataChangeInternalService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 数据变更记录的维护
 */
@Service
public class DataChangeInternalServiceImpl extends AnnotationSqlMapClientDaoSupport implements
		IDataChangeInternalService {

	@Override
	public void init() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("updateTime", System.currentTimeMillis());
		getSqlMapClientTemplate().delete("DataChangeService.deleteBefore", map);
	}
}
