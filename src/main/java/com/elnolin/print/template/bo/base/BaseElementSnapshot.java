/*
 * Holds one row of the ELEMENTSNAPSHOT table, with the same columns and column names as the
 * element table. Constants name each column, and private fields carry the values through plain
 * getters and setters. Element.covertSnap copies every one of these fields, plus the inherited id,
 * into an Element. Element.isSame compares that same set of values between two elements.
 */
package com.elnolin.print.template.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 元素快照
 * Object:BaseElementSnapshot 表ELEMENTSNAPSHOT
 */
public abstract class BaseElementSnapshot extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "ELEMENTSNAPSHOT";
    /** 打印页ID */
    public static final String PRINTPAGEID = "PRINTPAGEID";
    /** 打印行ID */
    public static final String PAGEROWID = "PAGEROWID";
    /** 元素ID */
    public static final String ELEMENTID = "ELEMENTID";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 元素类型 */
    public static final String ELEMENTTYPE = "ELEMENTTYPE";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";
    /** 宽度 */
    public static final String WIDTH = "WIDTH";
    /** 字体模式 */
    public static final String FONTMODE = "FONTMODE";
    /** 字体名称 */
    public static final String FONTNAME = "FONTNAME";
    /** 字体大小 */
    public static final String FONTSIZE = "FONTSIZE";
    /** 字体样式 */
    public static final String FONTTYPE = "FONTTYPE";
    /** 字体颜色 */
    public static final String FONTCOLOR = "FONTCOLOR";
    /** 对齐方式 */
    public static final String FONTALIGN = "FONTALIGN";
    /** 数据格式 */
    public static final String DATAFORMAT = "DATAFORMAT";
    /** 数据类型 */
    public static final String DATATYPE = "DATATYPE";
    /** 前缀 */
    public static final String PREFIX = "PREFIX";
    /** 后缀 */
    public static final String POSTFIX = "POSTFIX";

    /** 打印页ID */
    private String printPageId;
    /** 打印行ID */
    private String pageRowId;
    /** 元素ID */
    private String elementId;
    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 元素类型 */
    private Integer elementType;
    /** 排序码 */
    private Integer sortCode;
    /** 宽度 */
    private Integer width;
    /** 字体模式 */
    private Integer fontMode;
    /** 字体名称 */
    private String fontName;
    /** 字体大小 */
    private Integer fontSize;
    /** 字体样式 */
    private Short fontType;
    /** 字体颜色 */
    private String fontColor;
    /** 对齐方式 */
    private Short fontAlign;
    /** 数据格式 */
    private String dataFormat;
    /** 数据类型 */
    private Integer dataType;
    /** 前缀 */
    private String prefix;
    /** 后缀 */
    private String postfix;

    /**
     * Every field starts null. The id that Element.covertSnap also copies is not declared here; it
     * comes from the parent type.
     */
    public BaseElementSnapshot() {
    }

    /**
     * Element.covertSnap overwrites the page and row ids from these two values. Element's convert,
     * convertSelect and convertDemo leave them alone.
     */
    public String getPrintPageId() {
        return this.printPageId;
    }

    public void setPrintPageId(String printPageId) {
        this.printPageId = printPageId;
    }

    public String getPageRowId() {
        return this.pageRowId;
    }

    public void setPageRowId(String pageRowId) {
        this.pageRowId = pageRowId;
    }

    /**
     * Element.isSame requires each of these eighteen columns, besides id, to pass its equality
     * check before it returns true.
     */
    public String getElementId() {
        return this.elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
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
     * Kept as stored. Unlike Element.convert, covertSnap does not fold prefix and postfix into
     * code for fixed content, so the split the snapshot holds is what renders.
     */
    public Integer getElementType() {
        return this.elementType;
    }

    public void setElementType(Integer elementType) {
        this.elementType = elementType;
    }

    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    /**
     * Element.getRowContent takes its width as an argument, so among Element's methods this stored
     * width reaches only getRowCode's p segment and isSame.
     */
    public Integer getWidth() {
        return this.width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getFontMode() {
        return this.fontMode;
    }

    public void setFontMode(Integer fontMode) {
        this.fontMode = fontMode;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public Integer getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public Short getFontType() {
        return this.fontType;
    }

    public void setFontType(Short fontType) {
        this.fontType = fontType;
    }

    public String getFontColor() {
        return this.fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Copied into Element and used by getRowContent. With width 7 and centred text abcd, it adds
     * one space before and two after.
     */
    public Short getFontAlign() {
        return this.fontAlign;
    }

    public void setFontAlign(Short fontAlign) {
        this.fontAlign = fontAlign;
    }

    public String getDataFormat() {
        return this.dataFormat;
    }

    public void setDataFormat(String dataFormat) {
        this.dataFormat = dataFormat;
    }

    /**
     * Copied and compared, but neither rendering method in Element reads it.
     */
    public Integer getDataType() {
        return this.dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    /**
     * A null prefix or postfix renders as empty text, and isSame compares it as given.
     */
    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPostfix() {
        return this.postfix;
    }

    public void setPostfix(String postfix) {
        this.postfix = postfix;
    }

}
