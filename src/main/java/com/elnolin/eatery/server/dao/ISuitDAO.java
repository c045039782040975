package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.vo.KindMenuVO;

import java.util.List;

/**
 * 套餐查询
 */
public interface ISuitDAO {

	/**
	 * 套餐的各组(套餐明细)及每组可选的菜品数
	 */
	List<KindMenuVO> querySuitTotal(String suitMenuId);
}
