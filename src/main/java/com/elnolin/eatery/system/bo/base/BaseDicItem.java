/*
 * Abstract dictionary option row for the DICITEM table: a named value under a dictionary, with
 * sort order, business type, and an attachment link plus its version stamp.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * 字典选项
 * 
 * 
 */
public abstract class BaseDicItem extends BaseSyncShop {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "DICITEM";

	/**
	 * 名称
	 */
	public static final String NAME = "NAME";

	/**
	 * 所属业态EaterySystemTypeEnum
	 */
	public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

	/**
	 * 内容修改版本戳
	 */
	public static final String ATTACHMENTVER = "ATTACHMENTVER";

	/**
	 * 字典ID
	 */
	public static final String DICID = "DICID";

	/**
	 * 排序码
	 */
	public static final String SORTCODE = "SORTCODE";

	/**
	 * 值
	 */
	public static final String VAL = "VAL";

	/**
	 * 附件ID
	 */
	public static final String ATTACHMENTID = "ATTACHMENTID";

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 所属业态EaterySystemTypeEnum
	 */
	private String systemTypeId;

	/**
	 * 内容修改版本戳
	 */
	private Integer attachmentVer;

	/**
	 * 字典ID
	 */
	private String dicId;

	/**
	 * 排序码
	 */
	private Integer sortCode;

	/**
	 * 值
	 */
	private String val;

	/**
	 * 附件ID
	 */
	private String attachmentId;

	/**
	 * Plain accessors with no checks; the Integer fields attachmentVer and sortCode read as null
	 * until they are set.
	 */
	public String getName() {

		return name;
	}

	public void setName(String name) {

		this.name = name;
	}

	public String getSystemTypeId() {

		return systemTypeId;
	}

	public void setSystemTypeId(String systemTypeId) {

		this.systemTypeId = systemTypeId;
	}

	public Integer getAttachmentVer() {

		return attachmentVer;
	}

	public void setAttachmentVer(Integer attachmentVer) {

		this.attachmentVer = attachmentVer;
	}

	public String getDicId() {

		return dicId;
	}

	/**
	 * DicItem.changeEntity also calls setDicId to re-point the option at a converted dictionary
	 * ID.
	 */
	public void setDicId(String dicId) {

		this.dicId = dicId;
	}

	public Integer getSortCode() {

		return sortCode;
	}

	public void setSortCode(Integer sortCode) {

		this.sortCode = sortCode;
	}

	/**
	 * val holds the option value; the field and its column share the name VAL.
	 */
	public String getVal() {

		return val;
	}

	public void setVal(String val) {

		this.val = val;
	}

	public String getAttachmentId() {

		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {

		this.attachmentId = attachmentId;
	}

}
