/*
 * Abstract record for table OFFLINEDATALIST that names a table and a source ID. MobileServiceImpl
 * reads these rows in order to find which records to ship to mobile devices.
 */
package com.elnolin.eatery.offline.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 离线数据登记
 * Object:BaseOfflineDataList 表OFFLINEDATALIST
 */
public abstract class BaseOfflineDataList extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "OFFLINEDATALIST";
    /** 表名 */
    public static final String TABLENAME = "TABLENAME";
    /** 数据ID */
    public static final String SOURCEID = "SOURCEID";

    /** 表名 */
    private String tableName;
    /** 数据ID */
    private String sourceId;

    public BaseOfflineDataList() {
    }

    public String getTableName() {
        return this.tableName;
    }

    /**
     * The value must match a name known to the table-class registry; otherwise the sync export
     * skips the entry.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

}
