/*
 * Abstract record for table LANGUAGE, pairing a display name with a code. The constants NAME and
 * CODE are the column names for the fields name and code, and each field is reached only through
 * its getter and setter.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 语言
 * Object:BaseLanguage 表LANGUAGE
 */
public abstract class BaseLanguage extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "LANGUAGE";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;

    public BaseLanguage() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
