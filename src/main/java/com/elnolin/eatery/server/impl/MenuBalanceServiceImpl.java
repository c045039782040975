/*
 * Manages per-menu stock limits: balance records whose number is not the no-limit marker are
 * listed, set, cleared and searched, each shown with its menu's code and name. Every listing reads
 * all limited balances and then loads each menu one at a time, so filtering and paging happen in
 * memory, not in the query.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.server.IMenuBalanceService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.MenuBalanceView;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 沽清(限量)菜品服务。结存数量为{@link MenuBalance#BALANCE_NUM_NOLIMIT}的菜品不限量
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class MenuBalanceServiceImpl implements IMenuBalanceService {

	private IBaseDAO baseDAO;

	@Autowired(required = true)
	private IQueryBuilderFactory queryBuilderFactory;

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Override
	public List<MenuBalanceView> queryAll() {
		List<MenuBalanceView> views = new ArrayList<MenuBalanceView>();
		for (MenuBalance balance : getAllMenuBalances()) {
			Menu menu = baseDAO.get(Menu.class, balance.getMenuId());
			views.add(toView(balance, menu));
		}
		return views;
	}

	/**
	 * Menu code and name stay unset when the menu no longer exists; the balance fields are copied
	 * either way.
	 */
	private MenuBalanceView toView(MenuBalance balance, Menu menu) {
		MenuBalanceView view = new MenuBalanceView();
		view.setId(balance.getId());
		view.setMenuId(balance.getMenuId());
		if (menu != null) {
			view.setMenuCode(menu.getCode());
			view.setMenuName(menu.getName());
		}
		view.setBalanceNum(balance.getBalanceNum());
		view.setBalanceMode(balance.getBalanceMode());
		view.setCalMode(balance.getCalMode());
		return view;
	}

	@Override
	@Transactional(readOnly = false)
	public void saveOrUpdate(String menuId, Double num, Short mode) {
		QueryBuilder builder = queryBuilderFactory.createQueryBuilder(MenuBalance.class);
		builder.eq("MENUID", menuId);
		List<MenuBalance> list = baseDAO.query(MenuBalance.class, builder);
		if (list == null || list.isEmpty()) {
			MenuBalance balance = new MenuBalance();
			balance.setMenuId(menuId);
			balance.setCalMode(MenuBalance.MODE_BY_BUY);
			balance.setBalanceNum(num);
			balance.setBalanceMode(mode);
			baseDAO.save(balance);
		} else {
			MenuBalance balance = list.iterator().next();
			balance.setBalanceNum(num);
			balance.setBalanceMode(mode);
			baseDAO.update(balance);
		}
	}

	@Override
	@Transactional(readOnly = false)
	public void clear(String[] ids) {
		// A null array does nothing, and IDs with no record are skipped rather than failing.
		if (ids == null) {
			return;
		}
		for (String id : ids) {
			MenuBalance balance = baseDAO.get(MenuBalance.class, id);
			if (balance != null) {
				balance.clear();
				baseDAO.update(balance);
			}
		}
	}

	@Override
	@Transactional(readOnly = false)
	public void clearAll() {
		for (MenuBalance balance : getAllMenuBalances()) {
			balance.clear();
			baseDAO.update(balance);
		}
	}

	@Override
	public List<MenuBalance> getAllMenuBalances() {
		QueryBuilder builder = queryBuilderFactory.createQueryBuilder(MenuBalance.class);
		// Rows holding the no-limit marker are left out, so every list, count and clearAll here
		// touches only limited menus.
		builder.ne("BALANCENUM", MenuBalance.BALANCE_NUM_NOLIMIT);
		return baseDAO.query(MenuBalance.class, builder);
	}

	@Override
	public int count(String keyword) {
		// Counts without any category filter, so it can exceed what query returns for a given
		// kindMenuId.
		return queryViews(keyword, null).size();
	}

	@Override
	public MenuBalanceView[] query(String keyword, String kindMenuId, int pageNum, int pageSize) {
		List<MenuBalanceView> views = queryViews(keyword, kindMenuId);
		// Page numbers are 1-based and 0 or less means page 1; e.g. page 3 of size 10 over 25
		// views gives first 20, end 25 and five items, while page 4 gives first 30, not below end
		// 25, so an empty array.
		int first = (pageNum > 0 ? pageNum - 1 : 0) * pageSize;
		int end = Math.min(first + pageSize, views.size());
		if (first >= end) {
			return new MenuBalanceView[0];
		}
		List<MenuBalanceView> page = views.subList(first, end);
		return page.toArray(new MenuBalanceView[page.size()]);
	}

	/**
	 * 按关键字(菜品名称或编码)和菜品分类筛选限量或沽清的菜品
	 */
	private List<MenuBalanceView> queryViews(String keyword, String kindMenuId) {
		List<MenuBalanceView> views = new ArrayList<MenuBalanceView>();
		for (MenuBalance balance : getAllMenuBalances()) {
			Menu menu = baseDAO.get(Menu.class, balance.getMenuId());
			// When a category or keyword is given, balances whose menu is missing are dropped
			// since nothing can match; the keyword is a case-sensitive substring test on name or
			// code.
			if (!StringUtil.isEmpty(kindMenuId) && (menu == null || !kindMenuId.equals(menu.getKindMenuId()))) {
				continue;
			}
			if (!StringUtil.isEmpty(keyword) && (menu == null
					|| !(contains(menu.getName(), keyword) || contains(menu.getCode(), keyword)))) {
				continue;
			}
			views.add(toView(balance, menu));
		}
		return views;
	}

	private static boolean contains(String value, String keyword) {
		return value != null && value.indexOf(keyword) >= 0;
	}
}
