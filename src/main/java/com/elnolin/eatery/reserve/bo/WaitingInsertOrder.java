/*
 * Holds ten properties on top of Base: code, seat code, customer name and mobile, reserve date,
 * people count, memo, payable and paid amounts, and entity id. Each property has a plain getter
 * and setter and no logic. TABLE_NAME and ten upper-case String constants give one name per
 * property. For example, TOTALPRICE goes with totalPrivce and ENTITYID with entityId.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.bo.Base;

public class WaitingInsertOrder extends Base {

	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "WAITINGINSERTORDER";
	// --------------------------------------------------------------
	public static final String CODE = "CODE";
	public static final String SEATCODE = "SEATCODE";
	public static final String NAME = "NAME";
	public static final String MOBILE = "MOBILE";
	public static final String RESERVEDATE = "RESERVEDATE";
	public static final String PEOPLENUM = "PEOPLENUM";
	public static final String MEMO = "MEMO";
	public static final String TOTALPRICE = "TOTALPRICE";
	public static final String REALPRICE = "REALPRICE";
	public static final String ENTITYID = "ENTITYID";
	// -------------------------------------------------------------------
	private String code;

	private String seatCode;

	private String name;

	private String mobile;

	/**
	 * Boxed, so it is null until set; the value is a Long timestamp rather than a Date.
	 */
	private Long reserveDate;

	/**
	 * Boxed Integer, null until set; nothing here checks that it is positive.
	 */
	private Integer peopleNum;

	private String memo;

	/**
	 * The property is named totalPrivce, and the getter and setter follow that spelling, while its
	 * paired constant is TOTALPRICE.
	 */
	private Double totalPrivce;

	private Double realPrice;

	private String entityId;

	/**
	 * 生成code
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 座位类型code
	 */
	public String getSeatCode() {
		return seatCode;
	}

	public void setSeatCode(String seatCode) {
		this.seatCode = seatCode;
	}

	/**
	 * 客户姓名
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 客户手机号
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * 消费日期（时间戳）
	 */
	public Long getReserveDate() {
		return reserveDate;
	}

	public void setReserveDate(Long reserveDate) {
		this.reserveDate = reserveDate;
	}

	/**
	 * 消费人数
	 */
	public Integer getPeopleNum() {
		return peopleNum;
	}

	public void setPeopleNum(Integer peopleNum) {
		this.peopleNum = peopleNum;
	}

	/**
	 * 备注
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * 应付
	 */
	public Double getTotalPrivce() {
		return totalPrivce;
	}

	public void setTotalPrivce(Double totalPrivce) {
		this.totalPrivce = totalPrivce;
	}

	/**
	 * 实付
	 */
	public Double getRealPrice() {
		return realPrice;
	}

	public void setRealPrice(Double realPrice) {
		this.realPrice = realPrice;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

}
