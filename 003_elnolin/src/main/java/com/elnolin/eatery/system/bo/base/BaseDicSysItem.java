package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * Abstract field holder for table DICSYSITEM; the constants are upper-cased field names and must
 * be renamed with them.
 */
public abstract class BaseDicSysItem extends Base {
	/**
	 * Fixed at 1; changing it stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "DICSYSITEM";
	public static final String SYSTEMTYPEID = "SYSTEMTYPEID";
	public static final String ATTACHMENTVER = "ATTACHMENTVER";
	public static final String DICID = "DICID";
	public static final String SORTCODE = "SORTCODE";
	public static final String NAME = "NAME";
	public static final String VAL = "VAL";
	public static final String ATTACHMENTID = "ATTACHMENTID";

	private String systemTypeId;
	/**
	 * Integer, so null until set; unboxing it for arithmetic before a null check throws.
	 */
	private Integer attachmentVer;
	/**
	 * dicId and attachmentId are kept as plain id strings.
	 */
	private String dicId;
	private Integer sortCode;
	private String name;
	/**
	 * The value is held as text.
	 */
	private String val;
	private String attachmentId;

	/**
	 * @return the systemTypeId
	 */
	public String getSystemTypeId() {
		return systemTypeId;
	}

	/**
	 * @param systemTypeId
	 *            the systemTypeId to set
	 */
	public void setSystemTypeId(String systemTypeId) {
		this.systemTypeId = systemTypeId;
	}

	/**
	 * @return the attachmentVer
	 */
	public Integer getAttachmentVer() {
		return attachmentVer;
	}

	/**
	 * @param attachmentVer
	 *            the attachmentVer to set
	 */
	public void setAttachmentVer(Integer attachmentVer) {
		this.attachmentVer = attachmentVer;
	}

	/**
	 * @return the dicId
	 */
	public String getDicId() {
		return dicId;
	}

	/**
	 * @param dicId
	 *            the dicId to set
	 */
	public void setDicId(String dicId) {
		this.dicId = dicId;
	}

	/**
	 * @return the sortCode
	 */
	public Integer getSortCode() {
		return sortCode;
	}

	/**
	 * @param sortCode
	 *            the sortCode to set
	 */
	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the val
	 */
	public String getVal() {
		return val;
	}

	/**
	 * @param val
	 *            the val to set
	 */
	public void setVal(String val) {
		this.val = val;
	}

	/**
	 * @return the attachmentId
	 */
	public String getAttachmentId() {
		return attachmentId;
	}

	/**
	 * @param attachmentId
	 *            the attachmentId to set
	 */
	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

}
