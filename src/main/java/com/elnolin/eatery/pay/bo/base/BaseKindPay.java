/*
 * Abstract record for table KINDPAY that describes a payment method: a name, an integer kind,
 * Short flags for giving change, counting toward turnover and member-card payment, and a sort
 * code. Each field has a matching column-name constant and plain accessors with no validation.
 */
package com.elnolin.eatery.pay.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * 付款方式
 * Object:BaseKindPay 表KINDPAY
 */
public abstract class BaseKindPay extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "KINDPAY";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 付款类型 */
    public static final String KIND = "KIND";
    /** 是否找零 */
    public static final String ISCHARGE = "ISCHARGE";
    /** 是否计入营业额 */
    public static final String ISINCLUDE = "ISINCLUDE";
    /** 是否会员卡付款 */
    public static final String ISCARD = "ISCARD";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 名称 */
    private String name;
    /** 付款类型 */
    private Integer kind;
    /** 是否找零 */
    private Short isCharge;
    /** 是否计入营业额 */
    private Short isInclude;
    /** 是否会员卡付款 */
    private Short isCard;
    /** 排序码 */
    private Integer sortCode;

    public BaseKindPay() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getKind() {
        return this.kind;
    }

    /**
     * The kind is an Integer code, unlike the Short flags, and no range is checked.
     */
    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public Short getIsCharge() {
        return this.isCharge;
    }

    /**
     * Each flag is stored as a Short with no check on its value, and null is accepted.
     */
    public void setIsCharge(Short isCharge) {
        this.isCharge = isCharge;
    }

    public Short getIsInclude() {
        return this.isInclude;
    }

    public void setIsInclude(Short isInclude) {
        this.isInclude = isInclude;
    }

    public Short getIsCard() {
        return this.isCard;
    }

    public void setIsCard(Short isCard) {
        this.isCard = isCard;
    }

    public Integer getSortCode() {
        return this.sortCode;
    }

    /**
     * Null or duplicate sort codes are accepted here.
     */
    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
