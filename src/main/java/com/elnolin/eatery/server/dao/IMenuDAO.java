package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.view.bo.MenuMakeView;
import com.elnolin.eatery.vo.KindMenuVO;

import java.util.List;

/**
 * 菜品、菜品分类的查询
 */
public interface IMenuDAO {

	/**
	 * 菜品分类及各分类的菜品数
	 */
	List<KindMenuVO> getKindMenuVos();

	/**
	 * 预订菜单的分类及各分类的预订菜品数
	 */
	List<KindMenuVO> getKindBookMenuVos(String bookId);

	/**
	 * 菜品可选的做法
	 */
	List<MenuMakeView> getMenuMakes(String menuId);

	/**
	 * 订单的点单按菜品分类汇总(未取消的)
	 */
	List<KindMenuVO> queryMenuTotal(String orderId);

	/**
	 * 订单已确认的点单按菜品分类汇总
	 */
	List<KindMenuVO> queryConfirmTotal(String orderId);

	/**
	 * 全部菜品分类
	 */
	List<KindMenu> getMenuKind();
}
