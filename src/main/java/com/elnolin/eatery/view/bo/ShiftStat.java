/*
 * Groups the shift report's three lists: cashiers, one KindPayStat per payment method, and
 * per-category sales totals.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.vo.KindTotal;

import java.io.Serializable;
import java.util.List;

/**
 * 交班统计：收银员（行）×付款方式（列）的收款统计，及按菜类的销售合计
 */
public class ShiftStat implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	private List<User> users;

	private List<KindPayStat> kindPayStats;

	private List<KindTotal> kindTotals;

	/**
	 * The lists are stored as passed, not copied, so the caller's later changes show through the
	 * getters; there are no setters.
	 */
	public ShiftStat(List<User> users, List<KindPayStat> kindPayStats, List<KindTotal> kindTotals) {
		this.users = users;
		this.kindPayStats = kindPayStats;
		this.kindTotals = kindTotals;
	}

	public List<User> getUsers() {
		return users;
	}

	public List<KindPayStat> getKindPayStats() {
		return kindPayStats;
	}

	public List<KindTotal> getKindTotals() {
		return kindTotals;
	}
}
