package com.elnolin.eatery.server;

import com.elnolin.eatery.work.bo.Instance;

/**
 * 自选菜(菜单外自定义的菜品)
 */
public interface ISelfMenuService {

	/**
	 * 添加一个已填好的自选菜点单
	 *
	 * @return 点单ID
	 */
	String addInstance(Instance instance);

	/**
	 * 添加自选菜
	 */
	Instance addSelfInstance(String orderId, String name, Double num, String unit, Double accountNum,
	                         String accountUnit, Double price, Short isRatio, String kindMenuId, String taste,
	                         String memo, String prodPlanId, String workerId, String opUserId);

	/**
	 * 修改未发送的自选菜
	 */
	Instance updateSelfInstance(String instanceId, String name, Double num, String unit, Double accountNum,
	                            String accountUnit, Double price, Short isRatio, String kindMenuId, String taste,
	                            String memo, String prodPlanId, Integer lastVer, String workerId, String opUserId);
}
