package com.elnolin.eatery.server.internal;

import com.elnolin.eatery.server.impl.InstanceCallback;
import com.elnolin.eatery.server.impl.ThrowableHandler;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.PrintBill;

/**
 * 点单变更：库存冲减、点单变更单据、制作单据与厨房消息
 */
public interface IInstanceChangeService {

	/**
	 * 套餐数量变更时，按变更差额冲减自身及子菜品的库存
	 */
	void changeChildInstances(String instanceId, Short balanceStatus, Double changeNum, Double originChangeNum,
	                          String menuId, boolean isPrint);

	/**
	 * 遍历未取消的子点单
	 */
	void forEachChildInstance(String instanceId, String opUserId, InstanceCallback parentCallback);

	/**
	 * 使套餐的子点单与套餐已保存的状态一致：随套餐的订单；套餐或订单已取消时，取消子点单并记录其减少单据
	 */
	void processSuitChildren(String instanceId, String areaId, ThrowableHandler handler);

	/**
	 * 冲减菜品库存
	 */
	void deductMenuBalance(String menuId, Short status, Double num, Double accountNum, boolean isPrint);

	/**
	 * 减少点单：记录变更单据、打印单据，并减少制作单据数量
	 */
	void deleteInstance(String id, String areaId, Integer opNum, Double buyNum, Double accountNum, boolean isPrint,
	                    String opUserId, String memo);

	/**
	 * 增加点单：记录变更单据、打印单据，并生成制作单据
	 */
	void addInstance(String id, String areaId, Integer opNum, Double buyNum, Double accountNum, boolean isPrint,
	                 String opUserId);

	/**
	 * 转菜
	 */
	void transferInstance(String oldInstanceId, String newInstanceId, String oldOrderId, String newOrderId, Double buyNum,
	                      Double accountNum, String userId);

	/**
	 * 由打印单据生成厨房消息
	 */
	void saveMsgBill(PrintBill printBill);

	/**
	 * 由打印单据生成某点单的厨房消息
	 */
	void saveMsgBillForInstance(PrintBill printBill, Instance instance, String areaId);
}
