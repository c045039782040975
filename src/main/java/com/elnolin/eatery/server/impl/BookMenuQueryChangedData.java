/*
 * Extends the default changed-data loader for BookMenu. After the parent loads the changed rows,
 * each one is filled with its dish name and booked-kind name through refreshService.baseService.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.menu.bo.BookMenu;
import com.elnolin.eatery.menu.bo.KindBookMenu;
import com.elnolin.eatery.menu.bo.Menu;

import java.util.List;

/**
 * 变更预订菜品的加载，补上菜品名称和品类名称
 */
public class BookMenuQueryChangedData extends DefaultQueryChangedData {

	public BookMenuQueryChangedData(RefreshServiceImpl refreshService) {
		super(refreshService);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public List queryChanged(Class clazz, List<String> ids) {
		List list = super.queryChanged(clazz, ids);
		for (Object object : list) {
			// Every element is cast to BookMenu, so this loader must only be used with that class.
			BookMenu bookMenu = (BookMenu) object;
			if (bookMenu.getMenuId() != null) {
				Menu menu = refreshService.baseService.get(Menu.class, bookMenu.getMenuId());
				// A missing dish or kind leaves that name as it was loaded.
				if (menu != null) {
					bookMenu.setMenuName(menu.getName());
				}
			}
			if (bookMenu.getKindBookMenuId() != null) {
				KindBookMenu kindBookMenu = refreshService.baseService.get(KindBookMenu.class,
						bookMenu.getKindBookMenuId());
				if (kindBookMenu != null) {
					bookMenu.setKindBookMenuName(kindBookMenu.getName());
				}
			}
		}
		return list;
	}
}
