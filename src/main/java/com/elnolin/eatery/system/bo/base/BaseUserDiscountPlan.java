/*
 * Pairs a user id with a discount plan id as one link record, with string constants for the table
 * and both columns. It is abstract over BaseDiff and only stores the two ids; nothing here checks
 * that either id exists or that a pair is unique.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * a bo impl class, use for generated the boilerplate code of class UserDiscountPlan.java
 */
public abstract class BaseUserDiscountPlan extends BaseDiff {
    private static final long serialVersionUID = 1L;

    /** 表 USERDISCOUNTPLAN*/
    public static final String TABLE_NAME = "USERDISCOUNTPLAN";
    /** 属性列:用户ID<p>字段:USERID,长度:32 */
    public static final String USERID = "USERID";
    /** 属性列:折扣方案ID<p>字段:DISCOUNTPLANID,长度:32 */
    public static final String DISCOUNTPLANID = "DISCOUNTPLANID";

    /**
     * Both ids are plain strings, so the setters accept a null or empty id.
     */
    private String userId;

    private String discountPlanId;

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDiscountPlanId() {
        return this.discountPlanId;
    }

    public void setDiscountPlanId(String discountPlanId) {
        this.discountPlanId = discountPlanId;
    }
}
