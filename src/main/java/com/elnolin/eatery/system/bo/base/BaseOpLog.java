/*
 * Abstract operation log row in OPLOG that records the operator, the module, the action, the
 * position and a memo.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * [操作日志]
 * 
 * 
 */
public abstract class BaseOpLog extends BaseEntity {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "OPLOG";

    /**
     *  操作位置
     */
    public static final String OPPOSITION = "OPPOSITION";

    /**
     *  备注
     */
    public static final String MEMO = "MEMO";

    /**
     *  模块名称
     */
    public static final String MODULENAME = "MODULENAME";

    /**
     *  操作人ID
     */
    public static final String OPERATORID = "OPERATORID";

    /**
     *  操作人
     */
    public static final String OPERATORNAME = "OPERATORNAME";

    /**
     *  操作
     */
    public static final String ACTION = "ACTION";

    /**
     * 备注
     */
    private String memo;

    /**
     *  模块名称
     */
    private String moduleName;

    /**
     * 操作人ID
     */
    private String operatorId;

    /**
     * 操作员
     */
    private String operatorName;

    /**
     * 操作
     */
    private String action;

    /**
     * 操作位置
     */
    private Short opPosition;

    public String getMemo() {

        return memo;
    }

    public void setMemo(String memo) {

        this.memo = memo;
    }

    public String getModuleName() {

        return moduleName;
    }

    public void setModuleName(String moduleName) {

        this.moduleName = moduleName;
    }

    /**
     * The operator is stored twice, as an ID and as a name, each in its own column.
     */
    public String getOperatorId() {

        return operatorId;
    }

    public void setOperatorId(String operatorId) {

        this.operatorId = operatorId;
    }

    public String getOperatorName() {

        return operatorName;
    }

    public void setOperatorName(String operatorName) {

        this.operatorName = operatorName;
    }

    /**
     * action here is free text, unlike the Short action in BaseOpTableLog and the Short action
     * codes in OpInfo.
     */
    public String getAction() {

        return action;
    }

    public void setAction(String action) {

        this.action = action;
    }

    /**
     * opPosition is a Short held in column OPPOSITION; its range is not checked.
     */
    public Short getOpPosition() {

        return opPosition;
    }

    public void setOpPosition(Short opPosition) {

        this.opPosition = opPosition;
    }

}
