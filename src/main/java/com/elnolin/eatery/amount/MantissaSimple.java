/*
 * Applies one tail rule by setting the BigDecimal scale to val with the chosen rounding mode. A
 * dealVal that is null or anything other than 2 or 3 returns the amount untouched.
 */
package com.elnolin.eatery.amount;

import java.math.BigDecimal;

/**
 * 一条尾数处理规则(TAILDEAL)：在val位小数上按dealVal方式处理。
 * dealVal与尾数类型(DEAL_ZERO)的取值相同：1不处理，2四舍五入，3抹零；其它值不处理。
 * 例如val=1、dealVal=3时12.39为12.3；val=0、dealVal=2时12.5为13。
 */
public class MantissaSimple {

	/**
	 * 小数位
	 */
	private final Integer val;

	/**
	 * 尾数方式
	 */
	private final Integer dealVal;

	public MantissaSimple(Integer val, Integer dealVal) {
		this.val = val;
		this.dealVal = dealVal;
	}

	public double process(double value) {
		int mode;
		if (Integer.valueOf(2).equals(dealVal)) {
			mode = BigDecimal.ROUND_HALF_UP;
		} else if (Integer.valueOf(3).equals(dealVal)) {
			mode = BigDecimal.ROUND_DOWN;
		} else {
			return value;
		}
		// A null val fails here on unboxing, but only for modes 2 and 3. A negative val rounds
		// left of the decimal point, so val -1 in mode 2 turns 125 into 130.
		return BigDecimal.valueOf(value).setScale(val, mode).doubleValue();
	}
}
