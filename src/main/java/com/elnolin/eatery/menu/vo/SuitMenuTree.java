/*
 * Wraps either a KindMenu or a Menu as a node so both can sit in one suit-menu tree. The KindMenu
 * constructor sets flag 1 and leaves parentId null, so category nodes are roots. The Menu
 * constructor sets flag 2 and copies the menu's kind menu id into parentId, which matches the id
 * of the node built from that KindMenu. The other wrapped reference stays null, so callers should
 * check flag before calling getKindMenu or getMenu.
 */
package com.elnolin.eatery.menu.vo;

import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.tree.ITreeNode;

import java.io.Serializable;

public class SuitMenuTree implements ITreeNode, Serializable {
	private static final long serialVersionUID = 973635254293775424L;
	private String id;
	private String name;
	private String parentId;
	private Short flag;	//1-分类，2-商品
	
	private KindMenu kindMenu;
	private Menu menu;	
	
	//商品子项选择模式
	private Short childSelectMode;
	
	public SuitMenuTree(KindMenu kindMenu) {
		this.id = kindMenu.getId();
		this.name = kindMenu.getName();
		this.flag = 1;
		this.kindMenu = kindMenu;
	}
	
	public SuitMenuTree(Menu menu, Short childSelectMode) {
		this.id = menu.getId();
		this.name = menu.getName();
		this.parentId = menu.getKindMenuId();
		this.flag = 2;
		this.menu = menu;
		this.childSelectMode = childSelectMode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Short getFlag() {
		return flag;
	}

	public void setFlag(Short flag) {
		this.flag = flag;
	}

	public KindMenu getKindMenu() {
		return kindMenu;
	}

	public void setKindMenu(KindMenu kindMenu) {
		this.kindMenu = kindMenu;
	}

	public Menu getMenu() {
		return menu;
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	public Short getChildSelectMode() {
		return childSelectMode;
	}

	public void setChildSelectMode(Short childSelectMode) {
		this.childSelectMode = childSelectMode;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	

}
