/*
 * Abstract row for table SHOPINIT that records a shop's initialisation. It holds begin and end
 * times as Long values and a Short flag for whether initialisation has finished.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 门店初始化
 * @对象功能:ShopInit对象
 */
public abstract class BaseShopInit extends BaseDiff {

	public BaseShopInit() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SHOPINIT";
    public static final String BEGINTIME = "BEGINTIME";
    public static final String ENDTIME = "ENDTIME";
    public static final String ISINITED = "ISINITED";

	/** 开始时间 */
	private Long beginTime;
	/** 结束时间 */
	private Long endTime;
	/** 是否已初始化 */
	private Short isInited;

	public Long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	/**
	 * isInited is a Short rather than a boolean, so besides its codes it can also be null.
	 */
	public Short getIsInited() {
		return isInited;
	}

	public void setIsInited(Short isInited) {
		this.isInited = isInited;
	}

}
