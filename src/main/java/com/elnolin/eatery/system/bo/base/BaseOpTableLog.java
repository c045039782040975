/*
 * Abstract change log row in OPTABLELOG that names a table, the changed row's ID, a change action
 * and type, and a data version.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * [变更表记录日志]
 * 
 * 
 */
public abstract class BaseOpTableLog extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "OPTABLELOG";

    /**
     * 表名
     */
    public static final String DBTABLE = "DBTABLE";

    /**
     * 关联ID
     */
    public static final String SOURCEID = "SOURCEID";

    /**
     * 改变内容
     */
    public static final String ACTION = "ACTION";

    /**
     * 数据版本
     */
    public static final String OPVERSION = "OPVERSION";

    /**
     * 改变类型
     */
    public static final String OPTYPE = "OPTYPE";

    /**
     * 表名
     */
    private String dbTable;

    /**
     * 关联ID
     */
    private String sourceId;

    /**
     * 改变内容
     */
    private Short action;

    /**
     * 数据版本
     */
    private Integer opVersion;

    /**
     * 改变类型
     */
    private Short opType;

    public String getDbTable() {

        return dbTable;
    }

    public void setDbTable(String dbTable) {

        this.dbTable = dbTable;
    }

    public String getSourceId() {

        return sourceId;
    }

    public void setSourceId(String sourceId) {

        this.sourceId = sourceId;
    }

    /**
     * action is a Short here, not text as it is in BaseOpLog.
     */
    public Short getAction() {

        return action;
    }

    public void setAction(Short action) {

        this.action = action;
    }

    /**
     * opVersion is a boxed Integer and reads as null until it is set.
     */
    public Integer getOpVersion() {

        return opVersion;
    }

    public void setOpVersion(Integer opVersion) {

        this.opVersion = opVersion;
    }

    public Short getOpType() {

        return opType;
    }

    public void setOpType(Short opType) {

        this.opType = opType;
    }

}
