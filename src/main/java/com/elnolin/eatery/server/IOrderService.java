/*
 * Declares the order-side operations: reading orders and their instances by order, total-pay or
 * instance id, adding, editing, cancelling, waiting, copying and confirming instances, and
 * confirming the order itself. Many mutating methods carry an Integer version, or an array of
 * them, beside the ids, and many take a clientId.
 */
package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.vo.KindMenuVO;
import com.elnolin.eatery.vo.ShopOrder;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;

import java.util.List;

public interface IOrderService extends IKeepClass {

	Order getOrder(String orderId);

	List<Order> getNormalOrders();

	List<Order> getNormalRetailOrders();

	/**
	 * The customer counts are boxed Shorts, so they can be passed as null.
	 */
	Order editOrder(String orderId, String userId, Integer seqVersionNo, String operator, String timeStamp, String clientId, Short clearCustomers, Short customers, String ratioPluginId);

	List<ShopOrder> getActiveShopOrders(String orderId);

	List<ShopOrder> queryAreaActiveShopOrders(String areaId, String floorId);

	List<ShopOrder> getShopOrderByTotalPayId(String totalPayId);

	/**
	 * Looks up several instances in one call from an id array.
	 */
	List<Instance> getInstancesById(String[] targetInstanceIds);

	Instance getInstance(String instanceId);

	List<Instance> getInstances(String orderId, Short deleteMark);

	List<Instance> getConfirmInstances(String orderId, Short instanceStatus);

	List<Instance> getAccountInstances(String totalPayId);

	Integer countWaitSendInstances(String orderId);

	List<KindMenuVO> queryMenuTotal(String orderId);

	List<KindMenuVO> queryConfirmTotal(String orderId);

	String addGiveInstance(Instance instance, boolean isRemoveDiscountPlan, String clientId);

	void updateGiveInstanceStatus(String instanceId, String clientId);

	String addInstance(Instance instance, boolean isRemoveDiscountPlan, String clientId);

	@Deprecated
	void updateInstance(Instance instance, boolean isRemoveDiscountPlan, String clientId);

	void updateInstanceWithAllDetail(String instanceId, Double newPrice, Double oldPrice, String clientId, String orderId, String operator,
			String timestamp, boolean isRemoveDiscountPlan, boolean isPrice, String pluginId, Short customerId);

	void updateInstanceDetail(String amount, Double reduceAmount, Double oldPrice, String clientId, String orderId, String operator, String timestamp,
			Integer version, boolean isRemoveDiscountPlan, String instanceIds);

    void editInstancePrice(String instanceId, Double price, String clientId,
                           Integer instanceVersion, String userId);

    void updateInstanceWaitDetail(String instanceId, Double newPrice, Double oldPrice, String clientId, String orderId, String operator,
			String timestamp, Integer instanceVersion, boolean isRemoveDiscountPlan, String pluginId, Short customerId);

	boolean isCanEditPrice(String userId);
	
	void cancelInstance(String instanceId, Double newPrice, Double oldPrice, Integer version, String userId, String seatId);

	@Deprecated
	void updateInstanceNumber(Instance instance, Double amount, Double reduceAmount, String clientId);

	/**
	 * Takes the instance ids with separate arrays of old prices, new prices and versions, rather
	 * than one object per instance.
	 */
	void cancelInstances(String[] instanceIds, Double[] oldPrices, Double[] newPrices, Integer[] versions, String operatorTime, String operator);

	/**
	 * Ids and versions come as two arrays; cancelWaitInstances below takes the same pair.
	 */
	void waitInstances(String[] ids, Integer[] version);
	
	void cancelWaitInstances(String[] ids, Integer[] version);

	/**
	 * Both the instances and the target seats are arrays, so one call names several of each.
	 */
	void copyInstances(String[] instanceId, String[] targetSeatCodes, String operator);

	/**
	 * Takes the new count as a Double named num, and a version.
	 */
	void editInstaceNumber(String instanceId, Double num, Double accountNum, Integer lastVer, String operatorId);
	/**
	 * 确认加菜
	 * @param clientId
	 * @param userId
	 */
	void confirmOrder(String clientId, String userId);
	/**
	 * 获取订单打印信息
	 * @param totalPayIdOrOrderId 结账单外键|订单外键
	 * @return
	 */
	List<String> getOrderPrinterMessage(String totalPayIdOrOrderId);

	boolean isCanGive(String clientId);
	
	/**
	 * Ids and versions again come as two arrays, here with the client id.
	 */
	void confirmInstances(String[] targetInstanceIds,Integer[] targetVersions, String clientId); 
	/**
	 * 淘宝台录入
	 * @param code
	 * @param seatId
	 * @param time
	 * @param params
	 */
	void creatTaobaoOrder(String code, String seatId, String time, Integer params);

}
