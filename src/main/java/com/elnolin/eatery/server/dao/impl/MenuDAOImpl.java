/*
 * Queries dish kinds, booked-menu kinds, cooking methods and per-order totals from MenuService
 * statements. Queries that aren't tied to an order start from entityMap, which seeds the map with
 * the current entity id. The two order-total queries build a plain map keyed only by order.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.server.dao.IMenuDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.view.bo.MenuMakeView;
import com.elnolin.eatery.vo.KindMenuVO;
import com.elnolin.eatery.work.bo.Instance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 菜品、菜品分类的查询
 */
@Repository
@SuppressWarnings("unchecked")
public class MenuDAOImpl extends AnnotationSqlMapClientDaoSupport implements IMenuDAO {

	@Override
	public List<KindMenuVO> getKindMenuVos() {
		return getSqlMapClientTemplate().queryForList("MenuService.getKindMenuVos", entityMap());
	}

	@Override
	public List<KindMenuVO> getKindBookMenuVos(String bookId) {
		Map<String, Object> map = entityMap();
		map.put("bookId", bookId);
		return getSqlMapClientTemplate().queryForList("MenuService.getKindBookMenuVos", map);
	}

	@Override
	public List<MenuMakeView> getMenuMakes(String menuId) {
		Map<String, Object> map = entityMap();
		map.put("menuId", menuId);
		return getSqlMapClientTemplate().queryForList("MenuService.getMenuMakes", map);
	}

	@Override
	public List<KindMenuVO> queryMenuTotal(String orderId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderId", orderId);
		// Uses the same statement as queryConfirmTotal. Here cancelStatus is passed and there
		// status is STATUS_NORMAL, so the key present decides whether cancelled instances are left
		// out or only normal ones are counted.
		map.put("cancelStatus", Instance.STATUS_CANCEL);
		return getSqlMapClientTemplate().queryForList("MenuService.queryMenuTotal", map);
	}

	@Override
	public List<KindMenuVO> queryConfirmTotal(String orderId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderId", orderId);
		map.put("status", Instance.STATUS_NORMAL);
		return getSqlMapClientTemplate().queryForList("MenuService.queryMenuTotal", map);
	}

	@Override
	public List<KindMenu> getMenuKind() {
		return getSqlMapClientTemplate().queryForList("MenuService.getMenuKind", entityMap());
	}

	/**
	 * Returns a new mutable map on every call, so callers can add keys without affecting each
	 * other.
	 */
	private Map<String, Object> entityMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("entityId", Platform.getEntityId());
		return map;
	}
}
