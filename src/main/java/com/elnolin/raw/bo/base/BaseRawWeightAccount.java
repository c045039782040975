/*
 * Holds one RAWWEIGHTACCOUNT row that names a weight unit for a raw material, together with its
 * conversion ratio, plus column-name constants for queries.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 原料称重单位
 * Object:BaseRawWeightAccount 表RAWWEIGHTACCOUNT
 */
public abstract class BaseRawWeightAccount extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "RAWWEIGHTACCOUNT";
    /** 原料ID */
    public static final String RAWID = "RAWID";
    /** 单位名称 */
    public static final String NAME = "NAME";
    /** 换算比例 */
    public static final String CONVERTRATIO = "CONVERTRATIO";

    /** 原料ID */
    private String rawId;
    /** 单位名称 */
    private String name;
    /** 换算比例 */
    private Double convertRatio;

    public BaseRawWeightAccount() {
    }

    public String getRawId() {
        return this.rawId;
    }

    public void setRawId(String rawId) {
        this.rawId = rawId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getConvertRatio() {
        return this.convertRatio;
    }

    public void setConvertRatio(Double convertRatio) {
        this.convertRatio = convertRatio;
    }

}
