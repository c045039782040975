/*
 * Finds a bill by an order's inner code. The newest order with that code supplies the total-pay
 * ID, and the total pay, its operator user, every order under it and its valid payments are then
 * loaded into one result. The result starts with empty lists, so when no order or total-pay ID is
 * found the caller still gets empty lists rather than nulls.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IHistoryBillQueryService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.vo.HistoryBillQueryResult;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 历史账单查询，查询本地保存的全部订单(含已作废的)
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class HistoryBillQueryServiceImpl implements IHistoryBillQueryService {

	private IBaseDAO baseDAO;

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Override
	public HistoryBillQueryResult getService(String innerCode) throws IOException {
		HistoryBillQueryResult result = new HistoryBillQueryResult();
		result.setOrderInfos(new ArrayList<Order>());
		result.setPays(new ArrayList<Pay>());

		QueryBuilder builder = new QueryBuilder();
		builder.eq("INNERCODE", innerCode);
		builder.orderByDesc("CREATETIME");
		List<Order> found = baseDAO.query(Order.class, builder);
		// Only the newest order, first under descending create time, decides the bill; if it has
		// no total-pay ID the empty result is returned even when older orders with the same code
		// have one.
		if (found == null || found.isEmpty() || StringUtil.isEmpty(found.get(0).getTotalpayId())) {
			return result;
		}
		String totalPayId = found.get(0).getTotalpayId();
		TotalPay totalPay = baseDAO.get(TotalPay.class, totalPayId);
		result.setTotalpay(totalPay);
		// The total pay may be null here; the operator is looked up only when it exists and names
		// one.
		if (totalPay != null && !StringUtil.isEmpty(totalPay.getOperator())) {
			result.setOperator(baseDAO.get(User.class, totalPay.getOperator()));
		}

		// 同一账单的全部订单
		builder = new QueryBuilder();
		builder.eq("TOTALPAYID", totalPayId);
		builder.orderByAsc("CREATETIME");
		result.setOrderInfos(baseDAO.query(Order.class, builder));

		builder = new QueryBuilder();
		builder.eq("TOTALPAYID", totalPayId);
		builder.eq("ISVALID", Base.TRUE);
		builder.orderByAsc("CREATETIME");
		result.setPays(baseDAO.query(Pay.class, builder));
		return result;
	}
}
