/*
 * Abstract record for table MAKELANGUAGE that holds a cooking method's name in one language.
 * makeId points at a MAKE row and languageId at a LANGUAGE row, and the column constants are the
 * upper-case field names.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 做法语言
 * Object:BaseMakeLanguage 表MAKELANGUAGE
 */
public abstract class BaseMakeLanguage extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MAKELANGUAGE";
    /** 做法ID */
    public static final String MAKEID = "MAKEID";
    /** 语言ID */
    public static final String LANGUAGEID = "LANGUAGEID";
    /** 名称 */
    public static final String NAME = "NAME";

    /** 做法ID */
    private String makeId;
    /** 语言ID */
    private String languageId;
    /** 名称 */
    private String name;

    public BaseMakeLanguage() {
    }

    /**
     * Just an ID string; this class does not check that a matching cooking method exists, or that
     * the pair of IDs appears only once.
     */
    public String getMakeId() {
        return this.makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public String getLanguageId() {
        return this.languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
