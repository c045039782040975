package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.vo.MenuKindTasteVO;
import com.elnolin.eatery.vo.MenuSpecDetailVO;

import java.util.List;

/**
 * 点菜用的口味、规格查询
 */
public interface IBookDAO {

	/**
	 * 菜品所属分类的口味
	 */
	List<MenuKindTasteVO> getMenuTastes(String menuId);

	/**
	 * 菜品分类的口味
	 */
	List<MenuKindTasteVO> getKindTastes(String kindMenuId);

	/**
	 * 菜品的规格
	 */
	List<MenuSpecDetailVO> getMenuSpecs(String menuId);
}
