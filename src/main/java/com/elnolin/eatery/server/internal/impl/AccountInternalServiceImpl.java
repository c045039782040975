/*
 * Keeps one Pay row of kind "1" per total pay in step with the reserve pay amount from the query
 * DAO. refreshPay reads that amount through getPayAmount, which turns null into zero. It then
 * loads the matching Pay rows, deletes all but the first, and creates, updates or deletes the
 * remaining one. Which of these happens depends on whether the amount is non-zero and whether it
 * differs from the stored pay.
 */
package com.elnolin.eatery.server.internal.impl;

import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IQueryDAO;
import com.elnolin.eatery.server.internal.IAccountInternalService;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class AccountInternalServiceImpl implements IAccountInternalService {

	private IBaseDAO baseDAO;
	private IQueryDAO queryDAO;

	@Autowired
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Autowired
	public void setQueryDAO(IQueryDAO queryDAO) {
		this.queryDAO = queryDAO;
	}

	@Autowired(required = true)
	private IQueryBuilderFactory queryBuilderFactory;

	@Override
	@Transactional(readOnly = false)
	public final void refreshPay(String totalPayId) {
		Double amount = getPayAmount(totalPayId);
		QueryBuilder queryBuilder = queryBuilderFactory
				.createQueryBuilder(Pay.class);
		// Matches rows of this total pay whose kind is "1", the same kind given to a newly created
		// record below.
		queryBuilder.eq("TOTALPAYID", totalPayId);
		queryBuilder.eq("KINDPAYID", "1");
		List<Pay> payList = baseDAO.query(Pay.class, queryBuilder);
		Pay targetPay = null;
		if (payList != null && !payList.isEmpty()) {
			// keep the first record, remove any duplicates
			Iterator<Pay> iterator = payList.iterator();
			targetPay = iterator.next();
			while (iterator.hasNext()) {
				Pay p = iterator.next();
				baseDAO.delete(Pay.class, p.getId(), p.getLastVer());
			}
		}
		// Amounts within 1E-5 of zero count as zero, so 0.000004 deletes any existing record
		// instead of saving one.
		if (Math.abs(amount) > 1E-5) {
			if (targetPay == null) {
				targetPay = new Pay();
				targetPay.setKindPayId("1");
				targetPay.setCharge(0d);
				targetPay.setPay(NumberUtils.round(amount));
				targetPay.updatePay();
				targetPay.setTotalPayId(totalPayId);
				TotalPay payObject = baseDAO.get(TotalPay.class, totalPayId);
				targetPay.setOperator(payObject.getOperator());
				baseDAO.save(targetPay);
			} else if (Math.abs(targetPay.getPay() - amount) > 1E-5) {
				// Only reached when the stored pay and the fresh amount differ by more than 1E-5,
				// such as 12.50 stored versus 12.75 computed.
				targetPay.setPay(NumberUtils.round(amount));
				targetPay.updatePay();
				baseDAO.update(targetPay);
			}
		} else if (targetPay != null) {
			baseDAO.delete(Pay.class, targetPay.getId(), targetPay.getLastVer());
		}
	}

	@Override
	public final Double getPayAmount(String totalPayId) {
		Double amount = queryDAO.getReservePayAmount(totalPayId);
		// A null sum from the DAO becomes 0, so the Math.abs call in refreshPay never unboxes
		// null.
		if (amount == null) {
			amount = 0d;
		}
		return amount;
	}

}
