/*
 * Abstract supplier record: seven nullable string properties with plain getters and setters, plus
 * string constants holding the SUPPLY table name and one upper-case column name per property, so
 * other code can name columns without literal text. Setters store values as given, with no checks
 * or trimming, and nothing but the matching upper-case names ties a field to its constant.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 供应商
 * Object:BaseSupply 表SUPPLY
 */
public abstract class BaseSupply extends BaseDiff {

    /**
     * Fixed at 1, so Java serialization does not compute its own version number, which would
     * change whenever fields change.
     */
    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "SUPPLY";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 拼音 */
    public static final String SPELL = "SPELL";
    /** 联系人 */
    public static final String LINKMAN = "LINKMAN";
    /** 电话 */
    public static final String TEL = "TEL";
    /** 地址 */
    public static final String ADDRESS = "ADDRESS";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 拼音 */
    private String spell;
    /** 联系人 */
    private String linkman;
    /** 电话 */
    private String tel;
    /** 地址 */
    private String address;
    /** 备注 */
    private String memo;

    /**
     * Every property starts null until its setter runs.
     */
    public BaseSupply() {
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

    public String getSpell() {
        return this.spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getLinkman() {
        return this.linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
