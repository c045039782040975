package com.elnolin.eatery.server.dao;

/**
 * 厨房出品相关的数据操作
 */
public interface IKitchenDAO {

	/**
	 * 解除出品卡与制作单据的关联
	 */
	void clearPantryCard(String pantryCard);
}
