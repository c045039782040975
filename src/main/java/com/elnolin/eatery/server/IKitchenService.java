/*
 * Declares kitchen production operations for pantry points. It lists waiting orders and kitchen
 * messages, links production bills to pantry cards by card or by hand, and changes bill state
 * through a card. It also follows order changes such as seat change, merge and end, and gives
 * paged or per-card views of production bills and their operations.
 */
package com.elnolin.eatery.server;

import com.elnolin.eatery.bo.Page;
import com.elnolin.eatery.kitchen.vo.KitchenMessageResult;
import com.elnolin.eatery.server.vo.InstanceGetBillVO;
import com.elnolin.eatery.vo.KitchenMessage;
import com.elnolin.eatery.vo.KitchenResult;
import com.elnolin.eatery.vo.KitchenWaitOrders;
import com.elnolin.kitchen.bo.InstanceGetBill;
import com.elnolin.kitchen.bo.InstanceGetOp;
import com.elnolin.kitchen.bo.Pantry;

import java.util.List;

/**
 * 厨房出品服务
 */
public interface IKitchenService {

	/**
	 * 出品点的待出品订单
	 */
	KitchenWaitOrders queryKitchOrders(String pantryPointId);

	/**
	 * 制作单据关联出品卡
	 */
	KitchenResult relateInstanceGetBill(String instanceGetBillId, String pantryCard, boolean isReplace);

	/**
	 * 手动关联(不用出品卡)
	 */
	KitchenResult relateInstanceGetBillByHand(String instanceGetBillId, boolean notify);

	/**
	 * 批量手动关联
	 */
	KitchenResult batchRelateInstanceGetBills(String[] instanceGetBillIds, boolean notify);

	/**
	 * 按出品卡改变制作单据状态
	 */
	InstanceGetBillVO changeInstanceGetBill(String pantryCard, Short action);

	/**
	 * Returns a primitive int count for one pantry point, so the result is never null.
	 */
	int countInstanceGetBill(String pantryPointId);

	/**
	 * 出品点的厨房消息
	 */
	List<KitchenMessage> queryKitchMessages(String pantryPointId);

	/**
	 * Takes no arguments and returns every Pantry, not only those of one point.
	 */
	List<Pantry> getPantrys();

	/**
	 * 订单换桌后更新制作单据的桌位
	 */
	void changeInstanceGetBillSeat(String orderId, String newSeatId);

	/**
	 * 并单后把制作单据转到新订单
	 */
	void mergeOrder(String oldOrderId, String newOrderId);

	/**
	 * Lists the production bills belonging to one order ID.
	 */
	List<InstanceGetBill> getOrderInstanceGetBills(String orderId);

	/**
	 * Lists the operations recorded against one production bill ID.
	 */
	List<InstanceGetOp> getInstanceGetOps(String instanceGetBillId);

	/**
	 * 结账后结束订单的制作单据
	 */
	void endOrder(String orderId);

	/**
	 * Pages with offset and limit, whereas queryOperatedInstanceGetBill pages with pageIndex and
	 * pageSize, so the two must not be given the same numbers.
	 */
	Page<InstanceGetBill> getPageInstanceGetBills(String pantryPointId, int minutesAgo, int offset, int limit);

	/**
	 * Returns print text for one production bill as a plain String.
	 */
	String getPrintMessage(String instanceGetBillId);

	/**
	 * Looks bills up by pantry card rather than by bill ID.
	 */
	List<InstanceGetBill> queryInstanceGetBills(String pantryCard);

	/**
	 * Takes both opUserId and userId as separate arguments.
	 */
	Page<InstanceGetBill> queryOperatedInstanceGetBill(String pantryPointId, String opUserId, int pageIndex,
	                                                   int pageSize, String userId);

	/**
	 * 增量获取厨房消息
	 */
	KitchenMessageResult queryIncrementKitchenMessages(String pantryPointId, long time);
}
