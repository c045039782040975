/*
 * Gathers the parts of one past bill for a query answer: the bill, the operator who settled it,
 * its orders and its payments. Every field starts null and is filled by setters, so a reader can't
 * assume any part is present.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.TotalPay;

import java.io.Serializable;
import java.util.List;

/**
 * 历史账单查询结果：账单、结账人、订单及付款
 */
public class HistoryBillQueryResult implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	private TotalPay totalpay;

	/**
	 * 结账操作员
	 */
	private User operator;

	/**
	 * Both lists are stored as the references passed in, not copied.
	 */
	private List<Order> orderInfos;

	private List<Pay> pays;

	public TotalPay getTotalpay() {
		return totalpay;
	}

	public void setTotalpay(TotalPay totalpay) {
		this.totalpay = totalpay;
	}

	public User getOperator() {
		return operator;
	}

	public void setOperator(User operator) {
		this.operator = operator;
	}

	public List<Order> getOrderInfos() {
		return orderInfos;
	}

	public void setOrderInfos(List<Order> orderInfos) {
		this.orderInfos = orderInfos;
	}

	public List<Pay> getPays() {
		return pays;
	}

	public void setPays(List<Pay> pays) {
		this.pays = pays;
	}
}
