/*
 * Abstract record for table MAKE, a cooking method with a name, code, pinyin spelling and sort
 * order. It extends BaseSyncShop rather than BaseDiff, and each column constant is the upper-case
 * field name, for example SPELL for spell.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * 做法
 * Object:BaseMake 表MAKE
 */
public abstract class BaseMake extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MAKE";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 拼音 */
    public static final String SPELL = "SPELL";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 拼音 */
    private String spell;
    /** 排序码 */
    private Integer sortCode;

    public BaseMake() {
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

    /**
     * Pinyin of the name, stored as given; nothing here derives it from name.
     */
    public String getSpell() {
        return this.spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    /**
     * Boxed Integer, so it is null until set; code that sorts on it must allow for null.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
