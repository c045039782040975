/*
 * Abstract record for table MENULANGUAGE that gives a menu item, identified by menuId, a name in
 * the language identified by languageId. The string constants hold the table name and one column
 * name per field, and each field has a getter and setter that store and return the value
 * unchanged.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 菜肴语言
 * Object:BaseMenuLanguage 表MENULANGUAGE
 */
public abstract class BaseMenuLanguage extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MENULANGUAGE";
    /** 菜肴ID */
    public static final String MENUID = "MENUID";
    /** 语言ID */
    public static final String LANGUAGEID = "LANGUAGEID";
    /** 名称 */
    public static final String NAME = "NAME";

    /** 菜肴ID */
    private String menuId;
    /** 语言ID */
    private String languageId;
    /** 名称 */
    private String name;

    /**
     * The no-argument constructor leaves every field null, so callers fill the record through the
     * setters.
     */
    public BaseMenuLanguage() {
    }

    public String getMenuId() {
        return this.menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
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
