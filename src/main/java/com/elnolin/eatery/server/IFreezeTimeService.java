package com.elnolin.eatery.server;

import com.elnolin.eatery.work.bo.TotalPay;

import java.util.Date;

/**
 * 交接班的账目冻结：冻结时间及之前结账的账单不能再改动
 */
public interface IFreezeTimeService {

	/**
	 * 冻结账目到指定时间
	 */
	void freeze(Date freezeTime);

	/**
	 * 解冻
	 */
	void unfreeze();

	/**
	 * 当前的冻结时间，未冻结时为null
	 */
	Date getFreezeTime();

	/**
	 * 校验时间不在冻结时段中
	 */
	void assertNotFreeze(Date time);

	/**
	 * 校验账单未被冻结(已结账且结账时间不晚于冻结时间的账单被冻结)
	 */
	void assertFreezeTotalPay(TotalPay totalPay);

	/**
	 * 校验账单可以取消结账(未交班)
	 */
	void assertTotalPay(TotalPay totalPay);
}
