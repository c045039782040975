/*
 * Finds the fee plan in force for an area inside a read-only transaction. It loads every
 * AreaFeePlan link for the area and keeps those whose date window contains the current time. It
 * then returns the first FeePlan that still exists.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.server.IAreaService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.work.bo.AreaFeePlan;
import com.elnolin.eatery.work.bo.FeePlan;
import com.elnolin.query.QueryBuilder;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 区域服务
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class AreaServiceImpl implements IAreaService {

	private IBaseDAO baseDAO;

	@Autowired(required = true)
	private IQueryBuilderFactory queryBuilderFactory;

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Override
	public FeePlan getCurrentFeePlan(String areaId) {
		QueryBuilder builder = queryBuilderFactory.createQueryBuilder(AreaFeePlan.class);
		builder.eq("AREAID", areaId);
		List<AreaFeePlan> plans = baseDAO.query(AreaFeePlan.class, builder);
		if (plans == null || plans.isEmpty()) {
			return null;
		}
		// now is read once, so every plan is checked against the same instant; the dates are
		// compared as epoch milliseconds.
		long now = System.currentTimeMillis();
		for (AreaFeePlan plan : plans) {
			// 起止日期为空表示不限
			if (plan.getStartDate() != null && plan.getStartDate() > now) {
				continue;
			}
			if (plan.getEndDate() != null && plan.getEndDate() < now) {
				continue;
			}
			// The first usable link in result order wins. A link whose FeePlan is missing is
			// skipped, and null comes back when none qualifies.
			FeePlan feePlan = baseDAO.get(FeePlan.class, plan.getFeePlanId());
			if (feePlan != null) {
				return feePlan;
			}
		}
		return null;
	}
}
