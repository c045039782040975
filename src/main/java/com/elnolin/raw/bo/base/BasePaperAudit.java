/*
 * Holds one PAPERAUDIT row recording an audit of a document: the document ID, a status code, the
 * auditor, the audit time and a memo. It is instantiated through PaperAudit, and its constants
 * name the table and columns for queries.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 单据审核
 * Object:BasePaperAudit 表PAPERAUDIT
 */
public abstract class BasePaperAudit extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "PAPERAUDIT";
    /** 单据ID */
    public static final String RAWPAPERID = "RAWPAPERID";
    /** 审核状态 */
    public static final String STATUS = "STATUS";
    /** 审核人 */
    public static final String AUDITUSER = "AUDITUSER";
    /** 审核时间 */
    public static final String AUDITDATE = "AUDITDATE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 单据ID */
    private String rawPaperId;
    /** 审核状态 */
    private Short status;
    /** 审核人 */
    private String auditUser;
    /** 审核时间 */
    private Long auditDate;
    /** 备注 */
    private String memo;

    /**
     * All five fields start null until set.
     */
    public BasePaperAudit() {
    }

    public String getRawPaperId() {
        return this.rawPaperId;
    }

    public void setRawPaperId(String rawPaperId) {
        this.rawPaperId = rawPaperId;
    }

    public Short getStatus() {
        return this.status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public String getAuditUser() {
        return this.auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public Long getAuditDate() {
        return this.auditDate;
    }

    public void setAuditDate(Long auditDate) {
        this.auditDate = auditDate;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
