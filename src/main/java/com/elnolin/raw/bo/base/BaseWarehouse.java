/*
 * Abstract warehouse record holding name, code, parent warehouse id, a short type, two short
 * flags, an integer sort code and a memo, with string constants naming the WAREHOUSE table and
 * each column. Type and both flags are boxed Short values, so each may be null as well as any
 * number, and the code here gives no meaning to particular values. parentId is a plain string;
 * linking warehouses into a tree is done outside this class.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 仓库
 * Object:BaseWarehouse 表WAREHOUSE
 */
public abstract class BaseWarehouse extends BaseDiff {

    /**
     * Fixed at 1, so Java serialization does not compute its own version number, which would
     * change whenever fields change.
     */
    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "WAREHOUSE";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 上级仓库ID */
    public static final String PARENTID = "PARENTID";
    /** 类型 */
    public static final String TYPE = "TYPE";
    /** 是否全区域 */
    public static final String ISALLAREA = "ISALLAREA";
    /** 是否默认 */
    public static final String ISDEFAULT = "ISDEFAULT";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";
    /** 备注 */
    public static final String MEMO = "MEMO";

    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 上级仓库ID */
    private String parentId;
    /** 类型 */
    private Short type;
    /** 是否全区域 */
    private Short isAllArea;
    /** 是否默认 */
    private Short isDefault;
    /** 排序码 */
    private Integer sortCode;
    /** 备注 */
    private String memo;

    /**
     * Every property starts null, including the boxed numbers.
     */
    public BaseWarehouse() {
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

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Short getType() {
        return this.type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public Short getIsAllArea() {
        return this.isAllArea;
    }

    public void setIsAllArea(Short isAllArea) {
        this.isAllArea = isAllArea;
    }

    public Short getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(Short isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the boxed value as stored, so unboxing it for sorting throws NullPointerException
     * when no sort code was set.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
