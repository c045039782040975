/*
 * Looks up tastes and specs for dishes being ordered, passing each lookup a map with one id and
 * the current entity id. Both taste methods use the same getKindTastes statement.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.server.dao.IBookDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.vo.MenuKindTasteVO;
import com.elnolin.eatery.vo.MenuSpecDetailVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 点菜用的口味、规格查询
 */
@Repository
@SuppressWarnings("unchecked")
public class BookDAOImpl extends AnnotationSqlMapClientDaoSupport implements IBookDAO {

	@Override
	public List<MenuKindTasteVO> getMenuTastes(String menuId) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Shares the getKindTastes statement with getKindTastes. Only the key differs, menuId here
		// against kindMenuId there, so which filter applies depends on which key the statement
		// reads.
		map.put("menuId", menuId);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("BookService.getKindTastes", map);
	}

	@Override
	public List<MenuKindTasteVO> getKindTastes(String kindMenuId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("kindMenuId", kindMenuId);
		map.put("entityId", Platform.getEntityId());
		return getSqlMapClientTemplate().queryForList("BookService.getKindTastes", map);
	}

	@Override
	public List<MenuSpecDetailVO> getMenuSpecs(String menuId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("menuId", menuId);
		map.put("entityId", Platform.getEntityId());
		// Specs come from their own statement, keyed by the dish id and the entity.
		return getSqlMapClientTemplate().queryForList("BookService.getMenuSpecs", map);
	}
}
