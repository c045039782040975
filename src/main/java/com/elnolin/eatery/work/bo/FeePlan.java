/*
 * Extends the base fee plan with a fee value, a calculation base code and a standard count, plus
 * two derived flags. getIsLowFee reads the inherited minimum consumption kind and getIsServiceFee
 * reads calBase. Each maps null or Base.FALSE to Base.FALSE and any other value to Base.TRUE.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.bo.Base;
import com.elnolin.eatery.work.bo.base.BaseFeePlan;

/**
 * 名称:工作台方案BO
 */
public class FeePlan extends BaseFeePlan {
    private static final long serialVersionUID = 1L;

    /**
     * These are boxed Short objects, so compare them with equals rather than by reference.
     */
    public static final Short MIN_CONSUME_KIND_NULL = 0;// 无最低消费

    public static final Short MIN_CONSUME_KIND_FIX = 1;// 使用固定最低消费,无论顾客多少都是一样的最低消费

    public static final Short MIN_CONSUME_KIND_PEOPLE = 2;// 按照收费的最低消费

    /**
     * 是否使用最低消费
     */
    public Short getIsLowFee() {
        // The null check comes first so equals is never called on a missing value; a kind that is
        // set and differs from Base.FALSE, such as MIN_CONSUME_KIND_PEOPLE, returns Base.TRUE.
        if (this.getMinConsumeKind() == null
                || this.getMinConsumeKind().equals(Base.FALSE)) {
            return Base.FALSE;
        } else
            return Base.TRUE;
    }

    /**
     * 是否使用服务费
     */
    public Short getIsServiceFee() {
        if (this.getCalBase() == null || this.getCalBase().equals(Base.FALSE)) {
            return Base.FALSE;
        } else
            return Base.TRUE;
    }

    private Double fee = null;// 具体的费用

    private Short calBase;// 无，台位，最低消费

    /**
     * Holds either a head count or a minute count, and nothing stored here tells which.
     */
    private Integer standard; // 区域方案收费人数或分钟

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public Short getCalBase() {
        return calBase;
    }

    public void setCalBase(Short calBase) {
        this.calBase = calBase;
    }

    public Integer getStandard() {
        return standard;
    }

    public void setStandard(Integer standard) {
        this.standard = standard;
    }

}
