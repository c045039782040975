/*
 * Keeps an in-memory freeze time per store and rejects changes to accounts dated at or before it.
 * The key comes from the platform's current entity ID, so each call acts on the store bound to the
 * calling context. The map lives only as long as this bean.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.server.IFreezeTimeService;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.work.bo.TotalPay;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

/**
 * 账目冻结，按门店保存冻结时间
 */
@Service
public class FreezeTimeServiceImpl implements IFreezeTimeService {

	/**
	 * Keyed by entity ID, or "-1" when none is set; ConcurrentHashMap accepts no null keys or
	 * values, so a null freeze time is kept as an absent entry.
	 */
	private final Map<String, Date> freezeTimes = new ConcurrentHashMap<String, Date>();

	private String getEntityKey() {
		String entityId = Platform.getEntityId();
		return StringUtil.isEmpty(entityId) ? "-1" : entityId;
	}

	@Override
	public void freeze(Date freezeTime) {
		if (freezeTime == null) {
			freezeTimes.remove(getEntityKey());
		} else {
			freezeTimes.put(getEntityKey(), freezeTime);
		}
	}

	@Override
	public void unfreeze() {
		freezeTimes.remove(getEntityKey());
	}

	@Override
	public Date getFreezeTime() {
		return freezeTimes.get(getEntityKey());
	}

	@Override
	public void assertNotFreeze(Date time) {
		Date freezeTime = getFreezeTime();
		// Only times strictly after the freeze time pass, so a time equal to it is rejected too; a
		// null time, or no freeze set, always passes.
		if (freezeTime != null && time != null && !time.after(freezeTime)) {
			throw new BizException("MULTI_000889");
		}
	}

	@Override
	public void assertFreezeTotalPay(TotalPay totalPay) {
		Date freezeTime = getFreezeTime();
		if (freezeTime == null || totalPay == null || totalPay.getOperateDate() == null) {
			return;
		}
		// Only finished bills (STATUS_END) whose operate date, in epoch milliseconds, is at or
		// before the freeze time are blocked; open bills pass whatever their date.
		if (TotalPay.STATUS_END.equals(totalPay.getStatus())
				&& totalPay.getOperateDate().longValue() <= freezeTime.getTime()) {
			throw new BizException("MULTI_000890");
		}
	}

	@Override
	public void assertTotalPay(TotalPay totalPay) {
		if (totalPay != null && TotalPay.SHIFT_STATUS_SHIFTTED.equals(totalPay.getOverStatus())) {
			throw new BizException("MULTI_000992");
		}
	}
}
