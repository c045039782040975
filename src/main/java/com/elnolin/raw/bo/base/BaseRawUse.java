/*
 * Holds one RAWUSE consumable row with the fields name, spell, account, sortCode and memo, plus
 * constants naming the table and each column for queries. Every field has a plain getter and
 * setter.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 消耗品
 * Object:BaseRawUse 表RAWUSE
 */
public abstract class BaseRawUse extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RAWUSE";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 拼音 */
    public static final String SPELL = "SPELL";
    /** 单位 */
    public static final String ACCOUNT = "ACCOUNT";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 名称 */
    private String name;
    /** 拼音 */
    private String spell;
    /** 单位 */
    private String account;
    /** 排序码 */
    private Integer sortCode;
    /** 备注 */
    private String memo;

    /**
     * All five fields start null.
     */
    public BaseRawUse() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpell() {
        return this.spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
