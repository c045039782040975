/*
 * Abstract per-item discount row in DISCOUNTDETAIL linking a discount plan to a menu item, with
 * its own ratio.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * 优惠方案明细
 * 
 * 
 */
public abstract class BaseDiscountDetail extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "DISCOUNTDETAIL";

    /**
     * 优惠方案ID
     */
    public static final String DISCOUNTPLANID = "DISCOUNTPLANID";

    /**
     * 品项ID
     */
    public static final String KINDMENUID = "KINDMENUID";

    /**
     * 折扣
     */
    public static final String RATIO = "RATIO";

    /**
     * 优惠方案ID
     */
    private String discountPlanId;

    /**
     * 品项ID
     */
    private String kindMenuId;

    /**
     * 折扣
     */
    private Double ratio;

    /**
     * discountPlanId and kindMenuId are the two fields that DiscountDetail.changeEntity rewrites
     * for a target entity.
     */
    public String getDiscountPlanId() {

        return discountPlanId;
    }

    public void setDiscountPlanId(String discountPlanId) {

        this.discountPlanId = discountPlanId;
    }

    public String getKindMenuId() {

        return kindMenuId;
    }

    public void setKindMenuId(String kindMenuId) {

        this.kindMenuId = kindMenuId;
    }

    /**
     * ratio is a boxed Double and may be null; no range check is done here.
     */
    public Double getRatio() {

        return ratio;
    }

    public void setRatio(Double ratio) {

        this.ratio = ratio;
    }

}
