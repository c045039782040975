/*
 * Backs the kitchen-side screens and printers for dish add-bills (InstanceGetBill rows): it lists
 * confirmed bills that no pantry card has claimed yet, grouped by order, binds a bill to a pantry
 * card or ends it by hand, and moves bills along when an order changes seat, is merged or is paid.
 * It also builds the pipe-delimited print line for one bill, and turns MsgBill event rows into
 * KitchenMessage lists, either for the last 30 minutes or incrementally after a caller-held time
 * cursor. All persistence goes through baseDAO with a fresh QueryBuilder per query. The class
 * default transaction is read-only, and methods that write override it. One DateFormat and one
 * NumberFormat are shared by every call and are used only inside synchronized blocks.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.bo.Page;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.kitchen.vo.KitchenMessageResult;
import com.elnolin.eatery.produce.bo.ProducePlan;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IKitchenService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IKitchenDAO;
import com.elnolin.eatery.server.vo.InstanceGetBillVO;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.KitchenMessage;
import com.elnolin.eatery.vo.KitchenResult;
import com.elnolin.eatery.vo.KitchenWaitOrders;
import com.elnolin.eatery.vo.OrderKitchen;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.PrintBill;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.kitchen.bo.InstanceGetBill;
import com.elnolin.kitchen.bo.InstanceGetOp;
import com.elnolin.kitchen.bo.MsgBill;
import com.elnolin.kitchen.bo.Pantry;
import com.elnolin.kitchen.bo.SeatPantryCard;
import com.elnolin.query.QueryBuilder;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * 厨房打印Service实现类
 *
 */
@Service("kitchenServiceImpl")
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class KitchenServiceImpl implements IKitchenService {

	/**
	 * Used only by getPrintMessage, for debug tracing of each bill id and of the finished message.
	 */
	private static final Logger			   logger							= LoggerFactory.getLogger(KitchenServiceImpl.class);

	/**
	 * SimpleDateFormat keeps mutable state and this one instance is shared by all calls on the
	 * singleton service, so getPrintMessage formats inside a synchronized block on it; the pattern
	 * prints month-day and 24-hour hour:minute.
	 */
	private static final DateFormat			dateFormat					= new SimpleDateFormat("MM-dd HH:mm");// 操作时间

	/**
	 * Shared the same way and likewise formatted only under synchronization; "#.##" keeps at most
	 * two decimals and drops trailing zeros, so 8.0 prints as 8, 12.5 as 12.5 and 3.456 as 3.46.
	 */
	private static final NumberFormat	   numberFormat = new DecimalFormat("#.##");// 金额

	/**
	 * Generic get, query, count, save, update and delete for every entity this service touches.
	 */
	@Autowired(required = true)
	private IBaseDAO			 baseDAO;				// 基础ORM

	/**
	 * Called only for clearPantryCard in relateInstanceGetBill.
	 */
	@Autowired(required = true)
	private IKitchenDAO		 kitchenDAO;		// 厨房打印ORM

	/**
	 * Each call creates a new builder bound to one entity type; conditions accumulate on it, so a
	 * builder reused after a count keeps the same filter.
	 */
	@Autowired(required = true)
	private IQueryBuilderFactory queryBuilderFactory;	// 查询对象

	/**
	 * Resolves message keys into templates for the current language, shop kind and entity taken
	 * from Platform.
	 */
	@Autowired(required = true)
	private IMapService			mapService;


	/**
	 * Counts every waiting bill (confirmed, no pantry card, positive real quantity, optionally one
	 * pantry point), then loads the oldest of them, groups them by order and returns whole orders
	 * until the running bill count reaches 20. The count covers all waiting bills, while the list
	 * is cut off by the 0, 40 query bounds and the 20-bill cap.
	 */
	@Override
	public KitchenWaitOrders queryKitchOrders(String pantryPointId) {

		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);

		if (!StringUtil.isEmpty(pantryPointId)) {
			qb.eq("PANTRYPOINTID", pantryPointId);
		}
		qb.eq("STATUS", InstanceGetBill.STATUS_CONFIRM);
		qb.isNull("PANTRYCARD");

		// Rows whose real quantity is zero or negative are excluded here and in the count below.
		qb.gt("REALNUM", 0.);
		// 查询未配餐的实例加单数量
		int waitNum = this.baseDAO.count(InstanceGetBill.class, qb);

		// 查询点单
		qb.orderByAsc("CREATETIME");// 按创建时间升序查询
		// The ordering is added to the builder that already holds the count's conditions, so the
		// list and waitNum use the same filter.
		List<InstanceGetBill> list = this.baseDAO.queryForList(InstanceGetBill.class, qb, 0, 40);

		if (list == null || list.isEmpty()) {
			// With no matching rows the caller gets null, not an empty KitchenWaitOrders.
			return null;
		}

		List<OrderKitchen> orders = new ArrayList<OrderKitchen>();
		// Keyed by order id, so all bills of one order share one OrderKitchen, while the list
		// keeps orders in the order their oldest bill appeared.
		Map<String, OrderKitchen> orderMaps = new HashMap<String, OrderKitchen>();

		for (InstanceGetBill bill : list) {
			if (!orderMaps.containsKey(bill.getOrderId())) {
				// Only one Order fetch per distinct order id, not one per bill.
				Order order = this.baseDAO.get(Order.class, bill.getOrderId());
				OrderKitchen kitchenOrder = new OrderKitchen(order);
				orders.add(kitchenOrder);
				orderMaps.put(bill.getOrderId(), kitchenOrder);
			}

			orderMaps.get(bill.getOrderId()).addInstanceGetBill(bill);
		}

		// 累计实例加单达到20条后停止取点单
		int maxCount = 0;

		List<OrderKitchen> retOrders = new ArrayList<OrderKitchen>();

		// Whole orders are never split. Example: orders holding 8, 9 and 5 bills give running
		// totals 8, 17 and 22; the third order is still added, and only then does the loop stop,
		// so the total can exceed 20.
		for (OrderKitchen ko : orders) {
			maxCount += ko.getInstanceGetBills().size();
			retOrders.add(ko);

			if (maxCount >= 20) {
				break;
			}
		}

		return new KitchenWaitOrders(waitNum, retOrders);
	}

	/**
	 * Binds a pantry card to one bill. Checks run in this order: bill exists, is valid with
	 * non-zero quantity, has exactly STATUS_CONFIRM, the card is free or isReplace is set, the
	 * order exists, and the order has STATUS_COMMON. Only after all of them pass are the card's
	 * bindings to other seats removed, a binding to this order's seat ensured, an ACTION_RELATIVE
	 * op recorded and the bill updated.
	 */
	@Override
	@Transactional(readOnly = false)
	public KitchenResult relateInstanceGetBill(String instanceGetBillId, String pantryCard, boolean isReplace) {

		InstanceGetBill instanceGetBill = this.baseDAO.get(InstanceGetBill.class, instanceGetBillId);

		if (instanceGetBill == null) {
			return new KitchenResult(false, true, false, "MULTI_000901");
		}
		// A quantity within 1e-05 of zero counts as zero, so 0.000001 is rejected the same as 0.
		if (!Base.TRUE.equals(instanceGetBill.getIsValid()) || Math.abs(instanceGetBill.getRealNum() - 0.) < 1e-05) {
			// 实例加单无效
			return new KitchenResult(false, true, false, "MULTI_000750");
		}
		// This check accepts only the confirmed status, while relateInstanceGetBillByHand accepts
		// any status below STATUS_END.
		if (!InstanceGetBill.STATUS_CONFIRM.equals(instanceGetBill.getStatus())) {
			// 实例加单无效
			return new KitchenResult(false, true, false, "MULTI_000749");
		}

		// 查找是否存在同样的
		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);

		// Finds other open bills (status below STATUS_END, positive quantity) that already carry
		// this card, excluding the bill being bound.
		qb.eq("PANTRYCARD", pantryCard);
		qb.lt("STATUS", InstanceGetBill.STATUS_END);
		qb.gt("REALNUM", 0.);
		qb.ne("ID", instanceGetBillId);

		List<InstanceGetBill> ars = this.baseDAO.query(InstanceGetBill.class, qb);
		// When the card is taken and isReplace is false, nothing is written; the message is the
		// MULTI_000756 template filled with the first holder's menu name, and the caller can
		// repeat the call with isReplace set to go ahead.
		if (!isReplace && ars != null && !ars.isEmpty()) {
			InstanceGetBill replaceBill = ars.iterator().next();
			String template = new String(mapService.getSourceValue("MULTI_000756", Platform.getCurrentLanguage(),
					Platform.getCurrentShopKind(), Platform.getEntityId()));
			return new KitchenResult(false, false, false, String.format(template, replaceBill.getMenuName()));
		}

		String orderId = instanceGetBill.getOrderId();
		Order order = this.baseDAO.get(Order.class, orderId);

		if (order == null) {
			// 订单不存在
			return new KitchenResult(false, true, false, "MULTI_000735");
		}

		if (!Order.STATUS_COMMON.equals(order.getStatus())) {
			// 订单状态不正常
			return new KitchenResult(false, true, false, "MULTI_000736");
		}

		// 查看桌子是否存在绑定
		qb = this.queryBuilderFactory.createQueryBuilder(SeatPantryCard.class);

		// Targets the card's bindings to any other seat: when the order has no seat, every binding
		// that has a seat; otherwise every binding to a different seat.
		qb.eq("PANTRYCARD", pantryCard);

		if (StringUtil.isEmpty(order.getSeatId())) {
			qb.isNotNull("SEATID");
		} else {
			qb.ne("SEATID", order.getSeatId());
		}

		List<SeatPantryCard> seatPantryCards = this.baseDAO.query(SeatPantryCard.class, qb);
		if (seatPantryCards != null && !seatPantryCards.isEmpty()) {
			// 将绑定记录删除
			for (SeatPantryCard sp : seatPantryCards) {
				// Each stale binding is deleted with its lastVer passed along with its id.
				this.baseDAO.delete(SeatPantryCard.class, sp.getId(), sp.getLastVer());
			}
		}

		// Runs after the stale seat bindings are deleted and before this bill is given the card.
		this.kitchenDAO.clearPantryCard(pantryCard);

		// 查询绑定关系是否存在
		qb = this.queryBuilderFactory.createQueryBuilder(SeatPantryCard.class);

		// Looks for a binding of this card to the order's own seat, or to no seat when the order
		// has none; one is created only when missing, so repeated binds for the same seat leave a
		// single row.
		qb.eq("PANTRYCARD", pantryCard);

		if (StringUtil.isEmpty(order.getSeatId())) {
			qb.isNull("SEATID");
		} else {
			qb.eq("SEATID", order.getSeatId());
		}

		int count = this.baseDAO.count(SeatPantryCard.class, qb);

		if (count == 0) {

			// 如果关系表不存在，那么绑定关系

			SeatPantryCard sp = new SeatPantryCard();

			sp.setPantryCard(pantryCard);
			sp.setSeatId(order.getSeatId());

			this.baseDAO.save(sp);
		}

		instanceGetBill.setPantryCard(pantryCard);

		// The op is inserted the first time; a later bind of the same bill only refreshes that
		// op's opNum to the current real quantity.
		this.saveInstanceGetOp(instanceGetBill, InstanceGetOp.ACTION_RELATIVE);

		this.baseDAO.update(instanceGetBill);

		return new KitchenResult(true, false, false, null);
	}

	/**
	 * Ends a single bill without a pantry card. It runs the same validity and order checks as
	 * relateInstanceGetBill, but accepts any status below STATUS_END. It then records an
	 * ACTION_END op and sets STATUS_END.
	 */
	@Override
	@Transactional(readOnly = false)
	public KitchenResult relateInstanceGetBillByHand(String instanceGetBillId, boolean notify) {
		InstanceGetBill instanceGetBill = this.baseDAO.get(InstanceGetBill.class, instanceGetBillId);

		if (instanceGetBill == null) {
			return new KitchenResult(false, true, false, "MULTI_000901");
		}
		if (!Base.TRUE.equals(instanceGetBill.getIsValid()) || Math.abs(instanceGetBill.getRealNum() - 0.) < 1e-05) {
			// 实例加单无效
			return new KitchenResult(false, true, false, "MULTI_000750");
		}
		// A null status passes this check.
		if (instanceGetBill.getStatus() != null && instanceGetBill.getStatus() >= InstanceGetBill.STATUS_END) {
			// 实例加单无效
			return new KitchenResult(false, true, false, "MULTI_000749");
		}

		String orderId = instanceGetBill.getOrderId();
		Order order = this.baseDAO.get(Order.class, orderId);

		if (order == null) {
			// 订单不存在
			return new KitchenResult(false, true, false, "MULTI_000735");
		}

		if (!Order.STATUS_COMMON.equals(order.getStatus())) {
			// 订单状态不正常
			return new KitchenResult(false, true, false, "MULTI_000736");
		}

		// For ACTION_END, saveInstanceGetOp inserts an op only when none exists yet and leaves an
		// existing one unchanged.
		this.saveInstanceGetOp(instanceGetBill, InstanceGetOp.ACTION_END);

		instanceGetBill.setStatus(InstanceGetBill.STATUS_END);

		this.baseDAO.update(instanceGetBill);

		return new KitchenResult(true, false, false, null);
	}

	/**
	 * Ends each listed bill in array order with the same checks as relateInstanceGetBillByHand.
	 * The first failing id returns an error result instead of throwing, so bills already ended
	 * earlier in the call remain updated when the transaction commits. A null or empty array
	 * returns success without touching anything.
	 */
	@Override
	@Transactional(readOnly = false)
	public KitchenResult batchRelateInstanceGetBills(String[] instanceGetBillIds, boolean notify) {

		if (instanceGetBillIds != null) {

			for (String instanceGetBillId : instanceGetBillIds) {

				InstanceGetBill instanceGetBill = this.baseDAO.get(InstanceGetBill.class, instanceGetBillId);

				if (instanceGetBill == null) {
					return new KitchenResult(false, true, false, "MULTI_000901");
				}

				// 校验订单是否存在错误
				if (!Base.TRUE.equals(instanceGetBill.getIsValid()) || Math.abs(instanceGetBill.getRealNum() - 0.) < 1e-05) {
					// 实例加单无效
					return new KitchenResult(false, true, false, "MULTI_000750");
				}
				if (instanceGetBill.getStatus() != null && instanceGetBill.getStatus() >= InstanceGetBill.STATUS_END) {
					// 实例加单无效
					return new KitchenResult(false, true, false, "MULTI_000749");
				}

				String orderId = instanceGetBill.getOrderId();
				Order order = this.baseDAO.get(Order.class, orderId);

				if (order == null) {
					// 订单不存在
					return new KitchenResult(false, true, false, "MULTI_000735");
				}

				if (!Order.STATUS_COMMON.equals(order.getStatus())) {
					// 订单状态不正常
					return new KitchenResult(false, true, false, "MULTI_000736");
				}

				this.saveInstanceGetOp(instanceGetBill, InstanceGetOp.ACTION_END);

				instanceGetBill.setStatus(InstanceGetBill.STATUS_END);

				this.baseDAO.update(instanceGetBill);

			}

		}

		return new KitchenResult(true, false, false, null);
	}

	/**
	 * Acts only when exactly one open bill (status below STATUS_END) carries the card; zero or
	 * several such bills give null. The status is raised to action but never lowered. An op for
	 * that action is inserted or its time refreshed. The result wraps the bill with its order's
	 * memo, code and people count.
	 */
	@Override
	@Transactional(readOnly = false)
	public InstanceGetBillVO changeInstanceGetBill(String pantryCard, Short action) {

		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
		qb.eq("PANTRYCARD", pantryCard);
		qb.lt("STATUS", InstanceGetBill.STATUS_END);

		// 只处理有且只有一条记录的情况
		List<InstanceGetBill> arr = this.baseDAO.query(InstanceGetBill.class, qb);

		if (arr != null && arr.size() == 1) {

			InstanceGetBill o = arr.get(0);

			// Example: a bill at status 2 with action 1 keeps status 2, but an op for action 1 is
			// still inserted or refreshed below.
			if (o.getStatus() < action) {
				o.setStatus(action);

				this.baseDAO.update(o);
			}

			qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetOp.class);
			qb.eq("INSTANCEGETBILLID", o.getId());
			qb.eq("ACTION", action);

			List<InstanceGetOp> ops = this.baseDAO.query(InstanceGetOp.class, qb);

			// A new op takes the bill's real quantity; an existing op only gets opTime set to the
			// current millisecond time and keeps its old opNum, unlike saveInstanceGetOp.
			if (ops == null || ops.size() == 0) {
				InstanceGetOp op = new InstanceGetOp();
				op.setInstanceGetBillId(o.getId());
				op.setAction(action);
				op.setOpNum(o.getRealNum());

				this.baseDAO.save(op);
			} else {
				InstanceGetOp op = ops.get(0);
				op.setOpTime(System.currentTimeMillis());
				this.baseDAO.update(op);
			}

			InstanceGetBill bill = o;
			if (bill != null) {
				InstanceGetBillVO vo = new InstanceGetBillVO();
				vo.setInstanceGetBill(bill);
				Order order = this.baseDAO.get(Order.class, bill.getOrderId());
				// If the order is missing, the VO is still returned, with memo, code and people
				// count left unset.
				if (order != null) {
					vo.setMemo(order.getMemo());
					vo.setOrderCode(order.getCode());
					vo.setPeopleCount(order.getPeopleCount());
				}
				return vo;
			} else {
				return null;
			}

		} else {

			return null;

		}
	}

	/**
	 * 保存实例加单操作
	 */
	private void saveInstanceGetOp(InstanceGetBill instanceGetBill, Short action) {

		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetOp.class);
		qb.eq("INSTANCEGETBILLID", instanceGetBill.getId());
		qb.eq("ACTION", action);
		List<InstanceGetOp> ops = this.baseDAO.query(InstanceGetOp.class, qb);

		if (ops == null || ops.isEmpty()) {
			InstanceGetOp op = new InstanceGetOp();
			op.setAction(action);
			op.setInstanceGetBillId(instanceGetBill.getId());
			op.setOpNum(instanceGetBill.getRealNum());

			this.baseDAO.save(op);
		} else if (!InstanceGetOp.ACTION_END.equals(action)) {
			InstanceGetOp op = ops.iterator().next();

			op.setOpNum(instanceGetBill.getRealNum());

			this.baseDAO.update(op);
		}
	}

	/**
	 * Uses the same filter as the waitNum count in queryKitchOrders, so both report the same
	 * number of waiting bills.
	 */
	@Override
	public int countInstanceGetBill(String pantryPointId) {

		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
		if (!StringUtil.isEmpty(pantryPointId)) {
			qb.eq("PANTRYPOINTID", pantryPointId);
		}
		qb.isNull("PANTRYCARD");
		qb.eq("STATUS", InstanceGetBill.STATUS_CONFIRM);
		qb.gt("REALNUM", 0.);

		// 查询未配餐的实例加单数量
		int waitNum = this.baseDAO.count(InstanceGetBill.class, qb);
		return waitNum;
	}

	/**
	 * Reads MsgBill rows from the last 30 minutes, newest first, with the 0, 40 bounds.
	 * Order-level events (seat change, combine, whole-order urgency) appear once per order and
	 * action; because rows come newest first, the newest row is kept. Per-item minus and urgency
	 * rows are merged into one message per order while they fall within 2000 ms of that message's
	 * time. Messages keep the order in which they were first created.
	 */
	@Override
	public List<KitchenMessage> queryKitchMessages(String pantryPointId) {

		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(MsgBill.class);

		Calendar cal = Calendar.getInstance();

		cal.add(Calendar.MINUTE, -30);

		// OPTIME is compared with epoch milliseconds, so the window is the 30 minutes before the
		// call.
		qb.gt("OPTIME", cal.getTimeInMillis());
		qb.orderByDesc("OPTIME");
		List<MsgBill> bills = this.baseDAO.queryForList(MsgBill.class, qb, 0, 40);

		List<KitchenMessage> messages = new ArrayList<KitchenMessage>();

		// 已保存的信息
		Set<String> opKey = new HashSet<String>();

		// 记录桌台加单信息
		Map<String, KitchenMessage> instanceMsgs = new HashMap<String, KitchenMessage>();
		Map<String, KitchenMessage> instanceMsgs2 = new HashMap<String, KitchenMessage>();
		for (MsgBill bill : bills) {

			if (PrintBill.ORDER_CHANGE_SEAT.equals(bill.getAction())) {

				// 换台
				String key = String.format("%s_%d", bill.getOrderId(), bill.getAction());

				if (!opKey.contains(key)) {

					KitchenMessage message = new KitchenMessage();
					message.setType(PrintBill.ORDER_CHANGE_SEAT);

					message.setOpTime(bill.getOpTime());

					Order order = this.baseDAO.get(Order.class, bill.getOrderId());

					message.setOrderCode(order.getCode().toString());

					// Starts as the key MULTI_000814 and is replaced by the current seat's code
					// when the order's seat is found; the old seat only supplies seatName.
					String oldSeatCode = "MULTI_000814";

					if (!StringUtil.isEmpty(bill.getOldSeatId())) {
						Seat oldSeat = this.baseDAO.get(Seat.class, bill.getOldSeatId());

						message.setSeatName(oldSeat.getName());
					}

					// 新桌台
					if (!StringUtil.isEmpty(order.getSeatId())) {
						Seat seat = this.baseDAO.get(Seat.class, order.getSeatId());

						if (seat != null) {
							oldSeatCode = seat.getCode();
						}
					}
					// 桌台名称
					String template = new String(mapService.getSourceValue("MULTI_000770", Platform.getCurrentLanguage(),
							Platform.getCurrentShopKind(), Platform.getEntityId()));
					// The MULTI_000770 template resolved through mapService is filled with that
					// seat code.
					message.setMessage(String.format(template, oldSeatCode));

					messages.add(message);

					opKey.add(key);
				}

			} else if (PrintBill.ORDER_COMBINE.equals(bill.getAction())) {

				// 并单
				String key = String.format("%s_%d", bill.getOldOrderId(), bill.getAction());

				if (!opKey.contains(key)) {

					KitchenMessage message = new KitchenMessage();
					message.setType(PrintBill.ORDER_COMBINE);

					message.setOpTime(bill.getOpTime());

					Order oldOrder = this.baseDAO.get(Order.class, bill.getOldOrderId());

					message.setOrderCode(oldOrder.getCode().toString());

					String oldSeatCode = "MULTI_000814";

					if (!StringUtil.isEmpty(bill.getOldSeatId())) {
						Seat oldSeat = this.baseDAO.get(Seat.class, bill.getOldSeatId());

						message.setSeatName(oldSeat.getName());
					}

					// 新的单据
					Order newOrder = this.baseDAO.get(Order.class, bill.getOrderId());

					// 新单据的桌台
					if (!StringUtil.isEmpty(newOrder.getSeatId())) {
						Seat seat = this.baseDAO.get(Seat.class, newOrder.getSeatId());

						if (seat != null) {
							oldSeatCode = seat.getCode();
						}
					}
					// 桌台名称
					String template = new String(mapService.getSourceValue("MULTI_000599", Platform.getCurrentLanguage(),
							Platform.getCurrentShopKind(), Platform.getEntityId()));
					// Filled with the target order's seat code and the target order's code.
					message.setMessage(String.format(template, oldSeatCode, newOrder.getCode()));

					messages.add(message);

					opKey.add(key);
				}
			} else if (PrintBill.ORDER_URGENCY.equals(bill.getAction())) {

				// 整单催菜
				String key = String.format("%s_%d", bill.getOrderId(), bill.getAction());

				if (!opKey.contains(key)) {

					KitchenMessage message = new KitchenMessage();
					message.setType(PrintBill.ORDER_URGENCY);

					message.setOpTime(bill.getOpTime());

					Order order = this.baseDAO.get(Order.class, bill.getOrderId());

					message.setOrderCode(order.getCode().toString());

					// 桌台
					if (!StringUtil.isEmpty(order.getSeatId())) {
						Seat seat = this.baseDAO.get(Seat.class, order.getSeatId());

						message.setSeatName(seat.getName());
					}
					// The key MULTI_001004 itself is stored as the text; it is not resolved
					// through mapService here.
					message.setMessage("MULTI_001004");

					messages.add(message);

					opKey.add(key);
				}
			} else if (PrintBill.INSTANCE_MINUS.equals(bill.getAction())) {

				// Order id alone is the key; minus and item-urgency rows use separate maps, so the
				// two kinds never merge with each other.
				String key = bill.getOrderId();

				// 加减单
				Instance instance = this.baseDAO.get(Instance.class, bill.getInstanceId());

				StringBuilder sb = new StringBuilder();

				// 减单标识
				sb.append(instance.getName()).append(bill.getBuyNumber()).append(instance.getUnit());

				if (!StringUtil.isEmpty(instance.getAccountUnit()) && instance.getAccountUnit().equals(instance.getUnit())) {
					sb.append("(").append(bill.getAccountNumber()).append(instance.getAccountUnit()).append(")");
				}

				KitchenMessage message = instanceMsgs.get(key);

				// The window is measured from the message's own time, which is its first row's
				// time. Example, newest first: rows at 12500, 11500 and 10400 ms; the message is
				// created at 12500, 11500 joins (gap 1000), and 10400 (gap 2100) starts a new
				// message that replaces the map entry.
				if (message != null && Math.abs(message.getOpTime() - bill.getOpTime()) < 2000) {
					message.addMessage(sb.toString());
				} else {
					// The order is looked up through the instance's order id, while grouping uses
					// the MsgBill's order id.
					Order order = this.baseDAO.get(Order.class, instance.getOrderId());

					message = new KitchenMessage();

					message.setOrderCode(order.getCode().toString());

					if (!StringUtil.isEmpty(order.getSeatId())) {
						Seat seat = this.baseDAO.get(Seat.class, order.getSeatId());

						message.setSeatName(seat.getName());
					}

					message.setOpTime(bill.getOpTime());
					message.setType(PrintBill.INSTANCE_MINUS);

					message.setMessage(sb.toString());

					instanceMsgs.put(key, message);

					messages.add(message);
				}

			} else if (PrintBill.INSTANCE_URGENCY.equals(bill.getAction())) {
				String key = bill.getOrderId();

				// 催菜
				Instance instance = this.baseDAO.get(Instance.class, bill.getInstanceId());

				StringBuilder sb = new StringBuilder();

				// 催菜标识
				sb.append(instance.getName());

				KitchenMessage message = instanceMsgs2.get(key);

				if (message != null && Math.abs(message.getOpTime() - bill.getOpTime()) < 2000) {
					message.addMessage(sb.toString());
				} else {

					Order order = this.baseDAO.get(Order.class, instance.getOrderId());

					message = new KitchenMessage();

					message.setOrderCode(order.getCode().toString());

					if (!StringUtil.isEmpty(order.getSeatId())) {
						Seat seat = this.baseDAO.get(Seat.class, order.getSeatId());

						message.setSeatName(seat.getName());
					}

					message.setOpTime(bill.getOpTime());
					message.setType(PrintBill.INSTANCE_URGENCY);

					message.setMessage(sb.toString());

					instanceMsgs2.put(key, message);

					messages.add(message);
				}
			}
		}

		// build runs only after grouping, so merged lines are part of each finished message.
		for (KitchenMessage kitchenMessage : messages) {
			kitchenMessage.build();
		}

		return messages;
	}

	/**
	 * Every pantry, sorted by name.
	 */
	@Override
	public List<Pantry> getPantrys() {
		QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(Pantry.class);

		builder.orderByAsc("NAME");

		return this.baseDAO.query(Pantry.class, builder);
	}

	/**
	 * Copies the new seat's name onto every open bill of the order (status below STATUS_END,
	 * positive quantity). An empty seat id or a missing seat writes null, which clears the stored
	 * name. Nothing is read or written when the order has no open bills.
	 */
	@Override
	@Transactional(readOnly = false)
	public void changeInstanceGetBillSeat(String orderId, String newSeatId) {
		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
		qb.lt("STATUS", InstanceGetBill.STATUS_END);
		qb.gt("REALNUM", 0.);
		qb.eq("ORDERID", orderId);

		List<InstanceGetBill> ibs = this.baseDAO.query(InstanceGetBill.class, qb);
		if (ibs != null && !ibs.isEmpty()) {

			String seatName = null;

			if (!StringUtil.isEmpty(newSeatId)) {
				Seat newSeat = this.baseDAO.get(Seat.class, newSeatId);

				if (newSeat != null) {
					seatName = newSeat.getName();
				}
			}

			for (InstanceGetBill item : ibs) {

				InstanceGetBill ib = item;

				ib.setSeatName(seatName);

				this.baseDAO.update(ib);

			}
		}
	}

	/**
	 * Moves the old order's open bills to the new order and stamps them with the new order's seat
	 * name. The new order is looked up only when there is at least one bill to move; if it is
	 * missing, BizException MULTI_000825 is thrown before any bill is updated.
	 */
	@Override
	@Transactional(readOnly = false)
	public void mergeOrder(String oldOrderId, String newOrderId) {

		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
		qb.lt("STATUS", InstanceGetBill.STATUS_END);
		qb.gt("REALNUM", 0.);
		qb.eq("ORDERID", oldOrderId);

		List<InstanceGetBill> ibs = this.baseDAO.query(InstanceGetBill.class, qb);
		if (ibs != null && !ibs.isEmpty()) {

			Order newOrder = this.baseDAO.get(Order.class, newOrderId);

			if (newOrder == null) {
				// 订单不存在
				throw new BizException("MULTI_000825");
			}

			String seatName = null;

			if (!StringUtil.isEmpty(newOrder.getSeatId())) {
				Seat newSeat = this.baseDAO.get(Seat.class, newOrder.getSeatId());

				if (newSeat != null) {
					seatName = newSeat.getName();
				}
			}

			for (InstanceGetBill item : ibs) {

				InstanceGetBill ib = item;

				ib.setOrderId(newOrderId);
				ib.setSeatName(seatName);

				this.baseDAO.update(ib);

			}
		}
	}

	/**
	 * Sums the real account numbers of the instance's open bills. If the sum differs from
	 * newNumber by more than 0.00001, the whole difference is pushed onto the last bill in query
	 * order through its origin account number, and then its real account number is refreshed.
	 * Example: bills of 2 and 3 (sum 5) with newNumber 4 change the last bill's origin from 3 to
	 * 2.
	 */
	public void updateInstanceNumber(String instanceId, Double newNumber) {
		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
		qb.lt("STATUS", InstanceGetBill.STATUS_END);
		qb.gt("REALNUM", 0.);
		qb.eq("INSTANCEID", instanceId);

		InstanceGetBill ib = null;

		Double num = 0d;

		List<InstanceGetBill> ibs = this.baseDAO.query(InstanceGetBill.class, qb);
		if (ibs != null && !ibs.isEmpty()) {

			for (InstanceGetBill item : ibs) {

				// After the loop, ib is the last bill returned, and it alone absorbs the
				// difference.
				ib = item;

				num += ib.getRealAccountNum();
			}

			if (Math.abs(newNumber - num) > 0.00001) {

				ib.setOriginAccountNum(NumberUtils.round(ib.getOriginAccountNum() + newNumber - num));

				ib.refreshRealAccountNum();

				this.baseDAO.update(ib);
			}

		}
	}

	/**
	 * Every bill of the order, whatever its status or quantity.
	 */
	@Override
	public List<InstanceGetBill> getOrderInstanceGetBills(String orderId) {
		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);

		qb.eq("ORDERID", orderId);

		return this.baseDAO.query(InstanceGetBill.class, qb);
	}

	/**
	 * The bill's ops in ascending operation time.
	 */
	@Override
	public List<InstanceGetOp> getInstanceGetOps(String instanceGetBillId) {
		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetOp.class);

		qb.eq("INSTANCEGETBILLID", instanceGetBillId);
		qb.orderByAsc("OPTIME");

		return this.baseDAO.query(InstanceGetOp.class, qb);
	}

	/**
	 * Marks each open bill of the order STATUS_END_PAY and always inserts a new op for it, whose
	 * action is that same status constant and whose opNum is the real quantity; unlike
	 * saveInstanceGetOp, nothing checks for an existing op.
	 */
	@Override
	@Transactional(readOnly = false)
	public void endOrder(String orderId) {
		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
		qb.lt("STATUS", InstanceGetBill.STATUS_END);
		qb.gt("REALNUM", 0.);
		qb.eq("ORDERID", orderId);

		List<InstanceGetBill> ibs = this.baseDAO.query(InstanceGetBill.class, qb);

		for (InstanceGetBill item : ibs) {

			item.setStatus(InstanceGetBill.STATUS_END_PAY);

			this.baseDAO.update(item);

			InstanceGetOp op = new InstanceGetOp();

			op.setAction(InstanceGetBill.STATUS_END_PAY);
			op.setInstanceGetBillId(item.getId());
			op.setOpNum(item.getRealNum());

			this.baseDAO.save(op);
		}
	}

	/**
	 * Pages open, non-waiting bills created more than minutesAgo minutes before now, oldest first,
	 * optionally for one pantry point. Example: with minutesAgo 5 only bills older than five
	 * minutes are included, and 0 includes everything created before the call. refreshUsedTime is
	 * called on each returned record before the page goes back.
	 */
	@Override
	public Page<InstanceGetBill> getPageInstanceGetBills(String pantryPointId, int minutesAgo, int offset, int limit) {

		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);
		qb.lt("STATUS", InstanceGetBill.STATUS_END);
		qb.gt("REALNUM", 0.);

		if (!StringUtil.isEmpty(pantryPointId)) {
			qb.eq("PANTRYPOINTID", pantryPointId);
		}
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, 0 - minutesAgo);
		// 排除分时点菜信息
		qb.eq("ISWAIT", Base.FALSE);
		// 分时
		qb.lt("CREATETIME", cal.getTimeInMillis());

		qb.orderByAsc("CREATETIME");

		Page<InstanceGetBill> records = this.baseDAO.query(InstanceGetBill.class, qb, offset, limit);

		List<InstanceGetBill> ibs = records.getRecords();
		if (ibs != null && !ibs.isEmpty()) {

			for (InstanceGetBill item : ibs) {

				item.refreshUsedTime();
			}

		}

		return records;
	}

	@Override
	public String getPrintMessage(String instanceGetBillId) {
		logger.debug("getPrintMessage(String) - start instanceGetBillId = {}", instanceGetBillId);
		InstanceGetBill instanceGetBill = this.baseDAO.get(InstanceGetBill.class, instanceGetBillId);

		// Only an explicit Base.FALSE counts as deleted; a null isValid still prints.
		if (instanceGetBill == null || Base.FALSE.equals(instanceGetBill.getIsValid())) {
			logger.debug("getPrintMessage(String) - end instanceGetBillId = {} 已经删除，不出单", instanceGetBillId);
			return null;
		}

		Order order = this.baseDAO.get(Order.class, instanceGetBill.getOrderId());

		StringBuilder sb = new StringBuilder();
		// 消息类型
		sb.append("10|");

		if (!StringUtil.isEmpty(instanceGetBill.getAreaId())) {
			Area area = this.baseDAO.get(Area.class, instanceGetBill.getAreaId());

			if (area != null) {
				sb.append(area.getName()).append("-");
			}
		}

		if (!StringUtil.isEmpty(instanceGetBill.getSeatName())) {
			sb.append(instanceGetBill.getSeatName());
		}

		// Area name and seat name share one field, joined by "-" only when the area is found.
		sb.append("|").append(order.getPeopleCount()).append("|").append(order.getCode()).append("|");

		// The real quantity, unit and (when the units match) the real account number and account
		// unit are written with no separator between them, for example 2.0kg followed directly by
		// 1.5kg.
		sb.append(instanceGetBill.getRealNum()).append(instanceGetBill.getUnit());
		if (!StringUtil.isEmpty(instanceGetBill.getAccountUnit()) && instanceGetBill.getAccountUnit().equals(instanceGetBill.getUnit())) {
			sb.append(instanceGetBill.getRealAccountNum()).append(instanceGetBill.getAccountUnit());
		}
		sb.append("|");

		if (Base.TRUE.equals(instanceGetBill.getIsWait())) {
			// The MULTI_000584 key is prefixed to the menu name in the same field, not written as
			// a separate field.
			sb.append("MULTI_000584");
		}

		sb.append(instanceGetBill.getMenuName()).append("|");

		// 做法
		appendSegment(sb, instanceGetBill.getMakeName());

		// 规格
		appendSegment(sb, instanceGetBill.getSpecName());

		// 口味
		appendSegment(sb, instanceGetBill.getTaste());
		// 备注
		appendPipeSegment(sb, order.getMemo());

		Calendar cal = Calendar.getInstance();

		// 转菜时间
		String opTimeText;
		// The time printed is the moment of printing, not the bill's creation or operation time.
		synchronized (dateFormat) {
			opTimeText = dateFormat.format(cal.getTime());
		}
		appendPipeSegment(sb, opTimeText);

		String pantryPointName = null;

		if (!StringUtil.isEmpty(instanceGetBill.getPantryPointId())) {
			Pantry pantry = this.baseDAO.get(Pantry.class, instanceGetBill.getPantryPointId());
			if (pantry != null) {
				pantryPointName = pantry.getName();
			}
		}

		// 档口名称
		appendPipeSegment(sb, pantryPointName);

		String prodPlanName = null;

		if (!StringUtil.isEmpty(instanceGetBill.getProdPlanId())) {
			ProducePlan plan = this.baseDAO.get(ProducePlan.class, instanceGetBill.getProdPlanId());

			if (plan != null) {
				prodPlanName = plan.getName();
			}
		}

		// 加工部
		appendPipeSegment(sb, prodPlanName);

		// 小项信息
		Instance instance = this.baseDAO.get(Instance.class, instanceGetBill.getInstanceId());
		// A child item writes its parent's name and then two empty price fields. If that parent
		// row is not found, only the two empty price fields are written.
		if (instance != null && StringUtils.isNotEmpty(instance.getParentId())) {
			Instance parent = this.baseDAO.get(Instance.class, instance.getParentId());
			if (parent != null) {
				appendPipeSegment(sb, parent.getName());
			}
			// 单价
			sb.append("|");
			// 总价
			sb.append("|");
		} else if (instance != null) {
			sb.append("|");
			// Total is price times real account number. Example: price 12.5 and account number 3
			// print as 12.5 and 37.5.
			Double price = instance.getPrice();
			String priceText;
			String totalText;
			synchronized (numberFormat) {
				priceText = numberFormat.format(price);
				totalText = numberFormat.format(price * instanceGetBill.getRealAccountNum());
			}
			// 单价
			appendPipeSegment(sb, priceText);
			// 总价
			appendPipeSegment(sb, totalText);
		} else {
			// Without an instance, three empty item fields are written, matching the field count
			// of the priced case.
			sb.append("|");
			// 单价
			sb.append("|");
			// 总价
			sb.append("|");
		}

		// 服务员
		if (StringUtils.isNotBlank(instanceGetBill.getWorkerId())) {
			User user = baseDAO.get(User.class, instanceGetBill.getWorkerId());
			if (user != null) {
				sb.append(user.getName());
			}
			sb.append("|");
		} else {
			sb.append("|");
		}
		logger.debug("getPrintMessage(String) - end instanceGetBillId = {} ; msg = {}", instanceGetBillId, sb.toString());
		return sb.toString();
	}

	/**
	 * Appends the value only when it is non-empty and always appends the "|" terminator, so null
	 * or empty input yields an empty field.
	 */
	private static void appendSegment(StringBuilder sb, String str) {
		if (!StringUtil.isEmpty(str)) {
			sb.append(str);
		}
		sb.append("|");
	}

	/**
	 * Same rule: the value when non-empty, then always "|".
	 */
	private static void appendPipeSegment(StringBuilder sb, String str) {
		if (!StringUtil.isEmpty(str)) {
			sb.append(str);
		}
		sb.append("|");
	}

	/**
	 * A null or empty card returns null. The card is trimmed before matching, and bills of every
	 * status are returned, oldest first.
	 */
	@Override
	public List<InstanceGetBill> queryInstanceGetBills(String pantryCard) {
		if (StringUtils.isEmpty(pantryCard)) {
			return null;
		}

		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);

		qb.eq("PANTRYCARD", StringUtils.trimToEmpty(pantryCard));

		qb.orderByAsc("CREATETIME");

		return this.baseDAO.query(InstanceGetBill.class, qb);
	}

	/**
	 * Returns null when userId is blank. Otherwise it pages the bills this user operated on,
	 * optionally for one pantry point and filtered by the opUserId text against menu name or
	 * pantry card. Only bills with status above 1 or with a card are kept, and they are ordered by
	 * newest operation time first.
	 */
	@Override
	public Page<InstanceGetBill> queryOperatedInstanceGetBill(String pantryPointId, String opUserId, int pageIndex, int pageSize,
			String userId) {

		// 如果已经配菜不显示未配菜的信息

		if (StringUtils.isNotBlank(userId)) {

			QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(InstanceGetBill.class);

			// 当前用户
			qb.eq("OPUSERID", userId);

			if (StringUtils.isNotBlank(pantryPointId)) {
				qb.eq("PANTRYPOINTID", pantryPointId);
			}

			if (StringUtils.isNotBlank(opUserId)) {
				// 转义单引号，防止拼接SQL注入
				String keyword = StringUtils.replace(opUserId, "'", "''");
				qb.addSql(new StringBuilder("(MENUNAME like '%").append(keyword).append("%' or PANTRYCARD like '%").append(keyword)
						.append("%')").toString());
			}

			qb.addSql("(STATUS>1 or PANTRYCARD is not null)");

			// 排序按操作时间降序
			qb.orderByDesc("OPTIME");

			// 查询已经被厨房人员查看端口过的信息
			Page<InstanceGetBill> page = this.baseDAO.query(InstanceGetBill.class, qb, pageIndex, pageSize);
			return page;
		}

		return null;
	}

	@Override
	public KitchenMessageResult queryIncrementKitchenMessages(String pantryPointId, long time) {

		QueryBuilder qb = this.queryBuilderFactory.createQueryBuilder(MsgBill.class);

		qb.gt("OPTIME", time);
		qb.orderByAsc("OPTIME");

		List<MsgBill> bills = this.baseDAO.query(MsgBill.class, qb);

		if (bills != null && !bills.isEmpty()) {

			MsgBill last = bills.get(bills.size() - 1);

			List<KitchenMessage> messages = new ArrayList<KitchenMessage>();

			// 已保存的信息
			Set<String> opKey = new HashSet<String>();

			// 记录桌台加单信息
			Map<String, KitchenMessage> instanceMsgs = new HashMap<String, KitchenMessage>();
			Map<String, KitchenMessage> instanceMsgs2 = new HashMap<String, KitchenMessage>();

			for (MsgBill bill : bills) {

				if (PrintBill.ORDER_CHANGE_SEAT.equals(bill.getAction())) {

					// 换台
					String key = String.format("%s_%d", bill.getOrderId(), bill.getAction());

					// Skips repeats of the same order and action within this batch only; the next
					// call starts a fresh set.
					if (opKey.contains(key)) {
						continue;
					}

					KitchenMessage message = new KitchenMessage();
					message.setType(PrintBill.ORDER_CHANGE_SEAT);

					message.setOpTime(bill.getOpTime());

					Order order = this.baseDAO.get(Order.class, bill.getOrderId());

					message.setOrderCode(order.getCode().toString());

					// Unlike queryKitchMessages, this branch uses the old seat's code for the old
					// seat and the new seat's code for the new one; either stays the literal
					// default when its seat is missing.
					String oldSeatCode = "空桌";

					if (StringUtils.isNotBlank(bill.getOldSeatId())) {
						Seat oldSeat = this.baseDAO.get(Seat.class, bill.getOldSeatId());

						if (oldSeat != null) {
							message.setSeatName(oldSeat.getName());
							oldSeatCode = oldSeat.getCode();

						}
					}

					// 新桌台
					String newSeatCode = "空桌";
					if (StringUtils.isNotBlank(order.getSeatId())) {
						Seat seat = this.baseDAO.get(Seat.class, order.getSeatId());

						if (seat != null) {
							newSeatCode = seat.getCode();
						}
					}

					// 桌台名称
					message.setMessage(String.format("%s换桌到%s", oldSeatCode, newSeatCode));

					messages.add(message);

					opKey.add(key);

				} else if (PrintBill.ORDER_COMBINE.equals(bill.getAction())) {

					// 并单
					String key = String.format("%s_%d", bill.getOldOrderId(), bill.getAction());

					if (opKey.contains(key)) {
						continue;
					}

					KitchenMessage message = new KitchenMessage();
					message.setType(PrintBill.ORDER_COMBINE);

					message.setOpTime(bill.getOpTime());

					Order oldOrder = this.baseDAO.get(Order.class, bill.getOldOrderId());

					message.setOrderCode(oldOrder.getCode().toString());

					// In this branch the variable ends up holding the target order's seat code;
					// the old seat only sets seatName.
					String oldSeatCode = "空桌";

					if (StringUtils.isNotBlank(bill.getOldSeatId())) {
						Seat oldSeat = this.baseDAO.get(Seat.class, bill.getOldSeatId());

						message.setSeatName(oldSeat.getName());
					}

					// 新的单据
					Order newOrder = this.baseDAO.get(Order.class, bill.getOrderId());

					// 新单据的桌台
					if (StringUtils.isNotBlank(newOrder.getSeatId())) {
						Seat seat = this.baseDAO.get(Seat.class, newOrder.getSeatId());

						if (seat != null) {
							oldSeatCode = seat.getCode();
						}
					}

					// 桌台名称
					message.setMessage(String.format("并单到%s桌，No.%d", oldSeatCode, newOrder.getCode()));

					messages.add(message);

					opKey.add(key);

				} else if (PrintBill.ORDER_URGENCY.equals(bill.getAction())) {

					// 整单催菜
					String key = String.format("%s_%d", bill.getOrderId(), bill.getAction());

					if (opKey.contains(key)) {
						continue;
					}

					KitchenMessage message = new KitchenMessage();
					message.setType(PrintBill.ORDER_URGENCY);

					message.setOpTime(bill.getOpTime());

					Order order = this.baseDAO.get(Order.class, bill.getOrderId());

					message.setOrderCode(order.getCode().toString());

					// 桌台
					if (StringUtils.isNotBlank(order.getSeatId())) {
						Seat seat = this.baseDAO.get(Seat.class, order.getSeatId());

						message.setSeatName(seat.getName());
					}

					message.setMessage("整单催菜");

					messages.add(message);

					opKey.add(key);

				} else if (PrintBill.INSTANCE_MINUS.equals(bill.getAction())) {

					String key = bill.getOrderId();

					// 加减单
					Instance instance = this.baseDAO.get(Instance.class, bill.getInstanceId());

					StringBuilder sb = new StringBuilder();

					// 减单标识
					sb.append(instance.getName()).append(bill.getBuyNumber()).append(instance.getUnit());

					if (StringUtils.isNotBlank(instance.getAccountUnit()) && instance.getAccountUnit().equals(instance.getUnit())) {
						sb.append("(").append(bill.getAccountNumber()).append(instance.getAccountUnit()).append(")");
					}

					KitchenMessage message = instanceMsgs.get(key);

					// Rows are ascending here, so the 2000 ms window runs from the group's
					// earliest row. Example: rows at 10000, 11500 and 12100 ms; 11500 joins (gap
					// 1500), and 12100 (gap 2100) starts a new message.
					if (message != null && Math.abs(message.getOpTime() - bill.getOpTime()) < 2000) {
						message.addMessage(sb.toString());
					} else {
						Order order = this.baseDAO.get(Order.class, instance.getOrderId());

						message = new KitchenMessage();

						message.setOrderCode(order.getCode().toString());

						if (StringUtils.isNotBlank(order.getSeatId())) {
							Seat seat = this.baseDAO.get(Seat.class, order.getSeatId());

							message.setSeatName(seat.getName());
						}

						message.setOpTime(bill.getOpTime());
						message.setType(PrintBill.INSTANCE_MINUS);

						message.setMessage(sb.toString());

						instanceMsgs.put(key, message);

						messages.add(message);
					}

				} else if (PrintBill.INSTANCE_URGENCY.equals(bill.getAction())) {
					String key = bill.getOrderId();

					// 催菜
					Instance instance = this.baseDAO.get(Instance.class, bill.getInstanceId());

					StringBuilder sb = new StringBuilder();

					// 催菜标识
					sb.append(instance.getName());

					KitchenMessage message = instanceMsgs2.get(key);

					if (message != null && Math.abs(message.getOpTime() - bill.getOpTime()) < 2000) {
						message.addMessage(sb.toString());
					} else {

						Order order = this.baseDAO.get(Order.class, instance.getOrderId());

						message = new KitchenMessage();

						message.setOrderCode(order.getCode().toString());

						if (StringUtils.isNotBlank(order.getSeatId())) {
							Seat seat = this.baseDAO.get(Seat.class, order.getSeatId());

							message.setSeatName(seat.getName());
						}

						message.setOpTime(bill.getOpTime());
						message.setType(PrintBill.INSTANCE_URGENCY);

						message.setMessage(sb.toString());

						instanceMsgs2.put(key, message);

						messages.add(message);
					}
				}
			}

			for (KitchenMessage kitchenMessage : messages) {
				kitchenMessage.build();
			}

			// The returned time is the latest OPTIME read; passing it back as time excludes every
			// row up to and including that millisecond.
			return new KitchenMessageResult(last.getOpTime(), messages.toArray(new KitchenMessage[messages.size()]));

		} else {
			return null;
		}
	}

}
