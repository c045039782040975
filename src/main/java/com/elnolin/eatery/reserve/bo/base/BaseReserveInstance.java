/*
 * Persisted shape of a dish ordered under a reservation. It links to the reservation, its order,
 * an optional set-meal parent, the dish, menu-book entries and the dish category. It then holds
 * quantities and units for ordering and for billing, prices, the fee, cooking-method and spec
 * surcharges, taste, memo and production plan. Every field is a nullable wrapper or string with a
 * plain getter and setter. Each column constant equals its field name in upper case; for example,
 * kindBookMenuId becomes KINDBOOKMENUID. ReserveInstance builds its price logic on price,
 * originalPrice, specDetailPrice and specPriceMode.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订点菜
 * Object:BaseReserveInstance 表RESERVEINSTANCE
 */
public abstract class BaseReserveInstance extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RESERVEINSTANCE";
    /** 预订ID */
    public static final String RESERVEID = "RESERVEID";
    /** 预订点单ID */
    public static final String ORDERID = "ORDERID";
    /** 套菜父菜ID */
    public static final String PARENTID = "PARENTID";
    /** 菜类型 */
    public static final String KIND = "KIND";
    /** 状态 */
    public static final String STATUS = "STATUS";
    /** 菜肴ID */
    public static final String MENUID = "MENUID";
    /** 菜谱菜肴ID */
    public static final String BOOKMENUID = "BOOKMENUID";
    /** 菜谱分类ID */
    public static final String KINDBOOKMENUID = "KINDBOOKMENUID";
    /** 菜类ID */
    public static final String KINDMENUID = "KINDMENUID";
    /** 套菜明细ID */
    public static final String CHILDID = "CHILDID";
    /** 菜名 */
    public static final String NAME = "NAME";
    /** 点菜数量 */
    public static final String NUM = "NUM";
    /** 点菜单位 */
    public static final String UNIT = "UNIT";
    /** 结账数量 */
    public static final String ACCOUNTNUM = "ACCOUNTNUM";
    /** 结账单位 */
    public static final String ACCOUNTUNIT = "ACCOUNTUNIT";
    /** 单价 */
    public static final String PRICE = "PRICE";
    /** 原单价 */
    public static final String ORIGINALPRICE = "ORIGINALPRICE";
    /** 套菜计价方式 */
    public static final String PRICEMODE = "PRICEMODE";
    /** 金额 */
    public static final String FEE = "FEE";
    /** 是否打折 */
    public static final String ISRATIO = "ISRATIO";
    /** 做法ID */
    public static final String MAKEID = "MAKEID";
    /** 做法名称 */
    public static final String MAKENAME = "MAKENAME";
    /** 做法加价 */
    public static final String MAKEPRICE = "MAKEPRICE";
    /** 做法加价方式 */
    public static final String MAKEPRICEMODE = "MAKEPRICEMODE";
    /** 规格ID */
    public static final String SPECDETAILID = "SPECDETAILID";
    /** 规格名称 */
    public static final String SPECDETAILNAME = "SPECDETAILNAME";
    /** 规格加价 */
    public static final String SPECDETAILPRICE = "SPECDETAILPRICE";
    /** 规格加价方式 */
    public static final String SPECPRICEMODE = "SPECPRICEMODE";
    /** 口味 */
    public static final String TASTE = "TASTE";
    /** 备注 */
    public static final String MEMO = "MEMO";
    /** 出品方案ID */
    public static final String PRODPLANID = "PRODPLANID";

    /** 预订ID */
    private String reserveId;
    /** 预订点单ID */
    private String orderId;
    /** 套菜父菜ID */
    private String parentId;
    /** 菜类型 */
    private Short kind;
    /** 状态 */
    private Short status;
    /** 菜肴ID */
    private String menuId;
    /** 菜谱菜肴ID */
    private String bookMenuId;
    /** 菜谱分类ID */
    private String kindBookMenuId;
    /** 菜类ID */
    private String kindMenuId;
    /** 套菜明细ID */
    private String childId;
    /** 菜名 */
    private String name;
    /** 点菜数量 */
    private Double num;
    /** 点菜单位 */
    private String unit;
    /** 结账数量 */
    private Double accountNum;
    /** 结账单位 */
    private String accountUnit;
    /** 单价 */
    private Double price;
    /** 原单价 */
    private Double originalPrice;
    /** 套菜计价方式 */
    private Short priceMode;
    /** 金额 */
    private Double fee;
    /** 是否打折 */
    private Short isRatio;
    /** 做法ID */
    private String makeId;
    /** 做法名称 */
    private String makeName;
    /** 做法加价 */
    private Double makePrice;
    /** 做法加价方式 */
    private Short makePriceMode;
    /** 规格ID */
    private String specDetailId;
    /** 规格名称 */
    private String specDetailName;
    /** 规格加价 */
    private Double specDetailPrice;
    /** 规格加价方式 */
    private Short specPriceMode;
    /** 口味 */
    private String taste;
    /** 备注 */
    private String memo;
    /** 出品方案ID */
    private String prodPlanId;

    /**
     * The no-argument constructor leaves every field null, so callers must set the prices before
     * ReserveInstance.updatePrice runs, or that method throws.
     */
    public BaseReserveInstance() {
    }

    public String getReserveId() {
        return this.reserveId;
    }

    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }

    /**
     * orderId refers to the reservation order, while reserveId refers to the reservation itself;
     * both are stored as given.
     */
    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Holds the ID of the set-meal parent dish; childId holds the matching set-meal detail ID.
     */
    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The kind and status codes are Short values whose meanings are not defined in this class.
     */
    public Short getKind() {
        return this.kind;
    }

    public void setKind(Short kind) {
        this.kind = kind;
    }

    public Short getStatus() {
        return this.status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * The dish is referenced several ways: menuId for the dish, bookMenuId for its menu-book
     * entry, kindBookMenuId for its menu-book category, and kindMenuId for the dish category.
     */
    public String getBookMenuId() {
        return this.bookMenuId;
    }

    public void setBookMenuId(String bookMenuId) {
        this.bookMenuId = bookMenuId;
    }

    public String getKindBookMenuId() {
        return this.kindBookMenuId;
    }

    public void setKindBookMenuId(String kindBookMenuId) {
        this.kindBookMenuId = kindBookMenuId;
    }

    public String getKindMenuId() {
        return this.kindMenuId;
    }

    public void setKindMenuId(String kindMenuId) {
        this.kindMenuId = kindMenuId;
    }

    public String getChildId() {
        return this.childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The ordered quantity is counted in unit, while accountNum with accountUnit hold a separate
     * quantity and unit for billing.
     */
    public Double getNum() {
        return this.num;
    }

    /**
     * Quantities are Doubles, so fractional amounts such as 0.5 can be stored.
     */
    public void setNum(Double num) {
        this.num = num;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getAccountNum() {
        return this.accountNum;
    }

    public void setAccountNum(Double accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountUnit() {
        return this.accountUnit;
    }

    public void setAccountUnit(String accountUnit) {
        this.accountUnit = accountUnit;
    }

    /**
     * ReserveInstance.updatePrice reads this value to check that it is set and, through
     * NumberUtils, whether it is zero, and then overwrites it.
     */
    public Double getPrice() {
        return this.price;
    }

    /**
     * Stores the value as given; updatePrice later writes its rounded result here.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * updatePrice replaces a null original price with 0 and uses the original price as the base
     * for the spec surcharge.
     */
    public Double getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * priceMode is the set-meal pricing mode and is not read by updatePrice, which uses
     * specPriceMode instead.
     */
    public Short getPriceMode() {
        return this.priceMode;
    }

    public void setPriceMode(Short priceMode) {
        this.priceMode = priceMode;
    }

    /**
     * The fee is stored on its own; nothing in this class derives it from price and quantity.
     */
    public Double getFee() {
        return this.fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    /**
     * isRatio is a Short flag rather than a Boolean, so it can also be null.
     */
    public Short getIsRatio() {
        return this.isRatio;
    }

    public void setIsRatio(Short isRatio) {
        this.isRatio = isRatio;
    }

    public String getMakeId() {
        return this.makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public String getMakeName() {
        return this.makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    /**
     * The cooking-method surcharge and its mode are stored here but are not applied by
     * updatePrice.
     */
    public Double getMakePrice() {
        return this.makePrice;
    }

    public void setMakePrice(Double makePrice) {
        this.makePrice = makePrice;
    }

    public Short getMakePriceMode() {
        return this.makePriceMode;
    }

    public void setMakePriceMode(Short makePriceMode) {
        this.makePriceMode = makePriceMode;
    }

    public String getSpecDetailId() {
        return this.specDetailId;
    }

    public void setSpecDetailId(String specDetailId) {
        this.specDetailId = specDetailId;
    }

    public String getSpecDetailName() {
        return this.specDetailName;
    }

    public void setSpecDetailName(String specDetailName) {
        this.specDetailName = specDetailName;
    }

    /**
     * updatePrice uses this value as an amount in add mode and as a percentage in any other mode,
     * so 15 means a factor of 1.15.
     */
    public Double getSpecDetailPrice() {
        return this.specDetailPrice;
    }

    public void setSpecDetailPrice(Double specDetailPrice) {
        this.specDetailPrice = specDetailPrice;
    }

    /**
     * updatePrice compares this against SpecDetail.PRICE_MODE_ADD; a null value makes that method
     * throw.
     */
    public Short getSpecPriceMode() {
        return this.specPriceMode;
    }

    public void setSpecPriceMode(Short specPriceMode) {
        this.specPriceMode = specPriceMode;
    }

    /**
     * Taste and memo are free text, with no length check in this class.
     */
    public String getTaste() {
        return this.taste;
    }

    public void setTaste(String taste) {
        this.taste = taste;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * ID of the production plan for this dish, stored as given.
     */
    public String getProdPlanId() {
        return this.prodPlanId;
    }

    public void setProdPlanId(String prodPlanId) {
        this.prodPlanId = prodPlanId;
    }

}
