package com.elnolin.eatery.sta.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * @Description: TODO[饮食业信息系统 > 支付方式统计数据 ]
 *
 */
public abstract class BaseStaPay extends BaseDiff {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据表名
     * {@value}
     */
    public static final String TABLE_NAME = "STAPAY";

    /**
     * 属性名称：TODO[支付方式ID]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_pay_kind_pay_id 级联名称：支付方式ID]
     * {@value}
     */
    public static final String KINDPAYID = "KINDPAYID";

    /**
     * 属性名称：TODO[支付方式名称]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_pay_kind_pay_name 级联名称：支付方式名称]
     * {@value}
     */
    public static final String KINDPAYNAME = "KINDPAYNAME";

    /**
     * 属性名称：TODO[金额]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_pay_pay_fee 级联名称：金额]
     * {@value}
     */
    public static final String FEE = "FEE";

    /**
     * 属性名称：TODO[日报数据]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_pay_sta_total_pay_id 级联名称：日报统计总表ID]
     * {@value}
     */
    public static final String STATOTALPAYID = "STATOTALPAYID";

    /**
     * 属性：TODO[支付方式ID]
     * 属性名称：TODO[支付方式ID]
     * 属性编号：TODO[kind_pay_id]
     */
    private String kindPayId;

    /**
     * 属性：TODO[支付方式名字]
     * 属性名称：TODO[支付方式名字]
     * 属性编号：TODO[kind_pay_name]
     */
    private String kindPayName;

    /**
     * 属性：TODO[金额]
     * 属性名称：TODO[金额]
     * 属性编号：TODO[pay_fee]
     */
    private Double fee;

    /**
     * 属性：TODO[日报数据]
     * 属性名称：TODO[日报数据]
     * 属性编号：TODO[sta_total_pay_id]
     */
    private String staTotalPayId;

    /**
     * 获取 TODO[支付方式ID] 属性值
     *
     * @return kindPayId - TODO[支付方式ID]
     */
    public String getKindPayId() {
        // Returns null until set. The id and kindPayName are stored separately.
        return kindPayId;
    }

    /**
     * 设置 TODO[支付方式ID] 属性值
     *
     * @param kindPayId : TODO[支付方式ID]
     */
    public void setKindPayId(String kindPayId) {
        // Any String is accepted, including null or empty.
        this.kindPayId = kindPayId;
    }

    /**
     * 获取 TODO[支付方式名字] 属性值
     *
     * @return kindPayName - TODO[支付方式名字]
     */
    public String getKindPayName() {
        return kindPayName;
    }

    /**
     * 设置 TODO[支付方式名字] 属性值
     *
     * @param kindPayName : TODO[支付方式名字]
     */
    public void setKindPayName(String kindPayName) {
        // Only the name changes here and kindPayId is left alone, so the two drift apart if only
        // one is set.
        this.kindPayName = kindPayName;
    }

    /**
     * 获取 TODO[金额] 属性值
     *
     * @return fee - TODO[金额]
     */
    public Double getFee() {
        // Boxed Double, so an unset fee is null and auto-unboxing it throws NullPointerException.
        // As a binary double, 0.1 + 0.2 comes out as 0.30000000000000004.
        return fee;
    }

    /**
     * 设置 TODO[金额] 属性值
     *
     * @param fee : TODO[金额]
     */
    public void setFee(Double fee) {
        this.fee = fee;
    }

    /**
     * 获取 TODO[日报数据] 属性值
     *
     * @return staTotalPayId - TODO[日报数据]
     */
    public String getStaTotalPayId() {
        return staTotalPayId;
    }

    /**
     * 设置 TODO[日报数据] 属性值
     *
     * @param staTotalPayId : TODO[日报数据]
     */
    public void setStaTotalPayId(String staTotalPayId) {
        // Stored as a plain String. Nothing here checks that it names an existing total row.
        this.staTotalPayId = staTotalPayId;
    }
}
