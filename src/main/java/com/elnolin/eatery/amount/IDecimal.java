package com.elnolin.eatery.amount;

/**
 * 金额尾数处理
 */
public interface IDecimal {

	/**
	 * 按精度处理金额尾数
	 *
	 * @param value   金额
	 * @param precise 进位精度（如1为元，0.1为角）
	 * @return 处理后的金额
	 */
	double process(double value, double precise);
}
