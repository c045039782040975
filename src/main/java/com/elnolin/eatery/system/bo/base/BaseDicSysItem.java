/*
 * Holds one dictionary system item record as an abstract mapping base. TABLE_NAME and the
 * upper-case constants give the table and column names, each equal to its field name with case
 * dropped, as ATTACHMENTVER for attachmentVer. Getters return the fields and setters store their
 * arguments unchanged without checks, so every field may be null. No other state is held and no
 * call order is required.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * 字典系统项(dicsysitem)表对应数据库映射基类.
 */
public abstract class BaseDicSysItem extends Base {

    /**
     * Constant serialization version that deserialization checks against the stored form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表名
     */
    public static final String TABLE_NAME = "DICSYSITEM";

    /**
     * 字典标识
     */
    public static final String DICID = "DICID";

    /**
     * 排序码
     */
    public static final String SORTCODE = "SORTCODE";

    /**
     * 名称
     */
    public static final String NAME = "NAME";

    /**
     * 值
     */
    public static final String VAL = "VAL";

    /**
     * 附件标识
     */
    public static final String ATTACHMENTID = "ATTACHMENTID";

    /**
     * 所属系统类型标识
     */
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

    /**
     * 附件版本
     */
    public static final String ATTACHMENTVER = "ATTACHMENTVER";

    // <editor-fold defaultstate="collapsed" desc="字典标识">
    private String dicId;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="排序码">
    private Integer sortCode;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="名称">
    private String name;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="值">
    private String val;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="附件标识">
    private String attachmentId;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="所属系统类型标识">
    private String systemTypeId;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="附件版本">
    private Integer attachmentVer;

    // </editor-fold>
    public String getDicId() {
        return dicId;
    }

    public void setDicId(String dicId) {
        this.dicId = dicId;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    /**
     * The value is kept as a String whatever it represents; any conversion is left to callers.
     */
    public void setVal(String val) {
        this.val = val;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getSystemTypeId() {
        return systemTypeId;
    }

    public void setSystemTypeId(String systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    public Integer getAttachmentVer() {
        return attachmentVer;
    }

    /**
     * Boxed Integer, so an item without an attachment version yields null rather than 0; unbox
     * only after a null check.
     */
    public void setAttachmentVer(Integer attachmentVer) {
        this.attachmentVer = attachmentVer;
    }
}
