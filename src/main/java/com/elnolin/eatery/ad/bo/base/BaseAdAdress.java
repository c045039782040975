/*
 * Abstract ad-slot record on Base describing where ads go: display mode, numeric code, size
 * limits, default price, date mode and system type. Each field pairs with an uppercase String key
 * constant next to TABLE_NAME. Getters and setters pass values through unchanged with no
 * validation, so limits such as width, height, maxSize and maxNum are only stored here, not
 * enforced.
 */
package com.elnolin.eatery.ad.bo.base;

import com.elnolin.bo.Base;

public abstract class BaseAdAdress extends Base {
	
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "ADADRESS";

	public static final String ADMODE = "ADMODE";
	public static final String ADADRESSCODE = "ADADRESSCODE";
	public static final String NAME = "NAME";
	public static final String MEMO = "MEMO";
	public static final String SORTCODE = "SORTCODE";
	public static final String WIDTH = "WIDTH";
	public static final String HEIGHT = "HEIGHT";
	public static final String MAXSIZE = "MAXSIZE";
	public static final String MAXNUM = "MAXNUM";
	public static final String DEFAULTPRICE = "DEFAULTPRICE";
	public static final String ADDATEMODE = "ADDATEMODE";
	public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

	/**
	 * Display mode as a Short; AdAdress's codes 1 (image) and 2 (text) are int, so compare after a
	 * null check, since unboxing null throws.
	 */
	private Short adMode;
	/**
	 * Numeric slot code, an Integer; nothing here keeps it unique or non-null.
	 */
	private Integer adAdressCode;
	private String name;
	private String memo;
	private Integer sortCode;
	/**
	 * Width and height are independent Integers; no ratio or positivity rule links them.
	 */
	private Integer width;
	private Integer height;
	/**
	 * maxSize and maxNum are plain stored limits; any check against them must be done by the
	 * caller.
	 */
	private Integer maxSize;
	private Integer maxNum;
	private Double defaultPrice;
	private Short adDateMode;
	private String systemTypeId;

	public Short getAdMode() {
		return this.adMode;
	}

	public void setAdMode(Short adMode) {
		this.adMode = adMode;
	}

	public Integer getAdAdressCode() {
		return this.adAdressCode;
	}

	public void setAdAdressCode(Integer adAdressCode) {
		this.adAdressCode = adAdressCode;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getSortCode() {
		return this.sortCode;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

	public Integer getWidth() {
		return this.width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public Integer getHeight() {
		return this.height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public Integer getMaxSize() {
		return this.maxSize;
	}

	public void setMaxSize(Integer maxSize) {
		this.maxSize = maxSize;
	}

	public Integer getMaxNum() {
		return this.maxNum;
	}

	public void setMaxNum(Integer maxNum) {
		this.maxNum = maxNum;
	}

	public Double getDefaultPrice() {
		return this.defaultPrice;
	}

	public void setDefaultPrice(Double defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

	public Short getAdDateMode() {
		return this.adDateMode;
	}

	public void setAdDateMode(Short adDateMode) {
		this.adDateMode = adDateMode;
	}

	public String getSystemTypeId() {
		return this.systemTypeId;
	}

	public void setSystemTypeId(String systemTypeId) {
		this.systemTypeId = systemTypeId;
	}

}
