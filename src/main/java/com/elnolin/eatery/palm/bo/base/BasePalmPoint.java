package com.elnolin.eatery.palm.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * Links a palm machine (palmId) to a palm point (pointId) in table PALMPOINT. The constants are
 * upper-cased column names, e.g. PALMID for palmId.
 */
public abstract class BasePalmPoint extends BaseDiff {

	private static final long serialVersionUID = 1L;

	/**
	 * TABLE_ALIAS = PALMPOINT
	 */
	public static final String TABLE_NAME = "PALMPOINT";

	// property constants
	/**
	 * 掌纹机编号 PROPERTY: palmId
	 */
	public static final String PALMID = "PALMID";

	/**
	 * 掌纹点标识 PROPERTY: pointId
	 */
	public static final String POINTID = "POINTID";

	private String palmId;
	private String pointId;

	/**
	 * 掌纹机编号 PROPERTY: palmId
	 */
	public String getPalmId() {
		return palmId;
	}

	/**
	 * 掌纹机编号 PROPERTY: palmId
	 */
	public void setPalmId(String value) {
		this.palmId = value;
	}

	/**
	 * 掌纹点标识 PROPERTY: pointId
	 */
	public String getPointId() {
		return pointId;
	}

	/**
	 * 掌纹点标识 PROPERTY: pointId
	 */
	public void setPointId(String value) {
		this.pointId = value;
	}

}
