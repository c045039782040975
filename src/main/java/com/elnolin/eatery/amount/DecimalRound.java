/*
 * Rounds half up to a multiple of precise by dividing into whole units and multiplying back. For
 * example, 12.25 at 0.5 is 24.5 units, which rounds to 25, giving 12.5.
 */
package com.elnolin.eatery.amount;

import java.math.BigDecimal;

/**
 * 四舍五入到精度的整数倍，如精度1时12.5为13，精度0.1时12.34为12.3
 */
public class DecimalRound implements IDecimal {

	@Override
	public double process(double value, double precise) {
		BigDecimal unit = BigDecimal.valueOf(precise);
		// A precise of 0 makes divide throw ArithmeticException.
		return BigDecimal.valueOf(value).divide(unit, 0, BigDecimal.ROUND_HALF_UP).multiply(unit).doubleValue();
	}
}
