/*
 * Reads the groups of a set meal with the count of selectable dishes in each, through one
 * SuitService statement scoped by the set meal id and the current entity.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.server.dao.ISuitDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.vo.KindMenuVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 套餐查询
 */
@Repository
@SuppressWarnings("unchecked")
public class SuitDAOImpl extends AnnotationSqlMapClientDaoSupport implements ISuitDAO {

	@Override
	public List<KindMenuVO> querySuitTotal(String suitMenuId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("suitMenuId", suitMenuId);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("SuitService.querySuitTotal", map);
	}
}
