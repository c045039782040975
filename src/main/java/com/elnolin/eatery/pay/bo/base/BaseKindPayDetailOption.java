/*
 * Abstract record for table KINDPAYDETAILOPTION that holds a named option with a sort code. It is
 * linked to a payment-method detail through kindPayDetailId. The column-name constants mirror the
 * fields, and the accessors store values unchanged.
 */
package com.elnolin.eatery.pay.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * 付款方式明细选项
 * Object:BaseKindPayDetailOption 表KINDPAYDETAILOPTION
 */
public abstract class BaseKindPayDetailOption extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "KINDPAYDETAILOPTION";
    /** 付款方式明细ID */
    public static final String KINDPAYDETAILID = "KINDPAYDETAILID";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 付款方式明细ID */
    private String kindPayDetailId;
    /** 名称 */
    private String name;
    /** 排序码 */
    private Integer sortCode;

    public BaseKindPayDetailOption() {
    }

    public String getKindPayDetailId() {
        return this.kindPayDetailId;
    }

    /**
     * The parent ID is a plain string, and nothing here checks that the referenced detail exists.
     */
    public void setKindPayDetailId(String kindPayDetailId) {
        this.kindPayDetailId = kindPayDetailId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSortCode() {
        return this.sortCode;
    }

    /**
     * Null or duplicate sort codes are accepted.
     */
    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
