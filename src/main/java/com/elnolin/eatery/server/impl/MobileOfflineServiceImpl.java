/*
 * Turns batches of dishes sent from an offline device into server orders and order instances,
 * recording device-side ids against server ids so a batch sent again is not added twice. Two entry
 * points authenticate with a shop id and key through systemService.loginByShop, and two take an
 * operator id directly. Each sets the platform's current user, then either finds or creates an
 * order (sendInstancesInternal) or loads an existing one, and finally passes the instances to
 * addInstancesToOrder. The OfflineOrder and OfflineInstance records, both looked up by device id
 * plus device-side id, are the shared state that makes resends detectable. Every path returns a
 * SendResult carrying the order, the accepted device-side instance ids and the messages collected
 * along the way.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.offline.bo.OfflineInstance;
import com.elnolin.eatery.offline.bo.OfflineOrder;
import com.elnolin.eatery.offline.bo.SendResult;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IMobileOfflineService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.server.ISelfMenuService;
import com.elnolin.eatery.server.ISuitMenuService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.system.bo.ConfigItem;
import com.elnolin.eatery.vo.LoginResult;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Repository;

@Repository("mobileOfflineServiceImpl")
@Configurable(dependencyCheck = true)
public class MobileOfflineServiceImpl implements IMobileOfflineService {

	private static final Logger logger = LoggerFactory.getLogger(MobileOfflineServiceImpl.class);

	/**
	 * Collaborators injected by Spring; with required = true the context fails to start if any of
	 * them has no matching bean.
	 */
	@Autowired(required = true)
	private ISystemService systemService;

	@Autowired(required = true)
	private IBaseService baseService;

	@Autowired(required = true)
	private ISeatService seatService;

	@Autowired(required = true)
	private ISuitMenuService suitMenuService;

	@Autowired(required = true)
	private IOrderService orderService;

	@Autowired(required = true)
	private ISelfMenuService selfMenuService;

	/**
	 * A failed shop login returns a SendResult with null order and null ids, holding only the
	 * login message; on success the logged-in user's id becomes the operator for the whole send.
	 */
	@Override
	public final SendResult sendInstances2(String offlineDeviceId,
	                                       String offlineOrderId,
	                                       String seatId,
	                                       List<Instance> instances, String menuTimeId,
	                                       Integer peopleCount, boolean isWait, boolean isPrint, String memo,
	                                       String shopId, String shopKey) {
		logger.debug("sendInstances(String, String, String, List<Instance>, String, Integer, boolean, boolean, String, String, String) - start");

		List<String> messages = new ArrayList<String>();
		LoginResult loginResult = systemService.loginByShop(null, shopId, shopKey);
		if (!loginResult.isSussess()) {
			messages.add(loginResult.getMessage());
			SendResult sendResult = new SendResult(null, null, messages);
			logger.debug("sendInstances(String, String, String, List<Instance>, String, Integer, boolean, boolean, String, String, String) - end");
			return sendResult;
		}

		SendResult returnSendResult = sendInstancesInternal(offlineDeviceId, offlineOrderId, seatId, instances, menuTimeId, peopleCount, isWait, isPrint, messages, memo,
				loginResult.getUser().getId());
		logger.debug("sendInstances(String, String, String, List<Instance>, String, Integer, boolean, boolean, String, String, String) - end");
		return returnSendResult;
	}

	/**
	 * Resolves the target order, creating one when needed, then hands over to addInstancesToOrder.
	 * The messages list belongs to the caller and is filled in place.
	 */
	private SendResult sendInstancesInternal(String offlineDeviceId, String offlineOrderId, String seatId,
	                                         List<Instance> instances, String menuTimeId,
	                                         Integer peopleCount, boolean isWait, boolean isPrint,
	                                         List<String> messages,
	                                         String memo,
	                                         String opUserId) {
		// Set before any service call so that the services below act as this operator.
		Platform.setCurrentUser(opUserId);

		String orderId = null;
		Order order = null;
		// StringUtils.isEmpty is true for both null and "", so either means an order with no seat,
		// matched only by device id and device-side order id.
		if (StringUtils.isEmpty(seatId)) {
			QueryBuilder qb = new QueryBuilder();
			qb.eq("OFFLINEDEVICEID", offlineDeviceId);
			qb.eq("OFFLINEORDERID", offlineOrderId);
			List<OfflineOrder> list = baseService.query(OfflineOrder.class, qb);
			// If several mapping rows match, only the first is used.
			if (list != null && !list.isEmpty()) {
				orderId = list.iterator().next().getOrderId();
				order = baseService.get(Order.class, orderId);
			} else {
				order = new Order();
				order.setOpenTime(System.currentTimeMillis());
				order.setIsPrint(isPrint ? Base.TRUE : Base.FALSE);
				order.setIsHide(Base.FALSE);
				order.setIsWait(isWait ? Base.TRUE : Base.FALSE);
				order.setOpUserId(opUserId);
				order.setWorkerId(opUserId);
				order.setPeopleCount(peopleCount);
				order.setMenuTimeId(menuTimeId);
				order.setOrderKind(Order.KIND_NORMAL);
				order.setMemo(memo);
				// Unlike the seat branch below, this call is not wrapped in a try, so an exception
				// here reaches the caller instead of becoming a message.
				order = seatService.createOfflineOrder(order, opUserId, ConfigItem.BOOK_TYPE_SINGLE, offlineDeviceId,
						offlineOrderId);
				orderId = order.getId();
			}
		} else {
			// A seat that already has orders reuses the first one returned, so a second device
			// ordering for the same seat adds to the same order.
			Order[] orders = seatService.getSeatOrders(seatId);
			if (orders != null && orders.length != 0) {
				order = orders[0];
				orderId = order.getId();
			} else {
				Seat seat = baseService.get(Seat.class, seatId);
				// An unknown seat id ends the send with a message and a null order; no instances
				// are processed.
				if (seat == null) {
					messages.add("您点菜的座位不存在！");
					return new SendResult(null, null, messages);
				}

				// Catching Throwable turns any failure while opening the order into a returned
				// message rather than an exception.
				try {
					Order requestOrder = new Order();
					requestOrder.setAreaId(seat.getAreaId());
					requestOrder.setSeatId(seat.getId());
					requestOrder.setOpenTime(System.currentTimeMillis());
					requestOrder.setIsPrint(isPrint ? Base.TRUE : Base.FALSE);
					requestOrder.setIsHide(Base.FALSE);
					requestOrder.setIsWait(isWait ? Base.TRUE : Base.FALSE);
					requestOrder.setOpUserId(opUserId);
					requestOrder.setWorkerId(opUserId);
					requestOrder.setPeopleCount(peopleCount);
					requestOrder.setMenuTimeId(menuTimeId);
					requestOrder.setOrderKind(Order.KIND_NORMAL);
					requestOrder.setMemo(memo);
					order = seatService.createOfflineOrder(requestOrder, opUserId, ConfigItem.BOOK_TYPE_SINGLE,
							offlineDeviceId, offlineOrderId);
					orderId = order.getId();
				} catch (Throwable e) {
					logger.error("sendInstancesIntenal(String, String, String, List<Instance>, String, Integer, boolean, boolean,List<String>, String, String) - 保存订单出错!", e);
					messages.add(e.getMessage());
					return new SendResult(null, null, messages);
				}
			}
		}

		return addInstancesToOrder(offlineDeviceId, instances, isWait, messages, opUserId, orderId, order);
	}

	/**
	 * For each instance it stamps order, operator, wait flag and time, then adds it only if no
	 * OfflineInstance row exists for this device and its device-side id. Already-mapped instances
	 * are skipped but still listed in offlineIds, so the device can treat them as delivered.
	 * Example: A and B are sent, A was recorded earlier, so only B is added and offlineIds is [A,
	 * B]. Newly added instances are confirmed together at the end.
	 */
	private SendResult addInstancesToOrder(String offlineDeviceId, List<Instance> instances, boolean isWait, List<String> messages, String opUserId,
	                                       String orderId,
	                                       Order order) {
		List<String> offlineIds = new ArrayList<String>();
		List<Instance> sendSuccessInstances = new ArrayList<Instance>();

		for (Instance ins : instances) {
			ins.setOrderId(orderId);
			ins.setWorkerId(opUserId);
			ins.setOpUserId(opUserId);
			ins.setIsWait(isWait ? Base.TRUE : Base.FALSE);
			ins.setCreateTime(System.currentTimeMillis());
			// The device-side id is kept before clearing it, so the server assigns a new id on add
			// while the mapping below can still link the two.
			String offlineInsId = ins.getId();
			ins.setId(null);

			try {

				QueryBuilder qb = new QueryBuilder();
				qb.eq("OFFLINEDEVICEID", offlineDeviceId);
				qb.eq("OFFLINEINSTANCEID", offlineInsId);
				// A count of zero means this device has not sent this instance before.
				int count = baseService.count(OfflineInstance.class, qb);

				if (count == 0) {
					if (ins.isChild()) {
						// The parent id arrives as the device's id; it is translated through the
						// mapping, and when no row is found the id is used unchanged.
						String parentId = ins.getParentId();

						QueryBuilder qb1 = new QueryBuilder();
						qb1.eq("OFFLINEDEVICEID", offlineDeviceId);
						qb1.eq("OFFLINEINSTANCEID", parentId);
						List<OfflineInstance> parentIns = baseService.query(OfflineInstance.class, qb1);
						if (parentIns != null && !parentIns.isEmpty()) {
							parentId = parentIns.iterator().next().getInstanceId();
						}
						// Child items of a suit are added either as a custom-priced item or as a
						// menu item, depending on the child's kind.
						if (Instance.KIND_SELF.equals(ins.getKind())) {
							ins = suitMenuService.addSelfChildInstanceWithPrice(parentId, ins.getName(),
									ins.getNum(), ins.getUnit(), ins.getAccountNum(), ins.getAccountUnit(), ins.getPrice(), ins.getKindMenuId(),
									ins.getTaste(), ins.getMemo(), ins.getProdPlanId(), opUserId, opUserId);
						} else {
							ins = suitMenuService.addChildInstance(parentId, ins.getMenuId(),
									ins.getNum(), ins.getAccountNum(), ins.getSpecDetailId(), ins.getMakeId(), ins.getMakeName(), ins.getTaste(), true,
									opUserId, opUserId);
						}
					} else if (Instance.KIND_NORMAL.equals(ins.getKind())) {
						if (ins.isGive()) {
							orderService.addGiveInstance(ins, true, opUserId);
						} else {
							orderService.addInstance(ins, true, opUserId);
						}
					} else if (Instance.KIND_SELF.equals(ins.getKind())) {
						ins = selfMenuService.addSelfInstance(orderId, ins.getName(),
								ins.getNum(), ins.getUnit(), ins.getAccountNum(), ins.getAccountUnit(), ins.getPrice(),
								ins.getIsRatio(), ins.getKindMenuId(), ins.getTaste(), ins.getMemo(),
								ins.getProdPlanId(), opUserId, opUserId);

					} else if (Instance.KIND_SUIT.equals(ins.getKind())) {
						ins = suitMenuService
								.addParentSuit(orderId, ins.getMenuId(),
										ins.getNum(), ins.getTaste(), false, true, opUserId,
										opUserId);
					} else {
						// An unrecognised kind is skipped with no message and no mapping, and its
						// id is left out of offlineIds, so the device does not see it as accepted.
						continue;
					}

					// Recording the mapping only after a successful add is what makes a later
					// resend of the same instance count as one and be skipped.
					OfflineInstance offlineIns = new OfflineInstance();
					offlineIns.setOfflineDeviceId(offlineDeviceId);
					offlineIns.setOfflineInstanceId(offlineInsId);
					offlineIns.setInstanceId(ins.getId());
					offlineIns.setOrderId(orderId);
					baseService.save(offlineIns);
					sendSuccessInstances.add(ins);
				}
				offlineIds.add(offlineInsId);
			} catch (Throwable e) {
				logger.error("sendInstances(String, List<Instance>, boolean, List<String>, String, String, Order) - 发送失败!", e);
				messages.add(String.format("%s发送失败,失败原因:%s", ins.getName(), e.getMessage()));
			}
		}

		try {
			// Only instances added in this call are confirmed, in a single confirmInstances call;
			// if nothing new was added, no confirm call is made.
			if (!sendSuccessInstances.isEmpty()) {
				List<String> ids = new ArrayList<String>();
				List<Integer> lastVers = new ArrayList<Integer>();
				for (Instance instance : sendSuccessInstances) {
					ids.add(instance.getId());
					lastVers.add(instance.getLastVer());
				}
				orderService.confirmInstances(ids.toArray(new String[ids.size()]), null, opUserId);
			}
			return new SendResult(order, offlineIds, messages);
		} catch (Throwable e) {
			logger.error("sendInstances(String, List<Instance>, boolean, List<String>, String, String, Order) - 发送失败!", e);
			messages.add(new StringBuilder("确认下单失败,失败原因:").append(e.getMessage()).toString());
			return new SendResult(order, offlineIds, messages);
		}
	}

	/**
	 * Adds instances to an existing order after a shop login; a login failure or unknown order id
	 * returns only a message, with null order and ids.
	 */
	@Override
	public final SendResult sendAddInstances2(String offlineDeviceId,
	                                          String orderId,
	                                          List<Instance> instances,
	                                          boolean isWait, boolean isPrint,
	                                          String shopId, String shopKey) {
		logger.debug("sendAddInstances(String, String, String List<Instance>, boolean, boolean, String, String) - start");

		List<String> messages = new ArrayList<String>();
		LoginResult loginResult = systemService.loginByShop(null, shopId, shopKey);
		if (!loginResult.isSussess()) {
			messages.add(loginResult.getMessage());
			SendResult sendResult = new SendResult(null, null, messages);
			return sendResult;
		}

		String opUserId = loginResult.getUser().getId();
		Platform.setCurrentUser(opUserId);

		Order order = baseService.get(Order.class, orderId);
		if (order == null) {
			messages.add("您点菜的订单不存在！");
			return new SendResult(null, null, messages);
		}
		// The order is written back only when the print flag changes: with isPrint true and a
		// stored Base.FALSE, the flag becomes Base.TRUE and update runs; if it already matches, no
		// update is made.
		Short toPrint = isPrint ? Base.TRUE : Base.FALSE;
		if (!toPrint.equals(order.getIsPrint())) {
			order.setIsPrint(toPrint);
			baseService.update(order);
		}

		SendResult sendResult = addInstancesToOrder(offlineDeviceId, instances, isWait, messages, opUserId, orderId, order);

		logger.debug("sendAddInstances(String, String, String List<Instance>, boolean, boolean, String, String) - end");
		return sendResult;
	}

	/**
	 * Same flow as sendInstances2 without the shop login: the given operator id is used as it
	 * stands.
	 */
	@Override
	public final SendResult sendInstancesWithOpUserId2(String offlineDeviceId,
	                                                   String offlineOrderId,
	                                                   String seatId,
	                                                   List<Instance> instances, String menuTimeId,
	                                                   Integer peopleCount, boolean isWait, boolean isPrint, String memo,
	                                                   String opUserId) {
		logger.debug("sendInstancesWithOpUserId(String, String, String List<Instance>, String, Integer, boolean, boolean, String, String) - start");

		List<String> messages = new ArrayList<String>();
		Platform.setCurrentUser(opUserId);
		SendResult sendResult = sendInstancesInternal(offlineDeviceId, offlineOrderId, seatId, instances, menuTimeId, peopleCount, isWait, isPrint, messages, memo,
				opUserId);
		logger.debug("sendInstancesWithOpUserId(String, String, String List<Instance>, String, Integer, boolean, boolean, String, String) - end");
		return sendResult;

	}

	/**
	 * Adds to an existing order as the given operator; the order's print flag is left as stored,
	 * and isWait is applied to each new instance.
	 */
	@Override
	public final SendResult sendAddInstancesWithOpUserId2(String offlineDeviceId,
	                                                      String orderId,
	                                                      List<Instance> instances,
	                                                      boolean isWait, String opUserId) {
		logger.debug("sendAddInstancesWithOpUserId(String, String, List<Instance>, boolean, boolean, String) - start");
		List<String> messages = new ArrayList<String>();
		Platform.setCurrentUser(opUserId);

		Order order = baseService.get(Order.class, orderId);

		SendResult sendResult = addInstancesToOrder(offlineDeviceId, instances, isWait, messages, opUserId, orderId, order);

		logger.debug("sendAddInstancesWithOpUserId(String, String, List<Instance>, boolean, boolean, String) - end");
		return sendResult;
	}
}
