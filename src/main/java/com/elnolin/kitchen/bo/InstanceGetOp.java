/*
 * One pick-up operation row whose signed opNum can be lowered when a dish is returned.
 */
package com.elnolin.kitchen.bo;

import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.kitchen.bo.base.BaseInstanceGetOp;

public class InstanceGetOp extends BaseInstanceGetOp {
	private static final long serialVersionUID = 1L;
	public static final Short ACTION_RELATIVE = 1;// 催菜
	public static final Short ACTION_END = 9;// 划菜
	/**
	 * 退货划菜
	 * @param bn 减少的数量
	 * @return 减少的数量
	 */
	public Double reduceOpNum(Double bn) {
		// No lower bound: opNum 2 minus 3 leaves -1.
		setOpNum(NumberUtils.round(getOpNum() - bn));
		return bn;
	}

}
