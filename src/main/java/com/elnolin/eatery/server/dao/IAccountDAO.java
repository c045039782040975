package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.vo.InstanceAccountVO;
import com.elnolin.eatery.server.vo.PayDetailVO;

import java.util.List;

/**
 * 结账相关查询
 */
public interface IAccountDAO {

	/**
	 * 账单中属于指定菜品分类、未取消的点单
	 */
	List<InstanceAccountVO> queryInstanceAccounts(String totalPayId, String[] kindMenuIds);

	/**
	 * 账单的付款明细
	 */
	List<PayDetailVO> queryPayDetails(String totalPayId);

	/**
	 * 账单中点单涉及的菜品分类
	 */
	List<KindMenu> queryMenuKinds(String totalPayId);

	/**
	 * 账单中可打折点单涉及的菜品分类
	 */
	List<KindMenu> queryAccountMenuKinds(String totalPayId);

	/**
	 * 指定时间之后结过账的收银员
	 */
	List<User> queryCashiers(long time);
}
