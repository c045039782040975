/*
 * Abstract bean for one row of a print page in the PAGEROW table. It links the row to its page,
 * its row template and its parent row, and carries the type, level, name, code, code level, sort
 * position and end flag. Every field is a boxed type or a String, so it stays null until its
 * setter runs, and each getter and setter pair only reads or writes its own field. The string
 * constants spell each field name in upper case for use as column names.
 */
package com.elnolin.print.template.bo.base;

import com.elnolin.bo.BaseEntity;

/** 行 */
public abstract class BasePageRow extends BaseEntity {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "PAGEROW";

	/**
	 * These are the column-name constants; CODELEVEL is listed here with the others, but its field
	 * is declared apart, after code.
	 */
	public static final String PRINTPAGEID = "PRINTPAGEID";
	public static final String ROWTYPE = "ROWTYPE";
	public static final String ROWTEMPLATEID = "ROWTEMPLATEID";
	public static final String PARENTID = "PARENTID";
	public static final String ROWLEVEL = "ROWLEVEL";
	public static final String NAME = "NAME";
	public static final String CODE = "CODE";
	public static final String SORTCODE = "SORTCODE";
	public static final String CODELEVEL = "CODELEVEL";
	public static final String ISEND = "ISEND";

	/** 对应打印页模版主键 */
	private String printPageId;
	/** 元素类型 */
	private Integer rowType;
	/** 行模版主键 */
	private String rowTemplateId;
	/** 父节点主键 */
	private String parentId;
	/** 行层级 */
	private Integer rowLevel;
	/** 行名称 */
	private String name;
	/** 行编码 */
	private String code;

	/** 编码层级 */
	private Integer codeLevel;

	/** 排序 */
	private Integer sortCode;
	/** 是否结束行 */
	private Short isEnd;

	public String getPrintPageId() {
		return this.printPageId;
	}

	public void setPrintPageId(String value) {
		this.printPageId = value;
	}

	public Integer getRowType() {
		return this.rowType;
	}

	public void setRowType(Integer value) {
		this.rowType = value;
	}

	public String getRowTemplateId() {
		return this.rowTemplateId;
	}

	public void setRowTemplateId(String value) {
		this.rowTemplateId = value;
	}

	public String getParentId() {
		return this.parentId;
	}

	public void setParentId(String value) {
		this.parentId = value;
	}

	public Integer getRowLevel() {
		return this.rowLevel;
	}

	public void setRowLevel(Integer value) {
		this.rowLevel = value;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String value) {
		this.code = value;
	}

	public Integer getSortCode() {
		return this.sortCode;
	}

	public void setSortCode(Integer value) {
		this.sortCode = value;
	}

	/**
	 * isEnd is a Short rather than a boolean, so callers compare its value, and unboxing it while
	 * it is still null throws NullPointerException.
	 */
	public Short getIsEnd() {
		return this.isEnd;
	}

	public void setIsEnd(Short value) {
		this.isEnd = value;
	}

	public Integer getCodeLevel() {
		return codeLevel;
	}

	public void setCodeLevel(Integer codeLevel) {
		this.codeLevel = codeLevel;
	}

}
