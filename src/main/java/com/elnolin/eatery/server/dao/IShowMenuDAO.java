package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.view.bo.BookShowMenuParams;
import com.elnolin.eatery.view.bo.ShowMenuParams;
import com.elnolin.eatery.view.bo.ShowMenuVO;
import com.elnolin.eatery.view.bo.SuitShowMenuParams;

import java.util.List;

/**
 * 点菜界面显示的菜品查询
 */
public interface IShowMenuDAO {

	/**
	 * 分页的菜品；参数为{@link BookShowMenuParams}时查询预订菜单的菜品
	 */
	List<ShowMenuVO> queryPage(ShowMenuParams params);

	/**
	 * 菜品数；参数为{@link BookShowMenuParams}时为预订菜单的菜品数
	 */
	int queryPageCount(ShowMenuParams params);

	/**
	 * 套餐明细可换的菜品
	 */
	List<ShowMenuVO> getChangeMenus(String changeId);

	/**
	 * 套餐的子菜品
	 */
	List<ShowMenuVO> getChildMenus(String parentId);

	/**
	 * 预订菜单菜品数
	 */
	int countBookMenu(BookShowMenuParams params);

	/**
	 * 分页的预订菜单菜品
	 */
	List<ShowMenuVO> queryBookMenus(BookShowMenuParams params);

	/**
	 * 分页的菜品
	 */
	List<ShowMenuVO> queryMenus(SuitShowMenuParams params);
}
