/*
 * Holds one RAWUSEMENU row linking a consumable ID to either a menu item or a category through one
 * shared ID field. The row also carries a type code, make ID, warehouse ID and quantity, plus
 * column-name constants for queries.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 消耗品对应商品
 * Object:BaseRawUseMenu 表RAWUSEMENU
 */
public abstract class BaseRawUseMenu extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RAWUSEMENU";
    /** 消耗品ID */
    public static final String RAWUSEID = "RAWUSEID";
    /** 商品或分类ID */
    public static final String MENUORKINDID = "MENUORKINDID";
    /** 类型 */
    public static final String TYPE = "TYPE";
    /** 做法ID */
    public static final String MAKEID = "MAKEID";
    /** 仓库ID */
    public static final String WAREHOUSEID = "WAREHOUSEID";
    /** 用量 */
    public static final String QUANTITY = "QUANTITY";

    /** 消耗品ID */
    private String rawUseId;
    /** 商品或分类ID */
    private String menuOrKindId;
    /** 类型 */
    private Short type;
    /** 做法ID */
    private String makeId;
    /** 仓库ID */
    private String warehouseId;
    /** 用量 */
    private Double quantity;

    /**
     * All six fields start null.
     */
    public BaseRawUseMenu() {
    }

    public String getRawUseId() {
        return this.rawUseId;
    }

    public void setRawUseId(String rawUseId) {
        this.rawUseId = rawUseId;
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

    public String getMakeId() {
        return this.makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public String getWarehouseId() {
        return this.warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Double getQuantity() {
        return this.quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

}
