/*
 * Holds one PALM row: a code and a hardware unique identifier, each with a column-name constant
 * and a plain getter and setter pair, on top of what BaseDiff supplies. Palm extends it without
 * adding fields.
 */
package com.elnolin.eatery.palm.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BasePalm extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /**
     * TABLE_ALIAS = PALM
     */
    public static final String TABLE_NAME = "PALM";

    // property constants
    /**
     * 编号 PROPERTY: code
     */
    public static final String CODE = "CODE";

    /**
     * 硬件唯一标识
     */
    public static final String HARDID = "HARDID";

    /**
     * Both fields start null until set, and the setters store the value as given, with no checks.
     */
    private String code;
    private String hardId;

    /**
     * 编号 PROPERTY: code
     */
    public String getCode() {
        return code;
    }

    /**
     * 编号 PROPERTY: code
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * 硬件唯一标识
     */
    public String getHardId() {
        return hardId;
    }

    /**
     * 硬件唯一标识
     */
    public void setHardId(String value) {
        this.hardId = value;
    }

}
