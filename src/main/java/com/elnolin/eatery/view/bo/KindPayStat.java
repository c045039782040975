/*
 * One payment-method column of a shift report. Per-cashier statistics are appended first, then
 * calculateAll sums their counts and fees into the column total, which getCount and getFee return.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一种付款方式的统计列：各收银员的统计及其合计
 */
public class KindPayStat implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	private KindPay kindPay;

	/**
	 * Returned directly by the getter, so changes made through it also change what calculateAll
	 * sums.
	 */
	private List<KindPayUserStat> kindPayUserStats = new ArrayList<KindPayUserStat>();

	/**
	 * 合计笔数，calculateAll后有效
	 */
	private Integer count = 0;

	/**
	 * 合计金额，calculateAll后有效
	 */
	private Double fee = 0D;

	public KindPayStat(KindPay kindPay) {
		this.kindPay = kindPay;
	}

	public KindPay getKindPay() {
		return kindPay;
	}

	public List<KindPayUserStat> getKindPayUserStats() {
		return kindPayUserStats;
	}

	/**
	 * Entries are appended without a duplicate check; adding the same cashier twice counts it
	 * twice.
	 */
	public void addKindPayStat(KindPayUserStat kindPayUserStat) {
		kindPayUserStats.add(kindPayUserStat);
	}

	/**
	 * 按当前加入的各收银员统计重新计算合计
	 */
	public void calculateAll() {
		// Totals are rebuilt from scratch on each call, so repeated calls agree. Null counts and
		// fees count as 0, e.g. counts 3 and null with fees 10.5 and null give 3 and 10.5.
		Integer totalCount = 0;
		Double totalFee = 0D;
		for (KindPayUserStat stat : kindPayUserStats) {
			totalCount += NumberUtils.nullToZero(stat.getCount());
			totalFee = NumberUtils.add(totalFee, stat.getFee());
		}
		this.count = totalCount;
		this.fee = totalFee;
	}

	public Integer getCount() {
		return count;
	}

	public Double getFee() {
		return fee;
	}
}
