package com.elnolin.eatery.pay.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * One recorded entry on a payment: payId links to the payment, kindPayDetailId to the pay detail,
 * and kindPayDetailOptionId to the chosen option value.
 */
public abstract class BasePayDetail extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * TABLE_ALIAS = PAYDETAIL
     */
    public static final String TABLE_NAME = "PAYDETAIL";

    // property constants
    /**
     * 付款标识 PROPERTY: payId
     */
    public static final String PAYID = "PAYID";

    /**
     * 选项标识 PROPERTY: kindPayDetailId
     */
    public static final String KINDPAYDETAILID = "KINDPAYDETAILID";

    /**
     * 备注 PROPERTY: memo
     */
    public static final String MEMO = "MEMO";

    /**
     * 选项值标识 PROPERTY: kindPayDetailOptionId
     */
    public static final String KINDPAYDETAILOPTIONID = "KINDPAYDETAILOPTIONID";
    /**
     * 创建时间
     */
    public static final String CREATETIME = "CREATETIME";

    /**
     * The CREATETIME constant above has no matching field in this class; only these four columns
     * are held here.
     */
    private String payId;
    private String kindPayDetailId;
    private String memo;
    private String kindPayDetailOptionId;

    /**
     * 付款标识 PROPERTY: payId
     */
    public String getPayId() {
        return payId;
    }

    /**
     * 付款标识 PROPERTY: payId
     */
    public void setPayId(String value) {
        this.payId = value;
    }

    /**
     * 选项标识 PROPERTY: kindPayDetailId
     */
    public String getKindPayDetailId() {
        return kindPayDetailId;
    }

    /**
     * 选项标识 PROPERTY: kindPayDetailId
     */
    public void setKindPayDetailId(String value) {
        this.kindPayDetailId = value;
    }

    /**
     * 备注 PROPERTY: memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 备注 PROPERTY: memo
     */
    public void setMemo(String value) {
        this.memo = value;
    }

    /**
     * 选项值标识 PROPERTY: kindPayDetailOptionId
     */
    public String getKindPayDetailOptionId() {
        return kindPayDetailOptionId;
    }

    /**
     * 选项值标识 PROPERTY: kindPayDetailOptionId
     */
    public void setKindPayDetailOptionId(String value) {
        this.kindPayDetailOptionId = value;
    }

}
