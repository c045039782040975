/*
 * Count and amount collected by one cashier with one payment method, forming one cell of the shift
 * statistics.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.utils.NumberUtils;

import java.io.Serializable;

/**
 * 收银员按付款方式的收款统计
 */
public class KindPayUserStat implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;

	private String kindPayId;

	/**
	 * 付款笔数
	 */
	private Integer count;

	/**
	 * 收款金额
	 */
	private Double fee;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getKindPayId() {
		return kindPayId;
	}

	public void setKindPayId(String kindPayId) {
		this.kindPayId = kindPayId;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	/**
	 * 交班列：累加另一条统计的金额（空值按0计），笔数仍为收银员的账单数
	 */
	public void add(KindPayUserStat other) {
		// Only fee changes and count is left as it was. NumberUtils.add treats a null on either
		// side as 0, so a null fee plus 20 gives 20.0 and the result is never null.
		this.fee = NumberUtils.add(this.fee, other.getFee());
	}
}
