/*
 * Abstract shop config row that stores one value per config item in the CONFIG table.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * [shop下config配置]
 * 
 * 
 */
public abstract class BaseConfig extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "CONFIG";

    /**
     * 配置项ID
     */
    public static final String CONFIGITEMID = "CONFIGITEMID";

    /**
     * 值
     */
    public static final String VALUE = "VAL";

    /**
     * 配置项ID
     */
    private String configItemId;

    /**
     * 值
     */
    private String value;

    public String getConfigItemId() {

        return configItemId;
    }

    public void setConfigItemId(String configItemId) {

        this.configItemId = configItemId;
    }

    /**
     * The value field is stored in column VAL, named by the VALUE constant, so the field and
     * column names differ. It is text whatever the item's type.
     */
    public String getValue() {

        return value;
    }

    public void setValue(String value) {

        this.value = value;
    }

}
