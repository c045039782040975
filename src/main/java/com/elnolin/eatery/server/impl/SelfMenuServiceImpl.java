/*
 * Creates and edits free-form order lines stored with kind self and menu ID "0". Both add paths go
 * through addInstance, which validates, fills defaults partly from the owning order, attaches the
 * line to that order, recomputes the fee and saves. Updates reload the line, check its version and
 * whether it may still change, then follow the same attach, fee and save order.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.server.ISelfMenuService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.internal.IOrderInternalService;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 自选菜服务：菜品ID为"0"、种类为{@link Instance#KIND_SELF}的点单
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class SelfMenuServiceImpl implements ISelfMenuService {

	private IBaseDAO baseDAO;

	private IOrderInternalService orderInternalService;

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Autowired(required = true)
	public void setOrderInternalService(IOrderInternalService orderInternalService) {
		this.orderInternalService = orderInternalService;
	}

	@Override
	@Transactional(readOnly = false)
	public String addInstance(Instance instance) {
		// Spring Assert throws IllegalArgumentException carrying the message code, while the count
		// check throws BizException, so input errors surface as two exception types.
		Assert.notNull(instance, "MULTI_000725");
		Assert.hasLength(instance.getName(), "MULTI_000607");
		Assert.notNull(instance.getNum(), "MULTI_000727");
		Assert.hasLength(instance.getKindMenuId(), "MULTI_000605");
		if (instance.getNum() <= 0) {
			throw new BizException("MULTI_000729");
		}
		// The order is read before the defaults are filled, because its worker ID fills a missing
		// one further down.
		Order order = orderInternalService.getOrder(instance.getOrderId());

		instance.setKind(Instance.KIND_SELF);
		instance.setMenuId("0");
		// Any booked-menu ID the caller set is cleared, matching the fixed menu ID "0".
		instance.setBookMenuId(null);
		if (instance.getStatus() == null) {
			instance.setStatus(Instance.STATUS_WAIT_SEND);
		}
		if (instance.getIsWait() == null) {
			instance.setIsWait(Base.FALSE);
		}
		if (instance.getAccountNum() == null || StringUtil.isEmpty(instance.getAccountUnit())) {
			// 未给出结账单位时结账数量等于点菜数量
			instance.setAccountNum(instance.getNum());
		}
		// Price defaults to 0, and original and member prices default to the resulting price; e.g.
		// price 12.5 with neither other price set stores 12.5 for all three.
		if (instance.getPrice() == null) {
			instance.setPrice(0.0);
		}
		if (instance.getOriginalPrice() == null) {
			instance.setOriginalPrice(instance.getPrice());
		}
		if (instance.getMemberPrice() == null) {
			instance.setMemberPrice(instance.getPrice());
		}
		if (StringUtil.isEmpty(instance.getWorkerId())) {
			instance.setWorkerId(order.getWorkerId());
		}
		instance.setTaste(StringUtil.emptyToNull(instance.getTaste()));
		instance.setMemo(StringUtil.emptyToNull(instance.getMemo()));
		// Attaching to the order comes before the fee is recomputed, and both before saving, so
		// the stored line carries the order link and a fee from its final fields.
		orderInternalService.attachOrder(instance, order);
		instance.updateFee();
		baseDAO.save(instance);
		return instance.getId();
	}

	@Override
	@Transactional(readOnly = false)
	public Instance addSelfInstance(String orderId, String name, Double num, String unit, Double accountNum,
	                                String accountUnit, Double price, Short isRatio, String kindMenuId, String taste,
	                                String memo, String prodPlanId, String workerId, String opUserId) {
		Assert.hasLength(orderId, "MULTI_000723");
		Assert.hasLength(unit, "MULTI_000724");
		Instance instance = new Instance();
		// initDefault runs first so the explicit arguments below overwrite its defaults; blank
		// account unit and production plan become null.
		instance.initDefault();
		instance.setOrderId(orderId);
		instance.setName(name);
		instance.setNum(num);
		instance.setUnit(unit);
		instance.setAccountNum(accountNum);
		instance.setAccountUnit(StringUtil.emptyToNull(accountUnit));
		instance.setPrice(price);
		instance.setIsRatio(isRatio == null ? Base.TRUE : isRatio);
		instance.setKindMenuId(kindMenuId);
		instance.setTaste(taste);
		instance.setMemo(memo);
		instance.setProdPlanId(StringUtil.emptyToNull(prodPlanId));
		instance.setWorkerId(workerId);
		instance.setOpUserId(opUserId);
		String id = addInstance(instance);
		// The line is re-read after saving so the caller gets the stored state, not the object
		// built here.
		return baseDAO.get(Instance.class, id);
	}

	@Override
	@Transactional(readOnly = false)
	public Instance updateSelfInstance(String instanceId, String name, Double num, String unit, Double accountNum,
	                                   String accountUnit, Double price, Short isRatio, String kindMenuId,
	                                   String taste, String memo, String prodPlanId, Integer lastVer, String workerId,
	                                   String opUserId) {
		Assert.hasLength(instanceId, "MULTI_000608");
		Assert.hasLength(name, "MULTI_000607");
		Assert.notNull(num, "MULTI_000727");
		Assert.hasLength(unit, "MULTI_000724");
		Assert.hasLength(kindMenuId, "MULTI_000605");
		if (num <= 0) {
			throw new BizException("MULTI_000729");
		}
		Instance instance = baseDAO.get(Instance.class, instanceId);
		Assert.notNull(instance, "MULTI_000725");
		// Version check is skipped when lastVer is null; otherwise any mismatch with the stored
		// version fails with BizValidateException before anything is changed.
		if (lastVer != null && !lastVer.equals(instance.getLastVer())) {
			throw new BizValidateException("MULTI_000862");
		}
		// 只有未发送的自选菜可以修改
		orderInternalService.checkoutInstance(instance);
		Order order = orderInternalService.getOrder(instance.getOrderId());

		instance.setName(name);
		instance.setNum(num);
		instance.setUnit(unit);
		accountUnit = StringUtil.emptyToNull(accountUnit);
		instance.setAccountUnit(accountUnit);
		// Account number falls back to the ordered count unless both an account unit and an
		// account number are given; e.g. num 2, unit "kg", accountNum 1.3 keeps 1.3, but num 2
		// with no unit stores 2.
		instance.setAccountNum(accountUnit == null || accountNum == null ? num : accountNum);
		// A null price keeps all three stored prices; a given price overwrites unit, original and
		// member price alike.
		if (price != null) {
			instance.setPrice(price);
			instance.setOriginalPrice(price);
			instance.setMemberPrice(price);
		}
		if (isRatio != null) {
			instance.setIsRatio(isRatio);
		}
		instance.setKindMenuId(kindMenuId);
		instance.setTaste(StringUtil.emptyToNull(taste));
		instance.setMemo(StringUtil.emptyToNull(memo));
		instance.setProdPlanId(StringUtil.emptyToNull(prodPlanId));
		// A blank worker ID keeps the current worker, whereas opUserId is overwritten every time,
		// even with null.
		if (!StringUtil.isEmpty(workerId)) {
			instance.setWorkerId(workerId);
		}
		instance.setOpUserId(opUserId);
		orderInternalService.attachOrder(instance, order);
		instance.updateFee();
		baseDAO.update(instance);
		return instance;
	}
}
