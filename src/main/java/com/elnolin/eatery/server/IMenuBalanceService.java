package com.elnolin.eatery.server;

import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.vo.MenuBalanceView;

import java.util.List;

/**
 * 沽清(限量)菜品
 */
public interface IMenuBalanceService {

	/**
	 * 所有限量或沽清的菜品(含菜品名称)
	 */
	List<MenuBalanceView> queryAll();

	/**
	 * 设置菜品的沽清数量
	 *
	 * @param menuId 菜品ID
	 * @param num 剩余数量
	 * @param mode 沽清方式{@link MenuBalance#BALANCE_MODE_BY_HANDLER}或{@link MenuBalance#BALANCE_MODE_BY_AUTO}
	 */
	void saveOrUpdate(String menuId, Double num, Short mode);

	/**
	 * 取消指定的沽清
	 */
	void clear(String[] ids);

	/**
	 * 取消所有的沽清
	 */
	void clearAll();

	/**
	 * 所有限量或沽清的菜品结存
	 */
	List<MenuBalance> getAllMenuBalances();

	/**
	 * 限量或沽清菜品的数量
	 *
	 * @param keyword 菜品名称或编码关键字，可为空
	 */
	int count(String keyword);

	/**
	 * 分页查询限量或沽清的菜品
	 *
	 * @param keyword 菜品名称或编码关键字，可为空
	 * @param kindMenuId 菜品分类，可为空
	 * @param pageNum 页码，从1开始
	 * @param pageSize 每页数量
	 */
	MenuBalanceView[] query(String keyword, String kindMenuId, int pageNum, int pageSize);
}
