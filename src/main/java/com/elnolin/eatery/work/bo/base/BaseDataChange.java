/*
 * Abstract record of a data change made of a source id string, a Short kind and a Long update
 * time. Each is a boxed value that stays null until it is set. Name strings mirror the fields in
 * upper case.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 数据变更记录
 *
 */
public abstract class BaseDataChange extends BaseDiff {

    private static final long serialVersionUID = 1L;


    /**
     * Name string for the whole record; the three constants below spell the field names in upper
     * case.
     */
    public static final String TABLE_NAME = "DATACHANGE";

    public static final String SOURCEID = "SOURCEID";
    public static final String DATAKIND = "DATAKIND";
    public static final String UPDATETIME = "UPDATETIME";

    /**
     * 来源ID
     */
    private String sourceId;
    //数据种类
    private Short dataKind;
    //变更时间
    private Long updateTime;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Short getDataKind() {
        return dataKind;
    }

    public void setDataKind(Short dataKind) {
        this.dataKind = dataKind;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
