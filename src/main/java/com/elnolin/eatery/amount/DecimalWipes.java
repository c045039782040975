/*
 * Cuts toward zero to a multiple of precise. For example, 12.9 at 0.5 is 25.8 units, cut to 25,
 * giving 12.5, and -12.9 likewise gives -12.5.
 */
package com.elnolin.eatery.amount;

import java.math.BigDecimal;

/**
 * 抹零：舍去不足精度的部分，如精度1时12.9为12，精度0.1时12.39为12.3
 */
public class DecimalWipes implements IDecimal {

	@Override
	public double process(double value, double precise) {
		BigDecimal unit = BigDecimal.valueOf(precise);
		return BigDecimal.valueOf(value).divide(unit, 0, BigDecimal.ROUND_DOWN).multiply(unit).doubleValue();
	}
}
