/*
 * Document line record that adds five display strings on top of the base: destination and source
 * warehouse names, a logo name, an ideal stock value and a stock difference. All are set and read
 * directly, with no derived logic.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawPaperDetail;

public class RawPaperDetail extends BaseRawPaperDetail {

	private static final long serialVersionUID = 1L;

	/**
	 * The destination and source warehouse names let one line show both ends of a transfer.
	 */
	private String toWarehouseName;
	private String fromWarehouseName;
	private String logoName;
	// 理想库存
	private String idealStr;
	// 盘亏盈余
	private String differenceStr;

	public String getToWarehouseName() {
		return toWarehouseName;
	}

	public void setToWarehouseName(String toWarehouseName) {
		this.toWarehouseName = toWarehouseName;
	}

	public String getLogoName() {
		return logoName;
	}

	public void setLogoName(String logoName) {
		this.logoName = logoName;
	}

	public String getFromWarehouseName() {
		return fromWarehouseName;
	}

	public void setFromWarehouseName(String fromWarehouseName) {
		this.fromWarehouseName = fromWarehouseName;
	}

	/**
	 * The ideal stock value and the difference are Strings, so they are ready-made display text;
	 * convert them yourself before doing any arithmetic.
	 */
	public String getIdealStr() {
		return idealStr;
	}

	public void setIdealStr(String idealStr) {
		this.idealStr = idealStr;
	}

	public String getDifferenceStr() {
		return differenceStr;
	}

	public void setDifferenceStr(String differenceStr) {
		this.differenceStr = differenceStr;
	}

}
