/*
 * Holds one configuration item record as an abstract mapping base. TABLE_NAME gives the table, and
 * each upper-case constant is a column name equal to its field name with case dropped, as
 * KINDCONFIGID for kindConfigId. Every getter returns its field, and every setter stores its
 * argument unchanged with no checks, so nulls and codes outside the documented ranges pass
 * through. For example, setSelectMode((short) 5) is kept even though only 0, 1 and 2 are
 * described. No other state is held and no call order is required.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * 系统配置项(ConfigItem)表对应数据库映射基类.
 */
public abstract class BaseConfigItem extends Base {

    /**
     * Fixed serialization version: Java compares it on deserialization, so stored instances stay
     * readable only while this value and the field layout agree.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表名
     */
    public static final String TABLE_NAME = "CONFIGITEM";

    /**
     * 分类配置的标识
     */
    public static final String KINDCONFIGID = "KINDCONFIGID";

    /**
     * 排序码
     */
    public static final String SORTCODE = "SORTCODE";

    /**
     * 名称
     */
    public static final String NAME = "NAME";

    /**
     * 备注
     */
    public static final String MEMO = "MEMO";

    /**
     * 代码
     */
    public static final String CODE = "CODE";

    /**
     * 数据类型
     */
    public static final String DATATYPE = "DATATYPE";

    /**
     * 选择模式(0:不选择 1:单选 2:多选)
     */
    public static final String SELECTMODE = "SELECTMODE";

    /**
     * 默认值
     */
    public static final String DEFAULTVALUE = "DEFAULTVALUE";

    /**
     * 是否为店铺配置(0:否 1:是)(在此配置项后台查看此店匾的配置信息时是否显示)
     */
    public static final String ISSHOPCONFIG = "ISSHOPCONFIG";

    /**
     * 所属系统类型标识
     */
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

    // <editor-fold defaultstate="collapsed" desc="分类配置的标识">
    private String kindConfigId;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="排序码">
    private Integer sortCode;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="名称">
    private String name;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="备注">
    private String memo;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="代码">
    private String code;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="数据类型">
    private Short dataType;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="选择模式(0:不选择 1:单选 2:多选)">
    private Short selectMode;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="默认值">
    private String defaultValue;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="是否为店铺配置(0:否 1:是)(在此配置项后台查看此店匾的配置信息时是否显示)">
    private Short isShopConfig;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="所属系统类型标识">
    private String systemTypeId;

    // </editor-fold>
    public String getKindConfigId() {
        return kindConfigId;
    }

    public void setKindConfigId(String kindConfigId) {
        this.kindConfigId = kindConfigId;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    /**
     * Boxed Integer, so null is a legal value meaning no sort code; code that unboxes it to int
     * must check for null first or it throws NullPointerException.
     */
    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Short getDataType() {
        return dataType;
    }

    /**
     * The data type codes are not listed here; the setter accepts any Short, including null.
     */
    public void setDataType(Short dataType) {
        this.dataType = dataType;
    }

    public Short getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(Short selectMode) {
        this.selectMode = selectMode;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Returns the boxed Short, possibly null. Comparing two Shorts with == compares references, so
     * use equals, or unbox after a null check.
     */
    public Short getIsShopConfig() {
        return isShopConfig;
    }

    public void setIsShopConfig(Short isShopConfig) {
        this.isShopConfig = isShopConfig;
    }

    public String getSystemTypeId() {
        return systemTypeId;
    }

    public void setSystemTypeId(String systemTypeId) {
        this.systemTypeId = systemTypeId;
    }
}
