/*
 * Describes one detail option of a specification: its parent spec id, display name and spell text,
 * sort number, a price multiplier, a raw-material multiplier and a price mode code. It extends
 * BaseSyncShop rather than BaseDiff, is abstract, and exposes the fields only through plain
 * accessors beside string constants for the table and seven column names. No method applies the
 * multipliers, so any price or quantity arithmetic is left to callers.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * a bo impl class, use for generated the boilerplate code of class SpecDetail.java
 */
public abstract class BaseSpecDetail extends BaseSyncShop {
    private static final long serialVersionUID = 1L;

    /** 表 SPECDETAIL*/
    public static final String TABLE_NAME = "SPECDETAIL";
    /** 属性列:规格ID<p>字段:SPECID,长度:32 */
    public static final String SPECID = "SPECID";
    /** 属性列:价格倍率<p>字段:PRICESCALE,长度:18 */
    public static final String PRICESCALE = "PRICESCALE";
    /** 属性列:排列序号<p>字段:SORTCODE,长度:10 */
    public static final String SORTCODE = "SORTCODE";
    /** 属性列:原料倍率<p>字段:RAWSCALE,长度:18 */
    public static final String RAWSCALE = "RAWSCALE";
    /** 属性列:细节规格名称<p>字段:NAME,长度:32 */
    public static final String NAME = "NAME";
    /** 属性列:细节规格拼音缩写<p>字段:SPELL,长度:64 */
    public static final String SPELL = "SPELL";
    /**
     * 属性列:加价模式<p>
     * 字段:PRICEMODE,长度:2
     */
    public static final String PRICEMODE = "PRICEMODE";

    private String specId;

    /**
     * Held as a Double exactly as set; this class never combines it with priceMode or any price.
     */
    private Double priceScale;

    private Integer sortCode;

    /**
     * Raw-material multiplier, stored as given with no default, so an unset value reads as null
     * rather than 1.
     */
    private Double rawScale;

    private String name;

    private String spell;

    /**
     * Short mode code; the setter does not restrict it to any set of values.
     */
    private Short priceMode;

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public Double getPriceScale() {
        return priceScale;
    }

    public void setPriceScale(Double priceScale) {
        this.priceScale = priceScale;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public Double getRawScale() {
        return rawScale;
    }

    public void setRawScale(Double rawScale) {
        this.rawScale = rawScale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public Short getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(Short priceMode) {
        this.priceMode = priceMode;
    }
}
