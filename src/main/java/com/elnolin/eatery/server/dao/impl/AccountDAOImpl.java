/*
 * Runs the checkout read queries through AccountService mapped statements, building a parameter
 * map for each call. Most of the queries pass Instance.STATUS_CANCEL as cancelStatus so the
 * statement can tell cancelled instances apart. The two menu-kind queries share one statement and
 * differ only by one extra flag.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.dao.IAccountDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.server.vo.InstanceAccountVO;
import com.elnolin.eatery.server.vo.PayDetailVO;
import com.elnolin.eatery.work.bo.Instance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 结账相关查询
 */
@Repository
@SuppressWarnings("unchecked")
public class AccountDAOImpl extends AnnotationSqlMapClientDaoSupport implements IAccountDAO {

	@Override
	public List<InstanceAccountVO> queryInstanceAccounts(String totalPayId, String[] kindMenuIds) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("totalPayId", totalPayId);
		// The kind filter key is added only for a non-null, non-empty array, so null and an empty
		// array both reach the statement with no kindMenuIds key at all.
		if (kindMenuIds != null && kindMenuIds.length > 0) {
			map.put("kindMenuIds", kindMenuIds);
		}
		map.put("cancelStatus", Instance.STATUS_CANCEL);
		return getSqlMapClientTemplate().queryForList("AccountService.queryInstanceAccounts", map);
	}

	@Override
	public List<PayDetailVO> queryPayDetails(String totalPayId) {
		return getSqlMapClientTemplate().queryForList("AccountService.queryPayDetails", totalPayId);
	}

	@Override
	public List<KindMenu> queryMenuKinds(String totalPayId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("totalPayId", totalPayId);
		map.put("cancelStatus", Instance.STATUS_CANCEL);
		return getSqlMapClientTemplate().queryForList("AccountService.queryMenuKinds", map);
	}

	@Override
	public List<KindMenu> queryAccountMenuKinds(String totalPayId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("totalPayId", totalPayId);
		map.put("cancelStatus", Instance.STATUS_CANCEL);
		// Uses the same statement as queryMenuKinds; the only difference is the isRatio key, set
		// to Base.TRUE.
		map.put("isRatio", Base.TRUE);
		return getSqlMapClientTemplate().queryForList("AccountService.queryMenuKinds", map);
	}

	@Override
	public List<User> queryCashiers(long time) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The long is autoboxed into the map, and entityId limits the cashier list to the current
		// entity taken from Platform.
		map.put("time", time);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("AccountService.queryCashiers", map);
	}
}
