/*
 * Abstract base for one element template record of the ELEMENTTEMPLATE table, built on the shared
 * Base type. Each private field has a public constant whose value is that field's upper-case
 * column name. Each field also has a getter and setter pair that stores and returns the value with
 * no checks or conversion.
 */
package com.elnolin.print.template.bo.base;

import com.elnolin.bo.Base;

/**
 * 元素模板
 * Object:BaseElementTemplate 表ELEMENTTEMPLATE
 */
public abstract class BaseElementTemplate extends Base {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "ELEMENTTEMPLATE";
    /** 打印模板分类ID */
    public static final String KINDPRINTTEMPLATEID = "KINDPRINTTEMPLATEID";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 元素类型 */
    public static final String ELEMENTTYPE = "ELEMENTTYPE";
    /** 数据类型 */
    public static final String DATATYPE = "DATATYPE";
    /** 数据格式 */
    public static final String DATAFORMAT = "DATAFORMAT";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 打印模板分类ID */
    private String kindPrintTemplateId;
    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 元素类型 */
    private Integer elementType;
    /** 数据类型 */
    private Integer dataType;
    /** 数据格式 */
    private String dataFormat;
    /** 排序码 */
    private Integer sortCode;

    /**
     * Leaves every field null. The numeric fields are boxed Integer, so null stays distinct from
     * zero and callers must check before unboxing.
     */
    public BaseElementTemplate() {
    }

    public String getKindPrintTemplateId() {
        return this.kindPrintTemplateId;
    }

    public void setKindPrintTemplateId(String kindPrintTemplateId) {
        this.kindPrintTemplateId = kindPrintTemplateId;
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

    /**
     * Element type is an integer code that this class never checks; the setter accepts any
     * Integer, including null.
     */
    public Integer getElementType() {
        return this.elementType;
    }

    public void setElementType(Integer elementType) {
        this.elementType = elementType;
    }

    public Integer getDataType() {
        return this.dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    /**
     * Data format is free text stored next to the data type; nothing here parses it or matches it
     * against that type.
     */
    public String getDataFormat() {
        return this.dataFormat;
    }

    public void setDataFormat(String dataFormat) {
        this.dataFormat = dataFormat;
    }

    /**
     * This class never compares sort codes, so ties and null are simply stored as given.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
