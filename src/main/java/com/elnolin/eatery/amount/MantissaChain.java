/*
 * Runs each added MantissaSimple on the previous result in insertion order, so the order changes
 * the outcome. Take 12.96: rounding to 1 place and then cutting to 0 places gives 13, while doing
 * it the other way round gives 12.
 */
package com.elnolin.eatery.amount;

import java.util.ArrayList;
import java.util.List;

/**
 * 尾数处理链：按加入的顺序（TAILDEAL的排序码）依次处理，没有规则时金额不变
 */
public class MantissaChain {

	private final List<MantissaSimple> mantissas = new ArrayList<MantissaSimple>();

	public void addMantissa(MantissaSimple mantissa) {
		mantissas.add(mantissa);
	}

	public double process(double value) {
		double result = value;
		for (MantissaSimple mantissa : mantissas) {
			result = mantissa.process(result);
		}
		return result;
	}
}
