/*
 * Loads dish kinds for PDA clients, optionally filtered by a consume type.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.server.dao.IPdaDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * PDA服务器专用的查询DAO
 */
@Repository
@SuppressWarnings("unchecked")
public class PdaDAOImpl extends AnnotationSqlMapClientDaoSupport implements IPdaDAO {

	/**
	 * 全部就餐方式
	 */
	private static final int CONSUME_ALL = 99;

	@Override
	public List<KindMenu> getKindMenus(Integer consumeType) {
		Map<String, Object> map = new HashMap<String, Object>();
		// 全部就餐方式时不按就餐方式筛选
		if (consumeType != null && consumeType.intValue() != CONSUME_ALL) {
			// For example, consumeType 1 puts consume 1 and consumeAll 99, while null or 99 puts
			// neither key and leaves only entityId.
			map.put("consume", consumeType);
			map.put("consumeAll", CONSUME_ALL);
		}
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("PdaService.getKindMenus", map);
	}
}
