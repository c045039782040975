/*
 * Supplies dish lists and counts for the ordering screen. queryPage and queryPageCount dispatch on
 * the runtime type of the params. A BookShowMenuParams goes to the booked-menu statements, and any
 * other ShowMenuParams goes to the general queryMenus and countMenus statements.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.server.dao.IShowMenuDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.view.bo.BookShowMenuParams;
import com.elnolin.eatery.view.bo.ShowMenuParams;
import com.elnolin.eatery.view.bo.ShowMenuVO;
import com.elnolin.eatery.view.bo.SuitShowMenuParams;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 点菜界面显示的菜品查询
 */
@Repository
@SuppressWarnings("unchecked")
public class ShowMenuDAOImpl extends AnnotationSqlMapClientDaoSupport implements IShowMenuDAO {

	@Override
	public List<ShowMenuVO> queryPage(ShowMenuParams params) {
		// The instanceof check has to come before the general call, or booked-menu params would
		// run against the full menu.
		if (params instanceof BookShowMenuParams) {
			return queryBookMenus((BookShowMenuParams) params);
		}
		return getSqlMapClientTemplate().queryForList("ShowMenuService.queryMenus", params);
	}

	@Override
	public int queryPageCount(ShowMenuParams params) {
		if (params instanceof BookShowMenuParams) {
			return countBookMenu((BookShowMenuParams) params);
		}
		// The Integer result is unboxed to int, so the count statement must return a row.
		return (Integer) getSqlMapClientTemplate().queryForObject("ShowMenuService.countMenus", params);
	}

	@Override
	public List<ShowMenuVO> getChangeMenus(String changeId) {
		return getSqlMapClientTemplate().queryForList("ShowMenuService.getChangeMenus", changeId);
	}

	@Override
	public List<ShowMenuVO> getChildMenus(String parentId) {
		return getSqlMapClientTemplate().queryForList("ShowMenuService.getChildMenus", parentId);
	}

	@Override
	public int countBookMenu(BookShowMenuParams params) {
		return (Integer) getSqlMapClientTemplate().queryForObject("ShowMenuService.countBookMenus", params);
	}

	@Override
	public List<ShowMenuVO> queryBookMenus(BookShowMenuParams params) {
		return getSqlMapClientTemplate().queryForList("ShowMenuService.queryBookMenus", params);
	}

	@Override
	public List<ShowMenuVO> queryMenus(SuitShowMenuParams params) {
		// Uses the same statement as the non-booked branch of queryPage.
		return getSqlMapClientTemplate().queryForList("ShowMenuService.queryMenus", params);
	}
}
