/*
 * Reads a user's extended permission value for a code as text, then turns it into a number,
 * falling back to the caller's default.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.server.dao.IUserPermissionDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户扩展权限点的取值
 */
@Repository
@SuppressWarnings("unchecked")
public class UserPermissionDAOImpl extends AnnotationSqlMapClientDaoSupport implements IUserPermissionDAO {

	private String getPermissionValue(String userId, String code) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", userId);
		map.put("code", code);
		map.put("entityId", Platform.getEntityId());
		List<String> values = getSqlMapClientTemplate().queryForList("UserPermissionService.getPermissionValue", map);
		if (values == null || values.isEmpty()) {
			return null;
		}
		// Only the first returned value is used; any further values are ignored.
		return values.iterator().next();
	}

	@Override
	public Double getPermissionDouble(String userId, String code, Double defaultValue) {
		String value = getPermissionValue(userId, code);
		if (StringUtil.isEmpty(value)) {
			return defaultValue;
		}
		try {
			// Whitespace around the value is trimmed before parsing, so " 8.5 " gives 8.5, while
			// text such as "abc" gives the default.
			return Double.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	@Override
	public Integer getPermissionInteger(String userId, String code, Integer defaultValue) {
		String value = getPermissionValue(userId, code);
		if (StringUtil.isEmpty(value)) {
			return defaultValue;
		}
		try {
			// A decimal such as "8.5" fails Integer.valueOf and also yields the default.
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
