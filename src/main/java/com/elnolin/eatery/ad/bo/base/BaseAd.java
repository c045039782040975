/*
 * Abstract ad record on BaseDiff holding an ad's slot, content attachment, advertiser, kind, price
 * and display settings. Each field has a public String constant with its uppercase key, grouped
 * with TABLE_NAME, so callers can refer to a field without writing the literal. Accessors are
 * plain: setters store the value as given with no null or range check, and getters return it
 * unchanged.
 */
package com.elnolin.eatery.ad.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseAd extends BaseDiff {
	
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "AD";
	
	/**
	 * 广告默认名称
	 */
	public static final String NAME = "NAME";

	/**
	 * 广告位
	 */
	public static final String ADADRESSID = "ADADRESSID";
	
	/**
	 * 广告内容
	 */
	public static final String ATTACHMENTID = "ATTACHMENTID";
	
	/**
	 * 排序
	 */
	public static final String SORTCODE = "SORTCODE";

	/**
	 * 备注
	 */
	public static final String MEMO = "MEMO";

	/**
	 * 消息
	 */
	public static final String MSG = "MSG";
	
	/**
	 * 时长
	 */
	public static final String DURATION = "DURATION";
	
	/**
	 * 广告商
	 */
	public static final String ADCOMPANYID = "ADCOMPANYID";
	
	/**
	 * 广告种类
	 */
	public static final String ADKINDID = "ADKINDID";
	
	/**
	 * 价格
	 */
	public static final String PRICE = "PRICE";
	
	/**
	 * 广告显示方式
	 */
	public static final String ADMODE = "ADMODE";
	
	/**
	 * 广告内容版本
	 */
	public static final String ATTACHMENTVER = "ATTACHMENTVER";

	/**
	 * All fields use wrapper types, so null means unset; unboxing a null getter result into a
	 * primitive throws NullPointerException.
	 */
	private String name;
	private String adAdressId;
	/**
	 * Id of the content attachment; attachmentVer holds its version separately, so setting one
	 * never updates the other.
	 */
	private String attachmentId;
	private Integer sortCode;
	private String memo;
	private String msg;
	/**
	 * The setter accepts any Integer, including null, zero or negative values, with no conversion.
	 */
	private Integer duration;
	private String adCompanyId;
	private String adKindId;
	/**
	 * Price is a Double, so it holds binary floating-point values; for example 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private Double price;
	/**
	 * Display mode is a Short while AdAdress defines int codes 1 and 2; comparing them unboxes
	 * adMode, so check for null first or the comparison throws.
	 */
	private Short adMode;
	private Integer attachmentVer;

	public String getName() {
		return this.name;
	}

	/**
	 * 广告默认名称
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getAdAdressId() {
		return this.adAdressId;
	}

	/**
	 * 广告位
	 * @param adAdressId
	 */
	public void setAdAdressId(String adAdressId) {
		this.adAdressId = adAdressId;
	}

	public String getAttachmentId() {
		return this.attachmentId;
	}

	/**
	 * 广告内容
	 * @param attachmentId
	 */
	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	public Integer getSortCode() {
		return this.sortCode;
	}

	/**
	 * 排序
	 * @param sortCode
	 */
	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

	public String getMemo() {
		return this.memo;
	}

	/**
	 * 备注
	 * @param memo
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMsg() {
		return this.msg;
	}

	/**
	 * 消息
	 * @param msg
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Integer getDuration() {
		return this.duration;
	}

	/**
	 * 时长
	 * @param duration
	 */
	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public String getAdCompanyId() {
		return this.adCompanyId;
	}

	/**
	 * 广告商
	 * @param adCompanyId
	 */
	public void setAdCompanyId(String adCompanyId) {
		this.adCompanyId = adCompanyId;
	}

	public String getAdKindId() {
		return this.adKindId;
	}

	/**
	 * 广告种类
	 * @param adKindId
	 */
	public void setAdKindId(String adKindId) {
		this.adKindId = adKindId;
	}

	public Double getPrice() {
		return this.price;
	}

	/**
	 * 价格
	 * @param price
	 */
	public void setPrice(Double price) {
		this.price = price;
	}

	public Short getAdMode() {
		return this.adMode;
	}

	/**
	 * 广告显示方式
	 * @param adMode
	 */
	public void setAdMode(Short adMode) {
		this.adMode = adMode;
	}

	public Integer getAttachmentVer() {
		return this.attachmentVer;
	}

	/**
	 * 广告内容版本
	 * @param attachmentVer
	 */
	public void setAttachmentVer(Integer attachmentVer) {
		this.attachmentVer = attachmentVer;
	}

}
