package com.elnolin.eatery.pay.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * A rounding rule for bill tails in table TAILDEAL, ordered by sortCode. val is the number of
 * decimal places and dealVal the tail handling mode.
 */
public abstract class BaseTailDeal extends BaseDiff {

	private static final long serialVersionUID = 1L;

	/**
	 * TABLE_ALIAS = TAILDEAL
	 */
	public static final String TABLE_NAME = "TAILDEAL";

	// property constants
	/**
	 * 排序码
	 */
	public static final String SORTCODE = "SORTCODE";

	/**
	 * 小数位 PROPERTY: val
	 */
	public static final String VAL = "VAL";

	/**
	 * 尾数方式 PROPERTY: dealVal
	 */
	public static final String DEALVAL = "DEALVAL";

	private Integer sortCode;
	private Integer val;
	private Integer dealVal;

	/**
	 * 排序码
	 */
	public Integer getSortCode() {
		return sortCode;
	}

	/**
	 * 排序码
	 */
	public void setSortCode(Integer value) {
		this.sortCode = value;
	}

	/**
	 * 小数位 PROPERTY: val
	 */
	public Integer getVal() {
		return val;
	}

	/**
	 * 小数位 PROPERTY: val
	 */
	public void setVal(Integer value) {
		this.val = value;
	}

	/**
	 * 尾数方式 PROPERTY: dealVal
	 */
	public Integer getDealVal() {
		return dealVal;
	}

	/**
	 * 尾数方式 PROPERTY: dealVal
	 */
	public void setDealVal(Integer value) {
		this.dealVal = value;
	}

}
