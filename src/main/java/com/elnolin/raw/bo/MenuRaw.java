/*
 * Extends the base menu-raw mapping with six extra string fields: menu name, raw name, make name,
 * warehouse name, weight quantity and unit quantity. None of these has a column constant here. The
 * shown code only sets and returns them, and they carry nothing into the base class.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseMenuRaw;

/**
 * MenuRaw：分类／商品－原料／配料对应关系
 */
public class MenuRaw extends BaseMenuRaw {
    private static final long serialVersionUID = 1L;

    // 商品名称
    private String menuName;
    // 原料名称
    private String rawName;
    // 做法名称
    private String makeName;
    // 分仓名称
    private String warehouseName;
    // 称重数量
    private String weightAccount;
    // 单个用量
    private String account;

    /**
     * Getters and setters only store and return values, so null or blank names pass through
     * unchanged.
     */
    public String getRawName() {
        return rawName;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * The weight quantity and the unit quantity are held as Strings, not numbers. Any parsing or
     * formatting is therefore up to whoever sets or reads them.
     */
    public String getWeightAccount() {
        return weightAccount;
    }

    public void setWeightAccount(String weightAccount) {
        this.weightAccount = weightAccount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

}
