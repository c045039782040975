/*
 * Set-menu category with no fields of its own beyond BaseKindBookMenu, typed as an ITreeNode.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.eatery.menu.bo.base.BaseKindBookMenu;
import com.elnolin.eatery.tree.ITreeNode;

/**
 * 套餐品类
 */
public class KindBookMenu extends  BaseKindBookMenu implements ITreeNode{
	
	private static final long serialVersionUID = 1L;	 
}
