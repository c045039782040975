/*
 * Adds to the default ID-based load by filling each menu's category name from its KindMenu record,
 * leaving it unset when the menu has no category ID or the category is missing. Every element
 * returned must be a Menu, or the cast fails.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.Menu;

import java.util.List;

/**
 * 变更菜品的加载，补上品类名称
 */
public class MenuQueryChangedData extends DefaultQueryChangedData {

	public MenuQueryChangedData(RefreshServiceImpl refreshService) {
		super(refreshService);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public List queryChanged(Class clazz, List<String> ids) {
		List list = super.queryChanged(clazz, ids);
		for (Object object : list) {
			Menu menu = (Menu) object;
			if (menu.getKindMenuId() != null) {
				KindMenu kindMenu = refreshService.baseService.get(KindMenu.class, menu.getKindMenuId());
				if (kindMenu != null) {
					menu.setKindMenuName(kindMenu.getName());
				}
			}
		}
		return list;
	}
}
