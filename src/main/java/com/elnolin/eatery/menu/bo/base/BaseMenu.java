/*
 * Abstract dish record for table MENU, built on BaseSyncShop. It holds naming fields, a category
 * link, three prices, on/off style flags, ordering and settlement units, stock mode, service-fee
 * settings, a sort code and a memo. Each column-name constant is the upper-case form of its field,
 * so KINDMENUID maps to kindMenuId and MEMBERPRICE to memberPrice. All fields are boxed types, so
 * any of them may be null until set.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * 菜肴
 * Object:BaseMenu 表MENU
 */
public abstract class BaseMenu extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MENU";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 拼音 */
    public static final String SPELL = "SPELL";
    /** 菜类ID */
    public static final String KINDMENUID = "KINDMENUID";
    /** 单价 */
    public static final String PRICE = "PRICE";
    /** 会员价 */
    public static final String MEMBERPRICE = "MEMBERPRICE";
    /** 特价 */
    public static final String SPECIALPRICE = "SPECIALPRICE";
    /** 是否特价 */
    public static final String ISSPECIAL = "ISSPECIAL";
    /** 是否特色 */
    public static final String ISSTYLE = "ISSTYLE";
    /** 点菜单位 */
    public static final String BUYACCOUNT = "BUYACCOUNT";
    /** 结账单位 */
    public static final String ACCOUNT = "ACCOUNT";
    /** 是否双单位 */
    public static final String ISTWOACCOUNT = "ISTWOACCOUNT";
    /** 是否套菜 */
    public static final String ISINCLUDE = "ISINCLUDE";
    /** 是否可打折 */
    public static final String ISRATIO = "ISRATIO";
    /** 是否可赠送 */
    public static final String ISGIVE = "ISGIVE";
    /** 是否可改价 */
    public static final String ISCHANGEPRICE = "ISCHANGEPRICE";
    /** 是否出单 */
    public static final String ISPRINT = "ISPRINT";
    /** 是否需要确认 */
    public static final String ISCONFIRM = "ISCONFIRM";
    /** 是否允许负库存 */
    public static final String BALANCEMODE = "BALANCEMODE";
    /** 服务费方式 */
    public static final String SERVICEFEEMODE = "SERVICEFEEMODE";
    /** 服务费 */
    public static final String SERVICEFEE = "SERVICEFEE";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 拼音 */
    private String spell;
    /** 菜类ID */
    private String kindMenuId;
    /** 单价 */
    private Double price;
    /** 会员价 */
    private Double memberPrice;
    /** 特价 */
    private Double specialPrice;
    /** 是否特价 */
    private Short isSpecial;
    /** 是否特色 */
    private Short isStyle;
    /** 点菜单位 */
    private String buyAccount;
    /** 结账单位 */
    private String account;
    /** 是否双单位 */
    private Short isTwoAccount;
    /** 是否套菜 */
    private Short isInclude;
    /** 是否可打折 */
    private Short isRatio;
    /** 是否可赠送 */
    private Short isGive;
    /** 是否可改价 */
    private Short isChangePrice;
    /** 是否出单 */
    private Short isPrint;
    /** 是否需要确认 */
    private Short isConfirm;
    /** 是否允许负库存 */
    private Short balanceMode;
    /** 服务费方式 */
    private Short serviceFeeMode;
    /** 服务费 */
    private Double serviceFee;
    /** 排序码 */
    private Integer sortCode;
    /** 备注 */
    private String memo;

    /**
     * Leaves every field null; callers must set the ones they need.
     */
    public BaseMenu() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Pinyin of the dish name, kept separate from name and code and never derived from them here.
     */
    public String getSpell() {
        return this.spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    /**
     * ID of the dish's category, stored as a plain string with no check that the category exists.
     */
    public String getKindMenuId() {
        return this.kindMenuId;
    }

    public void setKindMenuId(String kindMenuId) {
        this.kindMenuId = kindMenuId;
    }

    /**
     * Normal unit price as a boxed Double; unboxing a null value throws NullPointerException.
     */
    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Member price, kept apart from price; nothing in this class chooses between the two prices.
     */
    public Double getMemberPrice() {
        return this.memberPrice;
    }

    public void setMemberPrice(Double memberPrice) {
        this.memberPrice = memberPrice;
    }

    /**
     * Special price, which the isSpecial flag marks as in use; this class does not link the two
     * fields.
     */
    public Double getSpecialPrice() {
        return this.specialPrice;
    }

    public void setSpecialPrice(Double specialPrice) {
        this.specialPrice = specialPrice;
    }

    /**
     * Flags such as this one are Short codes, not booleans, so their meaning rests on the codes
     * that callers use.
     */
    public Short getIsSpecial() {
        return this.isSpecial;
    }

    public void setIsSpecial(Short isSpecial) {
        this.isSpecial = isSpecial;
    }

    public Short getIsStyle() {
        return this.isStyle;
    }

    public void setIsStyle(Short isStyle) {
        this.isStyle = isStyle;
    }

    /**
     * Ordering unit; when isTwoAccount marks a dish as having two units, this can differ from the
     * settlement unit in account.
     */
    public String getBuyAccount() {
        return this.buyAccount;
    }

    public void setBuyAccount(String buyAccount) {
        this.buyAccount = buyAccount;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Short getIsTwoAccount() {
        return this.isTwoAccount;
    }

    public void setIsTwoAccount(Short isTwoAccount) {
        this.isTwoAccount = isTwoAccount;
    }

    /**
     * Marks the dish as a set meal; its items are held in separate set-meal detail records.
     */
    public Short getIsInclude() {
        return this.isInclude;
    }

    public void setIsInclude(Short isInclude) {
        this.isInclude = isInclude;
    }

    public Short getIsRatio() {
        return this.isRatio;
    }

    public void setIsRatio(Short isRatio) {
        this.isRatio = isRatio;
    }

    public Short getIsGive() {
        return this.isGive;
    }

    public void setIsGive(Short isGive) {
        this.isGive = isGive;
    }

    public Short getIsChangePrice() {
        return this.isChangePrice;
    }

    public void setIsChangePrice(Short isChangePrice) {
        this.isChangePrice = isChangePrice;
    }

    public Short getIsPrint() {
        return this.isPrint;
    }

    public void setIsPrint(Short isPrint) {
        this.isPrint = isPrint;
    }

    public Short getIsConfirm() {
        return this.isConfirm;
    }

    public void setIsConfirm(Short isConfirm) {
        this.isConfirm = isConfirm;
    }

    /**
     * Stock mode that, as its column comment says, tells whether stock may go negative.
     */
    public Short getBalanceMode() {
        return this.balanceMode;
    }

    public void setBalanceMode(Short balanceMode) {
        this.balanceMode = balanceMode;
    }

    /**
     * Code for how the service fee is charged; serviceFee holds the amount and this class does not
     * combine the two.
     */
    public Short getServiceFeeMode() {
        return this.serviceFeeMode;
    }

    public void setServiceFeeMode(Short serviceFeeMode) {
        this.serviceFeeMode = serviceFeeMode;
    }

    public Double getServiceFee() {
        return this.serviceFee;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * Boxed Integer sort position, null until set.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public String getMemo() {
        return this.memo;
    }

    /**
     * Free-text note, stored as given.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

}
