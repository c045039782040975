/*
 * Applies business rules to orders, dish instances, payments and seat status. Rule checks signal
 * failure by throwing BizException or BizValidateException with a message code, and mergeInstance
 * reports its outcome through MergeResult. attachOrder takes an instance's ratio from the order's
 * total payment when the instance is ratio-based. The three seat-count methods all go through
 * applySeatStatusChange, which adds deltas to the stored SeatStatus or creates a new one. It then
 * hands clamping of the counts and the choice of status to computeSeatStatus.
 */
package com.elnolin.eatery.server.internal.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.IConstants;
import com.elnolin.eatery.constants.ConstantsUtils;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IMenuDAO;
import com.elnolin.eatery.server.dao.ISystemDAO;
import com.elnolin.eatery.server.internal.IOrderInternalService;
import com.elnolin.eatery.server.vo.MergeResult;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Repository;

@Repository
@Configurable(dependencyCheck = true)
public class OrderInternalServiceImpl implements IOrderInternalService {

	private static final Logger logger = LoggerFactory.getLogger(OrderInternalServiceImpl.class);

	private IBaseDAO baseDAO;
	private IMenuDAO menuDAO;
	private ISystemDAO systemDAO;
	@Autowired(required = true)
	private IQueryBuilderFactory queryBuilderFactory;

	@Autowired
	public void setSystemDAO(ISystemDAO systemDAO) {
		this.systemDAO = systemDAO;
	}

	@Autowired
	public void setMenuDAO(IMenuDAO menuDAO) {
		this.menuDAO = menuDAO;
	}

	@Autowired
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * 退菜校验退菜菜品状态和是否有效
	 *
	 * @param instance 菜品
	 */
	@Override
	public final void checkoutInstance(Instance instance) {
		// Any status other than waiting-to-send is rejected here first, so the validity flag is
		// checked only for instances that are waiting to send.
		if (!Instance.STATUS_WAIT_SEND.equals(instance.getStatus())) {
			throw new BizException("MULTI_000859");
		}
		if (Instance.STATUS_CANCEL.equals(instance.getStatus())) {
			throw new BizException("MULTI_000861");
		}
		if (Base.FALSE.equals(instance.getIsValid())) {
			throw new BizException("MULTI_000860");
		}
	}

	/**
	 * 校验订单
	 *
	 * @param order 订单
	 */
	@Override
	public final void saveOrder(Order order) {
		// Only validates and persists nothing; a null order is rejected with its own code.
		if (order == null) {
			throw new BizException("MULTI_000732");
		}
		// The checks run in this order: invalid or cancelled, merged (the code is followed by the
		// order's memo), then ended; any other status passes.
		if (Base.FALSE.equals(order.getIsValid()) || Order.STATUS_CANCEL.equals(order.getStatus())) {
			throw new BizException("MULTI_000678");
		} else if (Order.STATUS_MERGE.equals(order.getStatus())) {
			throw new BizException("MULTI_000679" + order.getMemo());
		} else if (Order.STATUS_END.equals(order.getStatus())) {
			throw new BizException("MULTI_000680");
		}
	}

	/**
	 * 获取校验订单
	 *
	 * @param orderId 订单号
	 */
	@Override
	public final Order getOrder(String orderId) {
		// Throws if the order does not exist or fails validation, so callers receive only orders
		// that passed saveOrder.
		Order order = baseDAO.get(Order.class, orderId);
		this.saveOrder(order);
		return order;
	}

	/**
	 * 设置单品的比率
	 *
	 * @param instance 菜品
	 * @param order    订单
	 */
	@Override
	public final void attachOrder(Instance instance, Order order) {
		// A ratio-based instance on an order with a total payment takes that payment's ratio, but
		// only when the full-ratio flag is true and a ratio is set; every other case gets the
		// default ratio.
		if (Base.TRUE.equals(instance.getIsRatio()) && !StringUtil.isEmpty(order.getTotalpayId())) {
			// The TotalPay for a non-empty id must exist, because it is dereferenced straight
			// away.
			TotalPay totalPay = baseDAO.get(TotalPay.class, order.getTotalpayId());
			if (Base.TRUE.equals(totalPay.getIsFullRatio()) && totalPay.getRatio() != null) {
				instance.setRatio(totalPay.getRatio());
			} else {
				instance.setRatio(IConstants.DEFAULT_RATIO);
			}
		} else {
			instance.setRatio(IConstants.DEFAULT_RATIO);
		}
	}


	/**
	 * Returns an empty array instead of null when there are no kinds.
	 */
	public KindMenu[] getMenuKind() {
		List<KindMenu> kindMenus = menuDAO.getMenuKind();
		if (kindMenus == null || kindMenus.isEmpty()) {
			return new KindMenu[0];
		}
		return kindMenus.toArray(new KindMenu[kindMenus.size()]);
	}

	/**
	 * @param instance       所需合并的菜品
	 */
	@Override
	public final MergeResult mergeInstance(Instance instance, Double number, Double accountNumber, Short status) {

		// Merging can be switched off by configuration: waiting-to-send instances use
		// MERGE_INSTANCE and all other statuses use MERGE_SENDINSTANCE, both defaulting to "1".
		if (Instance.STATUS_WAIT_SEND.equals(status)) {
			String system = systemDAO.getConfigValue("MERGE_INSTANCE", "1");
			if (ConstantsUtils.isDisabled(system)) {
				return new MergeResult(false, null);
			}
		} else {
			String system = systemDAO.getConfigValue("MERGE_SENDINSTANCE", "1");
			if (ConstantsUtils.isDisabled(system)) {
				return new MergeResult(false, null);
			}
		}

		// A candidate must match the same order, menu, parent, booked menu, make, taste, spec,
		// normal kind, price, requested status and wait flag, and must not be the instance itself.
		QueryBuilder queryBuilder = queryBuilderFactory.createQueryBuilder(Instance.class);
		queryBuilder.eq("ORDERID", instance.getOrderId());
		queryBuilder.eq("MENUID", instance.getMenuId());
		queryBuilder.eq("PARENTID", instance.getParentId());
		queryBuilder.eq("BOOKMENUID", instance.getBookMenuId());
		// When the value is null, isNull is used so that null matches null; an equality test on
		// null would not match those rows.
		if (instance.getMakeId() == null) {
			queryBuilder.isNull("MAKEID");
		} else {
			queryBuilder.eq("MAKEID", instance.getMakeId());
		}
		if (instance.getMakeName() == null) {
			queryBuilder.isNull("MAKENAME");
		} else {
			queryBuilder.eq("MAKENAME", instance.getMakeName());
		}
		if (instance.getTaste() == null) {
			queryBuilder.isNull("TASTE");
		} else {
			queryBuilder.eq("TASTE", instance.getTaste());
		}
		queryBuilder.eq("SPECDETAILID", instance.getSpecDetailId());
		queryBuilder.eq("KIND", Instance.KIND_NORMAL);
		queryBuilder.eq("PRICE", instance.getPrice());
		queryBuilder.eq("STATUS", status);
		queryBuilder.eq("ISWAIT", instance.getIsWait());
		queryBuilder.ne("ID", instance.getId());
		if (instance.getParentId() == null) {
			queryBuilder.isNull("PARENTID");
		} else {
			queryBuilder.eq("PARENTID", instance.getParentId());
		}
		List<Instance> instances = baseDAO.query(Instance.class, queryBuilder);
		String memo = instance.getMemo();
		if (instances != null && !instances.isEmpty()) {
			for (Instance obj : instances) {
				// The account quantity is added to a candidate before the memo check, but update
				// is called only on the candidate that gets merged.
				obj.setAccountNum(NumberUtils.nullToZero(accountNumber) + NumberUtils.nullToZero(obj.getAccountNum()));
				// When number is null it falls back to accountNumber.
				if (number == null) {
					number = accountNumber;
				}

				// A candidate with an empty memo is accepted; a candidate with a memo is accepted
				// only if it equals the new instance's memo exactly.
				if (StringUtil.isEmpty(obj.getMemo())) {
					if (!StringUtil.isEmpty(obj.getMemo())) {
						continue;
					}
				} else if (!obj.getMemo().equals(memo)) {
					continue;
				}

				// With a candidate quantity of 2 and a number of 1, the merged quantity becomes 3,
				// and the fee is then recalculated from it.
				obj.setNum(NumberUtils.nullToZero(number) + NumberUtils.nullToZero(obj.getNum()));
				//计算收费
				obj.updateFee();
				// An empty candidate memo takes the new memo; a non-empty one gets the new memo
				// added after a semicolon.
				if (StringUtil.isEmpty(obj.getMemo())) {
					if (!StringUtil.isEmpty(memo)) {
						obj.setMemo(memo);
					}
				} else {
					if (!StringUtil.isEmpty(memo)) {
						obj.setMemo(obj.getMemo() + ";" + memo);
					}

				}
				// The new instance's memo becomes its own memo, followed by a message code and the
				// merged instance's id, or empty when it had no memo; the first accepted candidate
				// ends the search.
				instance.setMemo(StringUtil.isEmpty(memo) ? "" : memo + "MULTI_000589" + obj.getId());
				baseDAO.update(obj);
				return new MergeResult(true, obj.getId());
			}
		}
		// No matching candidate was found, so the caller should keep the instance as a separate
		// line.
		return new MergeResult(false, null);
	}

	@Override
	public final void releaseOrder(String orderId) {
		// Release is refused when any payment under the order's total payment has a kind id other
		// than "1"; the order must exist, because it is dereferenced.
		Order order = baseDAO.get(Order.class, orderId);
		QueryBuilder queryBuilder = queryBuilderFactory.createQueryBuilder(Pay.class);
		queryBuilder.eq("TOTALPAYID", order.getTotalpayId());
		queryBuilder.ne("KINDPAYID", "1");
		if (baseDAO.count(Pay.class, queryBuilder) > 0) {
			throw new BizValidateException(order.getCode() + "MULTI_000586");
		}
	}

	@Override
	public final void closeOrder(String totalPayId) {
		// Close is refused when the total payment has any payment whose kind id is "2".
		QueryBuilder queryBuilder = queryBuilderFactory.createQueryBuilder(Pay.class);
		queryBuilder.eq("TOTALPAYID", totalPayId);
		queryBuilder.eq("KINDPAYID", "2");
		if (baseDAO.count(Pay.class, queryBuilder) > 0) {
			throw new BizValidateException("MULTI_000870");
		}
	}

	/**
	 * 更新改变座位就餐人数及菜品份数
	 *
	 * @param seatId      桌台号
	 * @param peopleCount 人数
	 * @param orderNum    菜品数量
	 */
	@Override
	public final void changeDishCount(String seatId, Integer peopleCount, Integer orderNum) {
		// Leaves the print count as it is, updates the status, and treats a seat left with no
		// dishes as empty.
		this.applySeatStatusChange(seatId, peopleCount, orderNum, Integer.valueOf(0), true, true);
	}

	@Override
	public final void changeDishQuantity(String seatId, Integer peopleCount, Integer orderNum, Integer printCount) {
		// Same as changeDishCount, but also adds the print-count delta.
		this.applySeatStatusChange(seatId, peopleCount, orderNum, printCount, true, true);
	}

	/**
	 * 更新座位打印次数，不改变座位状态
	 *
	 * @param seatId 座位号
	 * @param printCount 打印次数增量
	 */
	@Override
	public final void setOrderStatus(String seatId, Integer printCount) {
		// Only the print count changes; passing false for the status flag keeps the seat's status
		// as it is.
		this.applySeatStatusChange(seatId, Integer.valueOf(0), Integer.valueOf(0), printCount, false, false);
	}

	private void applySeatStatusChange(String seatId, Integer changedPeopleCount, Integer changedOrderNum,
									   Integer changedPrintCount, boolean ifPeopleOrOrder, boolean isstatus) {
		// When all deltas are zero there is no read or write; the arguments are unboxed here, so
		// none may be null.
		if (changedPeopleCount == 0 && changedOrderNum == 0 && changedPrintCount == 0) {
			return;
		}
		// A blank seat id is ignored without any error.
		if (StringUtils.isNotBlank(seatId)) {
			SeatStatus seatExist = baseDAO.get(SeatStatus.class, seatId);
			if (seatExist != null) {
				// The deltas are added to the stored counts and a missing print count counts as
				// zero; for example, 4 people with a delta of -6 gives -2, which computeSeatStatus
				// clamps to 0.
				int peopleCount = seatExist.getPeopleCount() + changedPeopleCount;
				int orderNum = seatExist.getOrderNum() + changedOrderNum;
				int printCount = seatExist.getPrintCount() == null ? changedPrintCount : seatExist.getPrintCount() + changedPrintCount;
				this.computeSeatStatus(seatExist, peopleCount, orderNum, printCount, ifPeopleOrOrder, isstatus);
				baseDAO.update(seatExist);
			} else {
				seatExist = new SeatStatus();
				seatExist.setId(seatId);
				// A new seat starts with an order count of 1 whatever the order delta is, takes
				// people and print counts from the deltas, and is saved with its given id, version
				// 1 and the valid flag.
				this.computeSeatStatus(seatExist, changedPeopleCount, 1, changedPrintCount, ifPeopleOrOrder, isstatus);
				seatExist.setCreateTime(System.currentTimeMillis());
				seatExist.setOpTime(System.currentTimeMillis());
				seatExist.setLastVer(1);
				seatExist.setIsValid((short) 1);
				baseDAO.saveWithId(seatExist);
			}
		}
	}

	/**
	 * 根据人数和份数计算座位状态
	 *
	 * @param seatExist   座位
	 * @param peopleCount 人数
	 * @param orderNum    份数
	 * @param isstatus    是否更新座位状态
	 */
	private void computeSeatStatus(SeatStatus seatExist, int peopleCount, int orderNum, int printCount, boolean ifPeopleOrOrder, boolean isstatus) {

		// Negative totals are clamped to 0 so that counts never drop below zero.
		if (peopleCount < 0) {
			peopleCount = 0;
		}
		if (orderNum < 0) {
			orderNum = 0;
		}
		if (printCount < 0) {
			printCount = 0;
		}
		seatExist.setPeopleCount(peopleCount);
		seatExist.setOrderNum(orderNum);
		seatExist.setPrintCount(printCount);
		// The counts are stored even when the status is left unchanged.
		if (!isstatus) {
			return;
		}
		// A seat with dishes is open; with no dishes it is emptied when ifPeopleOrOrder is true,
		// and otherwise IS_CLEAN_SEAT decides, defaulting to true, between empty and used.
		if (orderNum > 0) {
			// 如果有菜，则默认为开台
			seatExist.setStatus(SeatStatus.STATUS_OPEN);
		} else {
			// 如果无菜且标志位为清台，则清台
			if (ifPeopleOrOrder) {
				seatExist.setStatus(SeatStatus.STATUS_EMPTY);
			} else {
				// 根据配置走
				// 是否清访台，默认为是
				Short isCleanSeat = systemDAO.getConfigShortValue("IS_CLEAN_SEAT", Base.TRUE);
				if (Base.TRUE.equals(isCleanSeat)) {
					seatExist.setStatus(SeatStatus.STATUS_EMPTY);
				} else {
					seatExist.setStatus(SeatStatus.STATUS_USED);
				}
			}
		}
	}
}
