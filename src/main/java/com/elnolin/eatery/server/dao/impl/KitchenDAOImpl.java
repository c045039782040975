/*
 * Detaches a pantry card from its production records through one update statement, stamping the
 * change with the current time.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.server.dao.IKitchenDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 厨房出品相关的数据操作
 */
@Repository
public class KitchenDAOImpl extends AnnotationSqlMapClientDaoSupport implements IKitchenDAO {

	@Override
	public void clearPantryCard(String pantryCard) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pantryCard", pantryCard);
		// The time is epoch milliseconds taken at call time. The row count returned by update is
		// discarded, so a card with no linked records passes without any signal.
		map.put("opTime", System.currentTimeMillis());
		getSqlMapClientTemplate().update("KitchenService.clearPantryCard", map);
	}
}
