package com.elnolin.eatery.pay.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * An extra fee on a total payment: totalpayId links to the total payment, feeDetailId to the fee
 * detail, and orderId to the order. Note the lower-case p in totalpayId.
 */
public abstract class BaseSpecialFee extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * TABLE_ALIAS = SPECIALFEE
	 */
	public static final String TABLE_NAME = "SPECIALFEE";

	// property constants
	/**
	 * 总付款标识 PROPERTY: totalpayId
	 */
	public static final String TOTALPAYID = "TOTALPAYID";

	/**
	 * 种类 PROPERTY: kind
	 */
	public static final String KIND = "KIND";

	/**
	 * 费用详情标识 PROPERTY: feeDetailId
	 */
	public static final String FEEDETAILID = "FEEDETAILID";

	/**
	 * 费用 PROPERTY: fee
	 */
	public static final String FEE = "FEE";

	/**
	 * 订单Id
	 */
	public static final String ORDERID = "ORDERID";

	private String totalpayId;
	private Short kind;
	private String feeDetailId;
	/**
	 * Boxed Double: null when unset, and binary floating point, so sums of fees may need rounding
	 * before display or comparison.
	 */
	private Double fee;
	private String orderId;

	/**
	 * 总付款标识 PROPERTY: totalpayId
	 */
	public String getTotalpayId() {
		return totalpayId;
	}

	/**
	 * 总付款标识 PROPERTY: totalpayId
	 */
	public void setTotalpayId(String value) {
		this.totalpayId = value;
	}

	/**
	 * 种类 PROPERTY: kind
	 */
	public Short getKind() {
		return kind;
	}

	/**
	 * 种类 PROPERTY: kind
	 */
	public void setKind(Short value) {
		this.kind = value;
	}

	/**
	 * 费用详情标识 PROPERTY: feeDetailId
	 */
	public String getFeeDetailId() {
		return feeDetailId;
	}

	/**
	 * 费用详情标识 PROPERTY: feeDetailId
	 */
	public void setFeeDetailId(String value) {
		this.feeDetailId = value;
	}

	/**
	 * 费用 PROPERTY: fee
	 */
	public Double getFee() {
		return fee;
	}

	/**
	 * 费用 PROPERTY: fee
	 */
	public void setFee(Double value) {
		this.fee = value;
	}

	/**
	 * 订单Id
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * 订单Id
	 */
	public void setOrderId(String value) {
		this.orderId = value;
	}

}
