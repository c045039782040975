/*
 * Business-day tallies of bills in three groups: settled, not yet handed over at shift change, and
 * still open, each kept as a count and an amount. The constructor fixes the day and derives the
 * title text from it. The counters start at zero so callers can add to them without null checks.
 */
package com.elnolin.eatery.view.bo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * 营业日的账单合计：已结账、未交班及未结账的单数和金额
 */
public class BillTotal implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 标题（营业日期）
	 */
	private String title;

	/**
	 * 营业日
	 */
	private Date bizDate;

	private int endCount = 0;

	/**
	 * Amount fields start at 0 rather than null, so totals built up through the setters begin from
	 * a real value.
	 */
	private Double endAmount = 0D;

	private int unshiftCount = 0;

	private Double unshiftAmount = 0D;

	private int activeCount = 0;

	private Double activeAmount = 0D;

	/**
	 * @param bizDate 营业日，标题为其日期
	 */
	public BillTotal(Date bizDate) {
		this.bizDate = bizDate;
		// The title is formatted once here; a later setTitle replaces the text without changing
		// bizDate, which has no setter.
		this.title = DateUtils.DATE_FORMAT.format(bizDate);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getBizDate() {
		return bizDate;
	}

	public int getEndCount() {
		return endCount;
	}

	public void setEndCount(int endCount) {
		this.endCount = endCount;
	}

	public Double getEndAmount() {
		return endAmount;
	}

	public void setEndAmount(Double endAmount) {
		this.endAmount = endAmount;
	}

	public int getUnshiftCount() {
		return unshiftCount;
	}

	public void setUnshiftCount(int unshiftCount) {
		this.unshiftCount = unshiftCount;
	}

	public Double getUnshiftAmount() {
		return unshiftAmount;
	}

	public void setUnshiftAmount(Double unshiftAmount) {
		this.unshiftAmount = unshiftAmount;
	}

	public int getActiveCount() {
		return activeCount;
	}

	public void setActiveCount(int activeCount) {
		this.activeCount = activeCount;
	}

	public Double getActiveAmount() {
		return activeAmount;
	}

	public void setActiveAmount(Double activeAmount) {
		this.activeAmount = activeAmount;
	}
}
