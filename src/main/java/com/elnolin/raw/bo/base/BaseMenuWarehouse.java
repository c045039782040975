/*
 * Concrete holder linking a warehouse id to a menuOrKindId with a type and a ratio; unlike its
 * sibling classes it is not abstract, so it can be instantiated directly.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public class BaseMenuWarehouse extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "MENUWAREHOUSE";
	public static final String WAREHOUSEID= "WAREHOUSEID";
	public static final String MENUORKINDID= "MENUORKINDID";
	public static final String TYPE= "TYPE";

	private String warehouseId;
	private String menuOrKindId;
	private Short type;
	/**
	 * Unlike the other three fields, ratio has no string key constant above; it is reached only
	 * through getRatio and setRatio.
	 */
	private Double ratio;

	public BaseMenuWarehouse() {
	}

	public String getMenuOrKindId() {
		return this.menuOrKindId;
	}
	
	public void setMenuOrKindId(String menuOrKindId) {
		this.menuOrKindId = menuOrKindId;
	}

	public Short getType() {
		return this.type;
	}
	
	public void setType(Short type) {
		this.type = type;
	}

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

}
