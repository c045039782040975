package com.elnolin.eatery;

/**
 * 全局常量
 */
public interface IConstants {

	/**
	 * 默认折扣比率（百分比，100为不打折）
	 */
	Double DEFAULT_RATIO = 100D;
}
