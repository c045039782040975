/*
 * Adds ordered items (Instance) to an existing order, either as a normal item or as a free gift.
 * Each path checks its input, asks orderInternalService for the order, deducts the menu balance,
 * and fills the instance through prepareInstance. It then tries to merge the instance into an
 * existing line and saves it as a new row only when the merge fails. Both public methods run in
 * write transactions.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.menu.bo.BookMenu;
import com.elnolin.eatery.server.IBookOrderService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.internal.IInstanceChangeService;
import com.elnolin.eatery.server.internal.IInstanceService;
import com.elnolin.eatery.server.internal.IOrderInternalService;
import com.elnolin.eatery.server.vo.MergeResult;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 点赠菜service
 */
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
@Service
public class BookOrderServiceImpl implements IBookOrderService {

	private IBaseDAO baseDAO;

	private IInstanceChangeService instanceChangeService;

	private IOrderInternalService orderInternalService;

	private IInstanceService instanceService;

	@Autowired(required = true)
	public void setInstanceService(IInstanceService instanceService) {
		this.instanceService = instanceService;
	}

	@Autowired
	public void setOrderInternalService(IOrderInternalService orderInternalService) {
		this.orderInternalService = orderInternalService;
	}

	@Autowired
	public void setInstanceChangeService(IInstanceChangeService instanceChangeService) {
		this.instanceChangeService = instanceChangeService;
	}

	@Autowired
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * The order id, menu id and book menu id must all be non-empty, and accountNum must be
	 * positive. The book menu must have isGive TRUE, checked with Base.TRUE.equals so that a null
	 * flag is also refused.
	 */
	@Override
	@Transactional(readOnly = false)
	public void addGiveInstance(Instance instance, boolean isPC, String changeId) {
		Assert.notNull(instance, "MULTI_000725");
		Assert.hasLength(instance.getMenuId(), "MULTI_000615");
		Assert.hasLength(instance.getBookMenuId(), "MULTI_000612");
		Assert.hasLength(instance.getOrderId(), "MULTI_000731");

		if (instance.getAccountNum() <= 0) {
			throw new BizException("MULTI_000729");
		}
		orderInternalService.getOrder(instance.getOrderId());

		String bookMenuId = instance.getBookMenuId();
		BookMenu bookMenu = baseDAO.get(BookMenu.class, bookMenuId);
		if (!Base.TRUE.equals(bookMenu.getIsGive())) {
			throw new BizException("MULTI_000988");
		}
		instance.setStatus(Instance.STATUS_WAIT_SEND);

		String menuId = resolveMenuId(instance);
		// The balance is deducted with num and accountNum before the merge or save, whichever of
		// the two then happens.
		instanceChangeService.deductMenuBalance(menuId, Instance.STATUS_WAIT_SEND, instance.getNum(), instance.getAccountNum(), isPC);
		// isGive is true here, so prepareInstance looks up the order but does not attach the
		// instance to it.
		prepareInstance(instance, Instance.STATUS_WAIT_SEND, instance.getBookMenuId(), true);

		instance.setPrice(0.0);
		instance.setMemberPrice(0.0);
		instance.setMakePrice(0.0);
		instance.setSpecDetailPrice(0.0);

		MergeResult mergeResult = orderInternalService.mergeInstance(instance, instance.getNum(), instance.getAccountNum(),
				Instance.STATUS_WAIT_SEND);
		// A successful merge returns without saving this instance.
		if (mergeResult.isSuccess()) {
			return;
		}

		// Recomputes the fee from the zeroed prices, because the updateFee call inside
		// prepareInstance ran before the prices were cleared.
		instance.updateFee();
		baseDAO.save(instance);
	}

	/**
	 * Synchronized on the service bean, so concurrent additions through this bean run one at a
	 * time. num must be non-null and positive, while accountNum is not checked here. It returns
	 * the merge's change id, or the new instance's id when no merge happened.
	 */
	@Override
	@Transactional(readOnly = false)
	public synchronized String addInstance(Instance instance, boolean isPC, String changeId) {
		Assert.notNull(instance, "MULTI_000725");
		Assert.notNull(instance.getNum(), "MULTI_000725");
		if (instance.getNum() <= 0) {
			throw new BizException("MULTI_000729");
		}
		orderInternalService.getOrder(instance.getOrderId());
		instance.setStatus(Instance.STATUS_WAIT_SEND);

		String menuId = resolveMenuId(instance);
		instanceChangeService.deductMenuBalance(menuId, Instance.STATUS_WAIT_SEND, instance.getNum(), instance.getAccountNum(), isPC);
		prepareInstance(instance, Instance.STATUS_WAIT_SEND, instance.getBookMenuId(), false);

		MergeResult mergeResult = orderInternalService.mergeInstance(instance, instance.getNum(), instance.getAccountNum(),
				Instance.STATUS_WAIT_SEND);
		if (mergeResult.isSuccess()) {
			return mergeResult.getChangeId();
		}

		baseDAO.save(instance);
		return instance.getId();
	}

	/**
	 * Returns the instance's menu id, taking it from the book menu when it is not set yet.
	 */
	private String resolveMenuId(Instance instance) {
		// A menu id already set takes precedence. Otherwise it comes from the book menu and is
		// written back to the instance, so later steps use the same id.
		if (instance.getMenuId() != null) {
			return instance.getMenuId();
		}
		String bookMenuId = instance.getBookMenuId();
		BookMenu bookMenu = baseDAO.get(BookMenu.class, bookMenuId);
		String menuId = bookMenu.getMenuId();

		instance.setMenuId(menuId);
		return menuId;
	}

	/**
	 * Sets ratio 100 and kind KIND_NORMAL and stores the given status and book menu id. The order
	 * is found before fillInstance runs, and only non-gift instances are attached to it. The
	 * closing updateFee call uses the prices as they stand at that point.
	 */
	@Transactional(readOnly = false)
	private void prepareInstance(Instance instance, Short status, String bookMenuId, boolean isGive) {
		instance.setRatio(100.0);
		instance.setKind(Instance.KIND_NORMAL);
		instance.setBookMenuId(bookMenuId);

		instance.setStatus(status);

		Order order = instanceService.findOrder(instance);

		instanceService.fillInstance(instance);

		if (!isGive) {
			orderInternalService.attachOrder(instance, order);
		}

		instance.updateFee();
	}
}
