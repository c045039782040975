/*
 * Holds one dictionary record as an abstract mapping base. TABLE_NAME gives the table, and each
 * upper-case constant is a column name equal to its field name with case dropped, as KINDDICID for
 * kindDicId or VALUENAME for valueName. Getters return the fields and setters store their
 * arguments unchanged, so a null or an undocumented code reaches the field exactly as passed. No
 * other state is held and no call order is required.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * 字典(Dic)表对应数据库映射基类.
 */
public abstract class BaseDic extends Base {

    /**
     * Serialization version kept constant; deserializing data written under a different value
     * fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表名
     */
    public static final String TABLE_NAME = "DIC";

    /**
     * 种类分配(0:自建 1：系统建议)
     */
    public static final String KIND = "KIND";

    /**
     * 种类标识
     */
    public static final String KINDDICID = "KINDDICID";

    /**
     * 排序码
     */
    public static final String SORTCODE = "SORTCODE";

    /**
     * 代码
     */
    public static final String CODE = "CODE";

    /**
     * 名称
     */
    public static final String NAME = "NAME";

    /**
     * 项目名
     */
    public static final String ITEMNAME = "ITEMNAME";

    /**
     * 值名
     */
    public static final String VALUENAME = "VALUENAME";

    /**
     * 备注
     */
    public static final String MEMO = "MEMO";

    /**
     * 是否附属(0:无附件 1:有附件)
     */
    public static final String ISATTACH = "ISATTACH";

    /**
     * 数据分类
     */
    public static final String DATATYPE = "DATATYPE";

    /**
     * 所属系统类型标识
     */
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

    // <editor-fold defaultstate="collapsed" desc="种类分配(0:自建 1：系统建议)">
    private Short kind;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="种类标识">
    private String kindDicId;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="排序码">
    private Integer sortCode;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="代码">
    private String code;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="名称">
    private String name;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="项目名">
    private String itemName;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="值名">
    private String valueName;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="备注">
    private String memo;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="是否附属(0:无附件 1:有附件)">
    private Short isAttach;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="数据分类">
    private Short dataType;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="所属系统类型标识">
    private String systemTypeId;

    // </editor-fold>
    public Short getKind() {
        return kind;
    }

    /**
     * Any Short or null is stored. Only 0 and 1 are documented for kind, so code that branches on
     * it must handle other values itself.
     */
    public void setKind(Short kind) {
        this.kind = kind;
    }

    public String getKindDicId() {
        return kindDicId;
    }

    /**
     * Stored as given; nothing here checks that the id is non-empty.
     */
    public void setKindDicId(String kindDicId) {
        this.kindDicId = kindDicId;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    /**
     * Nullable Integer; a dictionary with no sort code returns null here, not 0.
     */
    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Short getIsAttach() {
        return isAttach;
    }

    /**
     * Nullable Short flag. A test such as getIsAttach() == 1 unboxes the value and throws
     * NullPointerException when it is null, so check for null first.
     */
    public void setIsAttach(Short isAttach) {
        this.isAttach = isAttach;
    }

    public Short getDataType() {
        return dataType;
    }

    /**
     * Named like the config item's data type but documented here as a data category; it is stored
     * without any range check.
     */
    public void setDataType(Short dataType) {
        this.dataType = dataType;
    }

    public String getSystemTypeId() {
        return systemTypeId;
    }

    public void setSystemTypeId(String systemTypeId) {
        this.systemTypeId = systemTypeId;
    }
}
