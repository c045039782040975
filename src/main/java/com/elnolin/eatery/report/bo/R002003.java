/*
 * Carries one report row as a plain bean on top of ReportBase: fee and num as boxed Double,
 * menuType as boxed Integer, and the rest as String. Each getter returns its field as stored, and
 * each setter assigns its argument with no check or conversion, so a field that was never set
 * reads back as null.
 */
package com.elnolin.eatery.report.bo;

public class R002003 extends ReportBase {
	private static final long serialVersionUID = -1992486341510802707L;
	private Double fee;
	private String innerCode;
	private String kindName;
	private String memo;

	private String menuName;

	/**
	 * Boxed Integer rather than int, so an unset value is null, and auto-unboxing it into an int
	 * throws NullPointerException.
	 */
	private Integer menuType;

	private Double num;
	/**
	 * Held as a String, so the date text is stored and returned exactly as the caller gives it and
	 * is never parsed or checked.
	 */
	private String operateDate;
	private String operator;
	private String orderId;
	private String unit;

	public Double getFee() {
		return this.fee;
	}

	public String getInnerCode() {
		return this.innerCode;
	}

	public String getKindName() {
		return this.kindName;
	}

	public String getMemo() {
		return this.memo;
	}

	public String getMenuName() {
		return this.menuName;
	}

	public Integer getMenuType() {
		return this.menuType;
	}

	public Double getNum() {
		return this.num;
	}

	public String getOperateDate() {
		return this.operateDate;
	}

	public String getOperator() {
		return this.operator;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public String getUnit() {
		return this.unit;
	}

	public void setFee(Double sourceAmount) {
		this.fee = sourceAmount;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public void setKindName(String kindName) {
		this.kindName = kindName;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setMenuType(Integer menuType) {
		this.menuType = menuType;
	}

	public void setNum(Double num) {
		this.num = num;
	}

	public void setOperateDate(String operateDate) {
		this.operateDate = operateDate;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
