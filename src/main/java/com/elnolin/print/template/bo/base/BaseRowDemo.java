/*
 * Abstract bean for the ROWDEMO table, carrying the row fields of BasePageRow: page id, row type,
 * row template id, parent id, level, name, code, sort position and end flag. It has no codeLevel
 * field or CODELEVEL constant, and it extends Base rather than BaseEntity. Every field starts null
 * and is read and written only through accessors that make no checks.
 */
package com.elnolin.print.template.bo.base;

import com.elnolin.bo.Base;

/** 行 */
public abstract class BaseRowDemo extends Base {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "ROWDEMO";

	public static final String PRINTPAGEID = "PRINTPAGEID";
	public static final String ROWTYPE = "ROWTYPE";
	public static final String ROWTEMPLATEID = "ROWTEMPLATEID";
	/**
	 * parentId and rowLevel describe how rows nest, and nothing here keeps rowLevel consistent
	 * with the parent row's level.
	 */
	public static final String PARENTID = "PARENTID";
	public static final String ROWLEVEL = "ROWLEVEL";
	public static final String NAME = "NAME";
	public static final String CODE = "CODE";
	public static final String SORTCODE = "SORTCODE";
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
	/** 排序 */
	private Integer sortCode;

	/**
	 * isEnd carries no doc comment here but matches the end-row flag of BasePageRow; as a Short it
	 * may be null.
	 */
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

	public Short getIsEnd() {
		return this.isEnd;
	}

	public void setIsEnd(Short value) {
		this.isEnd = value;
	}
}
