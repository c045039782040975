/*
 * Declares suit-menu operations on order instances: totals and detail lookups, adding and updating
 * plain, self, named and book suits, adding, changing and removing child instances under a parent
 * instance, and offline variants. Most add and update methods return the resulting Instance, while
 * updateChildInstance, changeChildInstance and removeChildInstance return nothing.
 */
package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.menu.bo.SuitMenuDetail;
import com.elnolin.eatery.menu.bo.SuitMenuProp;
import com.elnolin.eatery.vo.KindMenuVO;
import com.elnolin.eatery.work.bo.Instance;

public interface ISuitMenuService extends IKeepClass {

	/**
	 * Returns an array of totals for one order, where IOrderService.queryMenuTotal returns a list
	 * for the same kind of id.
	 */
	KindMenuVO[] querySuitTotal(String orderId);

	SuitMenuProp getSuitMenuById(String SuitId);

	/**
	 * 获取自助套菜关联套菜子菜
	 * @param instanceId 套菜记点ID
	 * @param parentId 父菜ID
	 * @return
	 */
	Instance[] getInstanceDetails(String instanceId, String parentId);

	/**
	 * 查询自助套菜详细信息
	 * @param instanceId 套菜记点IDs或者子菜记点ID
	 * @return
	 */
	SuitMenuDetail getSuitMenuDetail(String instanceId);

	/**
	 * The location and type are boxed Shorts and the amount and multiple boxed Doubles, so any of
	 * them can be passed as null.
	 */
	Instance addSelfSuit(String suitId, String userId, Double amount, Short location, Double multiple, Short type,
	                String clientId, String taste, String makeIds, String makeExpain);

	/**
	 * Unlike addSelfSuit, the update also takes the instance id, an Integer version, an isPrice
	 * flag and a ratio plan id.
	 */
	Instance updateSelfSuit(String suitId, String instanceId, Double amount, Short location, Double multiple, Short type, String userId,
			String clientId, boolean isPrice, Integer version, String ratioPlanId, String taste);

	Instance addSuit(String suitId, String userId, Double mutiple, String makeIds,
	                boolean isFree, boolean isPrice, String makeExpain, String clientId);

	/**
	 * Updates address the suit by instance id rather than suit id and carry an Integer version.
	 */
	Instance updateSuit(String instanceId, Double multiple, String makeIds, String clientId, Integer version, boolean isPrice, String ratioPlanId, String makeExpain);

	/**
	 * Besides the update arguments, takes a system value id, a price and the operator.
	 */
	Instance updateSuitWithName(String instanceId, String systemValueId, Double price, Double multiple, String makeIds, String clientId,
			Integer version,boolean isPrice, String operator, String makeExpain);
	/**
	 * 
	 * @param suitId 预定套系Id
	 * @param instanceId 加料外键
	 * @param multiple 数量
	 * @param makeIds 做法Ids
	 * @param isFree 是否修改价格
	 * @param isPrice 是否有折价方案
	 * @param operator 操作用户
	 * @param makeExpain 做法文本
	 * @return
	 */
	Instance addBookSuit(String suitId, String instanceId, Double multiple, String makeIds,
	                boolean isFree, boolean isPrice, String operator, String makeExpain);

	/**
	 * 
	 * @param orderId 餐台点单外键
	 * @param parentInstances 套菜记点Ids
	 * @param clientId 品牌外键号
	 * @return
	 */
	Instance[] addChildInstances(String orderId, String[] parentInstances, String clientId);

	Instance addChildInstance(String parentInstanceId, String childIds, Double total,
	                Double instanceId, String amount, String ratioPlanId, String clientId, String userId,
			boolean isReduce, String price, String taste);

	void updateChildInstance(String parentInstanceId, Double price,
			Double tasteMoney, String makeIds, String makeExpains, String ratioId, String userId,
	                boolean isAll, String expain);

	void changeChildInstance(String parentId, String instanceId, Double multiple,
			Double totalMoney, String makes, String taste, String ratioId,
			String isPrice, boolean operator, Integer clientId, String makeExpain, String addIds);

	/**
	 * Takes an Integer version with the instance id and returns nothing.
	 */
	void removeChildInstance(String instanceId, Double taste,
			Double instancePrice, Integer version, String clientId);
	
	Instance addSelfChildInstance(String parentId, String parentSuitId,
			Double parentMultiple, String makeTotal, Double makeIds, String allMoney,
			String orderId, String oneMultiple, String isAllProd,
			String ratioId, String expain, String clientId);
	 
	/**
	 * Unlike addSelfChildInstance, also takes a trailing countPrice.
	 */
	Instance addSelfChildInstanceWithPrice(String parentId, String parentSuitId,
			Double parentMultiple, String makeTotal, Double makeIds, String allMoney,
			Double orderId, String oneMultiple, String isAllProd,
			String ratioId, String expain, String clientId, String countPrice);

	/**
	 * The update variants add the acting userId, which neither add variant takes.
	 */
	Instance updateSelfChildInstance(String parentId, String parentSuitId,
			Double parentMultiple, String makeTotal, Double makeIds, String allMoney,
			String orderId, String oneMultiple, String isAllProd,
			String ratioId, Integer clientId, String countPrice,  String userId);

	/**
	 * Also ends with a makeExpain text.
	 */
	Instance updateSelfChildInstanceWithPrice(String parentId, String parentSuitId,
			Double parentMultiple, String makeTotal,  Double makeIds,String allMoney,
			Double orderId, String oneMultiple, String isAllProd,
			String ratioId, String clientId, Integer countPrice,  String userId,String makeExpain);

	/**
	 * 挂一个父类套菜
	 */
	Instance addParentSuit(String instanceId, String parentId,
			Double parentMultiple, String makeTotal, boolean makeIds, boolean allMoney,
			String orderId, String oneMultiple);
	
	/**
	 * 添加离线套菜
	 * @param isAdditional 是否是补点
	 * @param userId 用户ID
	 * @return
	 */
	Instance addOffLineInstance(Instance instance, Instance[] childInstances, boolean isAdditional, String userId);

	/**
	 * Receives the new parent instance with the array of old child instances and the order id.
	 */
	Instance changeOffLineInstance(Instance newParentInstances,
			Instance[] oldChildInstances, String orderId);

}
