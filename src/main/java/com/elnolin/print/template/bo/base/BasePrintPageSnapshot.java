/*
 * Abstract bean for the PRINTPAGESNAPSHOT table, with the same nine fields and column constants as
 * BasePrintPage but extending BaseDiff instead of BaseEntity. Each field starts null and has a
 * getter and setter that store and return values unchanged. Because the two field sets match one
 * for one, a field added to one class has to be added to the other by hand for a page and its
 * snapshot to carry the same data.
 */
package com.elnolin.print.template.bo.base;

import com.elnolin.bo.BaseDiff;

/** 打印页快照 */
public abstract class BasePrintPageSnapshot extends BaseDiff {

	/**
	 * A fixed serialVersionUID of 1 keeps serialized instances readable while the class stays
	 * compatible; changing it breaks deserialization of older copies.
	 */
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "PRINTPAGESNAPSHOT";

	public static final String KINDPRINTTEMPLATEID = "KINDPRINTTEMPLATEID";
	public static final String TEMPLATETYPE = "TEMPLATETYPE";
	public static final String NAME = "NAME";
	public static final String PRINTMODE = "PRINTMODE";
	public static final String LINEWIDTH = "LINEWIDTH";
	public static final String LEFTMARGIN = "LEFTMARGIN";
	public static final String RIGHTMARGIN = "RIGHTMARGIN";
	public static final String ATTACHMENTID = "ATTACHMENTID";
	public static final String SORTCODE = "SORTCODE";

	/** 所属打印机模版主键 */
	private String kindPrintTemplateId;
	/** 打印机类型 */
	private String templateType;
	/** 模版名称 */
	private String name;
	/** 模版打印模式 */
	private Short printMode;
	/** 打印行宽 */
	private Integer lineWidth;
	/** 左边距 */
	private Integer leftMargin;
	/** 右边距 */
	private Integer rightMargin;
	/** 附件 */
	private String attachmentId;
	/** 排序 */
	private Integer sortCode;

	/**
	 * The template id ties the snapshot to its owning print template, but here it is only a
	 * string, and no lookup is made.
	 */
	public String getKindPrintTemplateId() {
		return this.kindPrintTemplateId;
	}

	public void setKindPrintTemplateId(String value) {
		this.kindPrintTemplateId = value;
	}

	public String getTemplateType() {
		return this.templateType;
	}

	public void setTemplateType(String value) {
		this.templateType = value;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public Short getPrintMode() {
		return this.printMode;
	}

	public void setPrintMode(Short value) {
		this.printMode = value;
	}

	public Integer getLineWidth() {
		return this.lineWidth;
	}

	public void setLineWidth(Integer value) {
		this.lineWidth = value;
	}

	public Integer getLeftMargin() {
		return this.leftMargin;
	}

	public void setLeftMargin(Integer value) {
		this.leftMargin = value;
	}

	public Integer getRightMargin() {
		return this.rightMargin;
	}

	public void setRightMargin(Integer value) {
		this.rightMargin = value;
	}

	public String getAttachmentId() {
		return this.attachmentId;
	}

	public void setAttachmentId(String value) {
		this.attachmentId = value;
	}

	public Integer getSortCode() {
		return this.sortCode;
	}

	public void setSortCode(Integer value) {
		this.sortCode = value;
	}

}
