/*
 * Reads checkout totals, bill lists and payment statistics from BillService statements; most take
 * a prepared TotalParams or BillParams object directly. The two bill-list methods add a second
 * step: after the bills load, fillPays runs one getBillPays query per bill and attaches the
 * result, so a list of n bills costs n + 1 queries.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.server.dao.IBillDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.view.bo.BillDetail;
import com.elnolin.eatery.view.bo.KindPayUserStat;
import com.elnolin.eatery.view.internal.bo.BillParams;
import com.elnolin.eatery.view.internal.bo.TotalAmount;
import com.elnolin.eatery.view.internal.bo.TotalParams;
import com.elnolin.eatery.vo.KindTotal;
import com.elnolin.eatery.work.bo.TotalPay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 结算统计查询
 */
@Repository
@SuppressWarnings("unchecked")
public class BillDAOImpl extends AnnotationSqlMapClientDaoSupport implements IBillDAO {

	@Override
	public TotalAmount getEndTotalAmount(TotalParams params) {
		// queryForObject returns the single mapped row cast to TotalAmount, and gives null when
		// there is no row.
		return (TotalAmount) getSqlMapClientTemplate().queryForObject("BillService.getEndTotalAmount", params);
	}

	@Override
	public TotalAmount getUnshiftTotalAmount(TotalParams params) {
		return (TotalAmount) getSqlMapClientTemplate().queryForObject("BillService.getUnshiftTotalAmount", params);
	}

	@Override
	public TotalAmount getActiveTotalAmount() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("entityId", Platform.getEntityId());
		// Unlike the other totals, this takes no caller parameters; only the current entity scopes
		// it.
		return (TotalAmount) getSqlMapClientTemplate().queryForObject("BillService.getActiveTotalAmount", map);
	}

	@Override
	public List<BillDetail> getBillDetails(BillParams params) {
		List<BillDetail> details = getSqlMapClientTemplate().queryForList("BillService.getBillDetails", params);
		return fillPays(details);
	}

	@Override
	public List<BillDetail> getSeatlessBillDetails(BillParams params) {
		List<BillDetail> details = getSqlMapClientTemplate().queryForList("BillService.getSeatlessBillDetails", params);
		return fillPays(details);
	}

	/**
	 * 读取每个账单的付款明细
	 */
	private List<BillDetail> fillPays(List<BillDetail> details) {
		// Changes each element in place and returns the same list instance, and an empty list
		// triggers no extra queries. Each bill's id is the only parameter for its payment lookup.
		for (BillDetail detail : details) {
			detail.setPays(getSqlMapClientTemplate().queryForList("BillService.getBillPays", detail.getId()));
		}
		return details;
	}

	@Override
	public List<TotalPay> getTotalPays(BillParams params) {
		return getSqlMapClientTemplate().queryForList("BillService.getTotalPays", params);
	}

	@Override
	public List<KindPayUserStat> getKindPayUserStats(BillParams params) {
		return getSqlMapClientTemplate().queryForList("BillService.getKindPayUserStats", params);
	}

	@Override
	public List<KindPayUserStat> getUserPayStats(BillParams params) {
		return getSqlMapClientTemplate().queryForList("BillService.getUserPayStats", params);
	}

	@Override
	public List<KindTotal> getKindTotals(BillParams params) {
		return getSqlMapClientTemplate().queryForList("BillService.getKindTotals", params);
	}
}
