package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * Abstract field holder for table KINDCONFIG; each constant is the upper-cased name of a field
 * below.
 */
public abstract class BaseKindConfig extends Base {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "KINDCONFIG";
	public static final String SORTCODE = "SORTCODE";
	public static final String NAME = "NAME";
	public static final String SYSTEMTYPEID = "SYSTEMTYPEID";
	public static final String CODE = "CODE";

	/**
	 * Integer, so null until set; ordering by sortCode must allow null.
	 */
	private Integer sortCode;
	private String name;
	private String systemTypeId;
	private String code;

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
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}




}
