package com.elnolin.eatery.server;

import com.elnolin.eatery.work.bo.FeePlan;

/**
 * 区域服务
 */
public interface IAreaService {

	/**
	 * 区域当前适用的收费方案，没有时返回null
	 *
	 * @param areaId 区域ID，无区域时为"-1"
	 */
	FeePlan getCurrentFeePlan(String areaId);
}
