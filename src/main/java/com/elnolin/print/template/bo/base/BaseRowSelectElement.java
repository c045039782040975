/*
 * Abstract bean for the ROWSELECTELEMENT table, with the same placement and font fields as
 * BaseRowElement: row and element template ids, sort position, width, font mode, name, size, type,
 * colour, alignment and data format. It has no prefix or postfix, and it adds a
 * kindPrintTemplateId naming a print template. Every field starts null and has accessors that make
 * no checks. The upper-case constants give the table and column names.
 */
package com.elnolin.print.template.bo.base;

import com.elnolin.bo.Base;

/** 行元素 */
public abstract class BaseRowSelectElement extends Base {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "ROWSELECTELEMENT";

	public static final String ROWTEMPLATEID = "ROWTEMPLATEID";
	public static final String ELEMENTTEMPLATEID = "ELEMENTTEMPLATEID";
	public static final String SORTCODE = "SORTCODE";
	public static final String WIDTH = "WIDTH";
	public static final String FONTMODE = "FONTMODE";
	public static final String FONTNAME = "FONTNAME";
	public static final String FONTSIZE = "FONTSIZE";
	public static final String FONTTYPE = "FONTTYPE";
	public static final String FONTCOLOR = "FONTCOLOR";
	public static final String FONTALIGN = "FONTALIGN";
	public static final String DATAFORMAT = "DATAFORMAT";
	/**
	 * This is the column this class adds over BaseRowElement; together with rowTemplateId, it ties
	 * an element choice to both a row template and a print template.
	 */
	public static final String KINDPRINTTEMPLATEID = "KINDPRINTTEMPLATEID";

	/** 行主键 */
	private String rowTemplateId;

	/** 打印模版主键 */
	private String kindPrintTemplateId;

	/** 元素主键 */
	private String elementTemplateId;
	/** 排序 */
	private Integer sortCode;
	/** 宽度 */
	private Integer width;
	/** 尺寸模式 */
	private Integer fontMode;
	/** 字体名称 */
	private String fontName;
	/** 字体大小 */
	private Integer fontSize;
	/** 字体类别 */
	private Short fontType;
	/** 字体颜色 */
	private String fontColor;
	/** 水平对齐 */
	private Short fontAlign;
	/** 数据格式化模板 */
	private String dataFormat;

	public String getRowTemplateId() {
		return this.rowTemplateId;
	}

	public void setRowTemplateId(String value) {
		this.rowTemplateId = value;
	}

	public String getElementTemplateId() {
		return this.elementTemplateId;
	}

	public void setElementTemplateId(String value) {
		this.elementTemplateId = value;
	}

	public Integer getSortCode() {
		return this.sortCode;
	}

	public void setSortCode(Integer value) {
		this.sortCode = value;
	}

	public Integer getWidth() {
		return this.width;
	}

	public void setWidth(Integer value) {
		this.width = value;
	}

	/**
	 * fontMode is an Integer while fontType and fontAlign are Shorts, so a caller must unbox each
	 * to its own primitive type and guard against null first.
	 */
	public Integer getFontMode() {
		return this.fontMode;
	}

	public void setFontMode(Integer value) {
		this.fontMode = value;
	}

	public String getFontName() {
		return this.fontName;
	}

	public void setFontName(String value) {
		this.fontName = value;
	}

	public Integer getFontSize() {
		return this.fontSize;
	}

	public void setFontSize(Integer value) {
		this.fontSize = value;
	}

	public Short getFontType() {
		return this.fontType;
	}

	public void setFontType(Short value) {
		this.fontType = value;
	}

	public String getFontColor() {
		return this.fontColor;
	}

	public void setFontColor(String value) {
		this.fontColor = value;
	}

	public Short getFontAlign() {
		return this.fontAlign;
	}

	public void setFontAlign(Short value) {
		this.fontAlign = value;
	}

	public String getDataFormat() {
		return this.dataFormat;
	}

	public void setDataFormat(String value) {
		this.dataFormat = value;
	}

	/**
	 * These accessors come after the others although the field is declared second; declaration
	 * order has no effect on behaviour.
	 */
	public String getKindPrintTemplateId() {
		return this.kindPrintTemplateId;
	}

	public void setKindPrintTemplateId(String value) {
		this.kindPrintTemplateId = value;
	}

}
