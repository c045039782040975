package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.menu.bo.KindMenu;

import java.util.List;

/**
 * 
 * PDA服务器专用的查询DAO。
 */
public interface IPdaDAO {

	/**
	 * 获取PDA菜品分类
	 * 
	 * @param consumeType
	 *            就餐方式
	 * @return list
	 */
	List<KindMenu> getKindMenus(Integer consumeType);
}
