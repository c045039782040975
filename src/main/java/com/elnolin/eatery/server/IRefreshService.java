package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.server.vo.MenuBalanceList;
import com.elnolin.eatery.server.vo.MenuTimePriceList;
import com.elnolin.eatery.server.vo.SeatReserveList;
import com.elnolin.eatery.server.vo.SeatStatuses;
import com.elnolin.eatery.server.vo.ShowMenuVOList;
import com.elnolin.eatery.server.vo.TotalPayList;
import com.elnolin.eatery.vo.ShopOrders;

/**
 * Version-based refresh: each call passes the highest version the caller already holds (maxVersion
 * or p).
 */
public interface IRefreshService extends IKeepClass {
	/**
	 * 刷新订单表
	 * @param maxVersion 传入客户端订单的最大版本号
	 * @return
	 */
	ShopOrders getOrders(long maxVersion);

	/**
	 * 刷新座位表
	 * @param maxVersion 传入客户端订单的最大版本号
	 * @return
	 */
	SeatStatuses getSeatStatuses(long maxVersion);
	/**
	 * 获取系统时间
	 * @return
	 */
	long getCurrentTime();
	/**
	 * 获取标签余额
	 * @param p 传入最大版本号
	 * @return
	 */
	MenuBalanceList getMenuBalances(long p);
	/**
	 * 获取VO对象的版本
	 */
	ShowMenuVOList getShowMenuVOList(long p);
	/**
	 * 获取预定VO对象的版本
	 * @return
	 */
	ShowMenuVOList getBookShowMenuVOList(long p);
	/**
	 * 获取时段价格表
	 * @return
	 */
	MenuTimePriceList getMenuTimePriceList(long p);
	/**
	 * 获取结账
	 * @param maxVersion
	 * @return
	 */
	TotalPayList getTotalPayList(long maxVersion);


	/**
	 * 获取历史预定信息
	 * @param maxVersion
	 * @return
	 */
	SeatReserveList getSeatReserveList (long maxVersion);
}
