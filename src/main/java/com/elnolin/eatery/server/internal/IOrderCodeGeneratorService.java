package com.elnolin.eatery.server.internal;

import java.util.Date;

/**
 * 单号生成
 */
public interface IOrderCodeGeneratorService {

	/**
	 * 营业日内的内部单号
	 */
	String generateInnerCode(Date date);

	/**
	 * 营业日内的下一个外部单号
	 */
	Integer nextOuterCode(Date date);

	/**
	 * 营业日内的下一个排队号
	 */
	Integer nextQueueCode(Date date);

	/**
	 * 重置排队号
	 */
	void resetQueueCode(Date date);
}
