/*
 * Describes one raw material tied to a menu item: the warehouse and material names, the material
 * ID, the quantity used and its cost. All values are plain stored fields with no derived logic.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

public class RawUseMenuVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This field is public while the others are private, so callers can assign it directly without
	 * going through setWarehouseName.
	 */
	public String warehouseName; // 仓库名
	private String rawInfoName; // 食材名称
	private String rawUseName; // 单位
	private String rawId; // 原料ID
	private Double quantity; // 用量
	private Double rawCost; // 成本

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getRawInfoName() {
		return rawInfoName;
	}

	public void setRawInfoName(String rawInfoName) {
		this.rawInfoName = rawInfoName;
	}

	public String getRawUseName() {
		return rawUseName;
	}

	public void setRawUseName(String rawUseName) {
		this.rawUseName = rawUseName;
	}

	public String getRawId() {
		return rawId;
	}

	public void setRawId(String rawId) {
		this.rawId = rawId;
	}

	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public Double getRawCost() {
		return rawCost;
	}

	public void setRawCost(Double rawCost) {
		this.rawCost = rawCost;
	}

}
