/*
 * Abstract holder for one bill line: which rawId moved in which warehouseId under which opType,
 * with quantity, price and weightQuantity, plus the links instanceBillId and instanceId. Eight
 * nullable fields match eight key constants one to one, and every setter stores its argument as
 * given, with no check.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseRawBill extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "RAWBILL";
	public static final String INSTANCEBILLID= "INSTANCEBILLID";
	public static final String RAWID= "RAWID";
	public static final String WAREHOUSEID= "WAREHOUSEID";
	public static final String OPTYPE= "OPTYPE";
	public static final String QUANTITY= "QUANTITY";
	public static final String PRICE= "PRICE";
	public static final String INSTANCEID= "INSTANCEID";
	public static final String WEIGHTQUANTITY= "WEIGHTQUANTITY";

	/**
	 * instanceBillId and instanceId are separate string fields, and nothing here ties one to the
	 * other.
	 */
	private String instanceBillId;
	private String rawId;
	private String warehouseId;
	/**
	 * opType is a boxed Short with no range enforced here.
	 */
	private Short opType;
	/**
	 * quantity, price and weightQuantity are kept apart and no total is derived, so a line amount
	 * such as quantity 3.0 times price 2.5, giving 7.5, has to be computed by the caller.
	 */
	private Double quantity;
	private Double price;
	private String instanceId;
	private Double weightQuantity;

	public BaseRawBill() {
	}

	public String getInstanceBillId() {
		return this.instanceBillId;
	}
	
	public void setInstanceBillId(String instanceBillId) {
		this.instanceBillId = instanceBillId;
	}

	public String getRawId() {
		return this.rawId;
	}
	
	public void setRawId(String rawId) {
		this.rawId = rawId;
	}

	public String getWarehouseId() {
		return this.warehouseId;
	}
	
	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}

	public Short getOpType() {
		return this.opType;
	}
	
	public void setOpType(Short opType) {
		this.opType = opType;
	}

	public Double getQuantity() {
		return this.quantity;
	}
	
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public Double getPrice() {
		return this.price;
	}
	
	public void setPrice(Double price) {
		this.price = price;
	}

	public String getInstanceId() {
		return this.instanceId;
	}
	
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public Double getWeightQuantity() {
		return this.weightQuantity;
	}
	
	public void setWeightQuantity(Double weightQuantity) {
		this.weightQuantity = weightQuantity;
	}

}
