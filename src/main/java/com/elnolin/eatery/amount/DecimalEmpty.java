/*
 * IDecimal for when no tail handling is wanted; precise is ignored.
 */
package com.elnolin.eatery.amount;

/**
 * 不处理尾数，金额原样返回
 */
public class DecimalEmpty implements IDecimal {

	@Override
	public double process(double value, double precise) {
		return value;
	}
}
