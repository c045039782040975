package com.elnolin.eatery.pay.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * Persisted as KINDPAYDETAIL, and the constants are its column names. kindPayId is the field that
 * KindPayDetail.changeEntity rewrites.
 */
public abstract class BaseKindPayDetail extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    /**
     * TABLE_ALIAS = KINDPAYDETAIL
     */
    public static final String TABLE_NAME = "KINDPAYDETAIL";

    // property constants
    /**
     * 类型 PROPERTY: kindPayId
     */
    public static final String KINDPAYID = "KINDPAYID";

    /**
     * 排序码
     */
    public static final String SORTCODE = "SORTCODE";

    /**
     * 按钮名称 PROPERTY: name
     */
    public static final String NAME = "NAME";

    /**
     * 输入模式 PROPERTY: inputMode
     */
    public static final String INPUTMODE = "INPUTMODE";

    private String kindPayId;
    /**
     * Boxed, so it is null when unset, and anything that sorts by it has to allow for that.
     */
    private Integer sortCode;
    private String name;
    /**
     * Holds KindPayDetail.INPUT_MODE, SELECT_MODE or BOTH_MODE (0, 1, 2). Being a boxed Short, it
     * can also be null.
     */
    private Short inputMode;

    /**
     * 类型 PROPERTY: kindPayId
     */
    public String getKindPayId() {
        return kindPayId;
    }

    /**
     * 类型 PROPERTY: kindPayId
     */
    public void setKindPayId(String value) {
        this.kindPayId = value;
    }

    /**
     * 排序码
     */
    public Integer getSortCode() {
        return sortCode;
    }

    /**
     * 排序码
     */
    public void setSortCode(Integer value) {
        this.sortCode = value;
    }

    /**
     * 按钮名称 PROPERTY: name
     */
    public String getName() {
        return name;
    }

    /**
     * 按钮名称 PROPERTY: name
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * 输入模式 PROPERTY: inputMode
     */
    public Short getInputMode() {
        return inputMode;
    }

    /**
     * 输入模式 PROPERTY: inputMode
     */
    public void setInputMode(Short value) {
        this.inputMode = value;
    }

}
