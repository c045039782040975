/*
 * Abstract record for the OFFLINEWAITSENDLIST table. Each row names a table and a source id for an
 * offline device, plus a numeric sort code. Accessors pass values through unchanged.
 */
package com.elnolin.eatery.offline.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseOfflineWaitSendList extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public final static String TABLE_NAME = "OFFLINEWAITSENDLIST";

    /**
     * TABLENAME is the column that holds a row's target table name, which is distinct from
     * TABLE_NAME, the name of this table itself.
     */
    public final static String TABLENAME = "TABLENAME";

    public final static String SOURCEID = "SOURCEID";

    public final static String OFFLINEDEVICEID = "OFFLINEDEVICEID";

    public final static String SORTCODE = "SORTCODE";

    private String tableName;

    private String sourceId;

    private String offlineDeviceId;

    /**
     * sortCode is a boxed Long, so it may be null and must be checked before it is unboxed for
     * comparison.
     */
    private Long sortCode;

    public String getTableName() {
        return this.tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getOfflineDeviceId() {
        return this.offlineDeviceId;
    }

    public void setOfflineDeviceId(String offlineDeviceId) {
        this.offlineDeviceId = offlineDeviceId;
    }

    public Long getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Long sortCode) {
        this.sortCode = sortCode;
    }

}
