/*
 * Abstract bean for the PRINTPAGEDEMO table. It holds the same page fields as BasePrintPage:
 * owning template id, printer type, name, print mode, line width, margins, attachment and sort
 * position. It adds a default flag, a preview id, a shop kind, a sub type and a language. It
 * extends Base rather than the BaseEntity used by BasePrintPage. Each field starts null and has a
 * getter and setter with no checks, and the upper-case constants name the table and each column.
 */
package com.elnolin.print.template.bo.base;

import com.elnolin.bo.Base;

/**
 * 打印模板集合
 */
public abstract class BasePrintPageDemo extends Base {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "PRINTPAGEDEMO";

	public static final String KINDPRINTTEMPLATEID = "KINDPRINTTEMPLATEID";
	public static final String TEMPLATETYPE = "TEMPLATETYPE";
	public static final String NAME = "NAME";
	public static final String PRINTMODE = "PRINTMODE";
	public static final String LINEWIDTH = "LINEWIDTH";
	public static final String LEFTMARGIN = "LEFTMARGIN";
	public static final String RIGHTMARGIN = "RIGHTMARGIN";
	public static final String ATTACHMENTID = "ATTACHMENTID";
	public static final String SORTCODE = "SORTCODE";
	/**
	 * The last five constants cover the fields that exist in this class but not in BasePrintPage
	 * or BasePrintPageSnapshot.
	 */
	public static final String ISDEFAULT = "ISDEFAULT";
	public static final String PREVIEWID = "PREVIEWID";
	public static final String SHOPKIND = "SHOPKIND";
	public static final String SUBTYPE = "SUBTYPE";
	public static final String LANG = "LANG";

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
	 * The default flag is a Short, like printMode, and its value is not interpreted anywhere in
	 * this class.
	 */
	private Short isDefault;

	/**
	 * previewId is kept alongside attachmentId, and no link between the two ids is enforced here.
	 */
	private String previewId;

	/**
	 * 开单类型
	 */
	private String subType;
	/**
	 * 语言
	 */
	private String lang;

	/**
	 * Unlike subType and lang, shopKind is an Integer; like every field here, it stays null until
	 * setShopKind is called.
	 */
	private Integer shopKind;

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

	public Short getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Short isDefault) {
		this.isDefault = isDefault;
	}

	public String getPreviewId() {
		return previewId;
	}

	public void setPreviewId(String previewId) {
		this.previewId = previewId;
	}

	public Integer getShopKind() {
		return shopKind;
	}

	public void setShopKind(Integer shopKind) {
		this.shopKind = shopKind;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}
}
