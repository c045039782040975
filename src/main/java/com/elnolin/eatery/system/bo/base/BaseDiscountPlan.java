/*
 * Abstract discount plan row in DISCOUNTPLAN with a name, a default ratio, a sort order and three
 * Short flags for authority, member price and whole-order discount.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * 优惠方案
 * 
 * 
 */
public abstract class BaseDiscountPlan extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "DISCOUNTPLAN";

    /**
     * 方案名称
     */
    public static final String NAME = "NAME";

    /**
     * 默认折扣率
     */
    public static final String RATIO = "RATIO";

    /**
     * 排序码
     */
    public static final String SORTCODE = "SORTCODE";

    /**
     * 是否使用特权
     */
    public static final String ISAUTHORITY = "ISAUTHORITY";

    /**
     * 是否会员价
     */
    public static final String ISMEMBERPRICE = "ISMEMBERPRICE";

    /**
     * 是否整单折扣
     */
    public static final String ISRATIODISCOUNT = "ISRATIODISCOUNT";

    /**
     * 方案名称
     */
    private String name;

    /**
     * 默认折扣率
     */
    private Double ratio;

    /**
     * 排序码
     */
    private Integer sortCode;

    /**
     * 是否使用特权
     */
    private Short isAuthority;

    /**
     * 是否会员价
     */
    private Short isMemberPrice;

    /**
     * 是否整单折扣
     */
    private Short isRatioDiscount;

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    /**
     * The plan's default ratio; rows in DISCOUNTDETAIL carry their own ratio for each item.
     */
    public Double getRatio() {

        return ratio;
    }

    public void setRatio(Double ratio) {

        this.ratio = ratio;
    }

    /**
     * sortCode is a boxed Integer, so an unset plan reads as null rather than 0.
     */
    public Integer getSortCode() {

        return sortCode;
    }

    public void setSortCode(Integer sortCode) {

        this.sortCode = sortCode;
    }

    /**
     * The three flags are Short, not Boolean, and accept any value; nothing here limits them to 0
     * or 1.
     */
    public Short getIsAuthority() {

        return isAuthority;
    }

    public void setIsAuthority(Short isAuthority) {

        this.isAuthority = isAuthority;
    }

    public Short getIsMemberPrice() {

        return isMemberPrice;
    }

    public void setIsMemberPrice(Short isMemberPrice) {

        this.isMemberPrice = isMemberPrice;
    }

    public Short getIsRatioDiscount() {

        return isRatioDiscount;
    }

    public void setIsRatioDiscount(Short isRatioDiscount) {

        this.isRatioDiscount = isRatioDiscount;
    }

}
