package com.elnolin.eatery.sta.bo.base;

import com.elnolin.bo.BaseDiff;

import java.util.Date;

/**
 * @Description: TODO[饮食业信息系统 > 现金/其他统计数据表 ]
 *
 */
public abstract class BaseStaTotalPay extends BaseDiff {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据表名
     * {@value}
     */
    public static final String TABLE_NAME = "STATOTALPAY";

    /**
     * 属性名称：TODO[日期]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_total_pay_curr_date 级联名称：日期]
     * {@value}
     */
    public static final String CURRDATE = "CURRDATE";

    /**
     * 属性名称：TODO[原始合计]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_total_pay_source_amount 级联名称：原始合计]
     * {@value}
     */
    public static final String SOURCEAMOUNT = "SOURCEAMOUNT";

    /**
     * 属性名称：TODO[优惠金额]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_total_pay_discount_amount 级联名称：优惠金额]
     * {@value}
     */
    public static final String DISCOUNTAMOUNT = "DISCOUNTAMOUNT";

    /**
     * 属性名称：TODO[金额合计]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_total_pay_result_amount 级联名称：金额合计]
     * {@value}
     */
    public static final String RESULTAMOUNT = "RESULTAMOUNT";

    /**
     * 属性名称：TODO[实收款]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_total_pay_recieve_amount 级联名称：实收款]
     * {@value}
     */
    public static final String RECIEVEAMOUNT = "RECIEVEAMOUNT";

    /**
     * 属性名称：TODO[商户ID]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_total_pay_entity_id 级联名称：商户ID]
     * {@value}
     */
    public static final String BRANDID = "BRANDID";

    /**
     * 属性：TODO[日期]
     * 属性名称：TODO[日期]
     * 属性编号：TODO[curr_date]
     */
    private Date currDate;

    /**
     * 属性：TODO[原始合计]
     * 属性名称：TODO[原始合计]
     * 属性编号：TODO[source_amount]
     */
    private Double sourceAmount;

    /**
     * 属性：TODO[折扣金额]
     * 属性名称：TODO[折扣金额]
     * 属性编号：TODO[discount_amount]
     */
    private Double discountAmount;

    /**
     * 属性：TODO[账单金额]
     * 属性名称：TODO[账单金额]
     * 属性编号：TODO[result_amount]
     */
    private Double resultAmount;

    /**
     * 属性：TODO[实收款]
     * 属性名称：TODO[实收款]
     * 属性编号：TODO[recieve_amount]
     */
    private Double recieveAmount;

    /**
     * 属性：TODO[商户ID]
     * 属性名称：TODO[商户ID]
     * 属性编号：TODO[brand_id]
     */
    private String brandId;

    /**
     * 获取 TODO[日期] 属性值
     *
     * @return currDate - TODO[日期]
     */
    public Date getCurrDate() {
        // Hands back the same mutable Date without a copy, so changing it through the getter
        // changes this record.
        return currDate;
    }

    /**
     * 设置 TODO[日期] 属性值
     *
     * @param currDate : TODO[日期]
     */
    public void setCurrDate(Date currDate) {
        // Keeps the reference passed in, so the caller and this object share one Date.
        this.currDate = currDate;
    }

    /**
     * 获取 TODO[原始合计] 属性值
     *
     * @return sourceAmount - TODO[原始合计]
     */
    public Double getSourceAmount() {
        // Boxed Double: null when unset, and unboxing null throws NullPointerException.
        return sourceAmount;
    }

    /**
     * 设置 TODO[原始合计] 属性值
     *
     * @param sourceAmount : TODO[原始合计]
     */
    public void setSourceAmount(Double sourceAmount) {
        // No amount setter here derives one amount from another. Each amount is stored exactly as
        // passed, null included.
        this.sourceAmount = sourceAmount;
    }

    /**
     * 获取 TODO[折扣金额] 属性值
     *
     * @return discountAmount - TODO[折扣金额]
     */
    public Double getDiscountAmount() {
        return discountAmount;
    }

    /**
     * 设置 TODO[折扣金额] 属性值
     *
     * @param discountAmount : TODO[折扣金额]
     */
    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * 获取 TODO[账单金额] 属性值
     *
     * @return resultAmount - TODO[账单金额]
     */
    public Double getResultAmount() {
        return resultAmount;
    }

    /**
     * 设置 TODO[账单金额] 属性值
     *
     * @param resultAmount : TODO[账单金额]
     */
    public void setResultAmount(Double resultAmount) {
        // resultAmount is not recomputed from sourceAmount and discountAmount. With source 100.0
        // and discount 20.0 it keeps whatever was last set, not 80.0.
        this.resultAmount = resultAmount;
    }

    /**
     * 获取 TODO[实收款] 属性值
     *
     * @return recieveAmount - TODO[实收款]
     */
    public Double getRecieveAmount() {
        // The field and accessor keep the spelling recieveAmount, matching the RECIEVEAMOUNT
        // constant. Under JavaBeans naming the property is recieveAmount.
        return recieveAmount;
    }

    /**
     * 设置 TODO[实收款] 属性值
     *
     * @param recieveAmount : TODO[实收款]
     */
    public void setRecieveAmount(Double recieveAmount) {
        this.recieveAmount = recieveAmount;
    }

    /**
     * 获取 TODO[商户ID] 属性值
     *
     * @return brandId - TODO[商户ID]
     */
    public String getBrandId() {
        return brandId;
    }

    /**
     * 设置 TODO[商户ID] 属性值
     *
     * @param brandId : TODO[商户ID]
     */
    public void setBrandId(String brandId) {
        // The value lands in brandId, the field that the BRANDID constant names.
        this.brandId = brandId;
    }
}
