package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * Abstract field holder for table CONFIGITEM; each constant below is the upper-cased name of one
 * field, so rename both together.
 */
public abstract class BaseConfigItem extends Base {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "CONFIGITEM";
	public static final String NAME = "NAME";
	public static final String CODE = "CODE";
	public static final String DEFAULTVALUE = "DEFAULTVALUE";
	public static final String KINDCONFIGID = "KINDCONFIGID";
	public static final String SORTCODE = "SORTCODE";
	public static final String MEMO = "MEMO";
	public static final String SELECTMODE = "SELECTMODE";
	public static final String ISSHOPCONFIG = "ISSHOPCONFIG";
	public static final String SYSTEMTYPEID = "SYSTEMTYPEID";
	public static final String DATATYPE = "DATATYPE";

	private String name;
	private String code;
	/**
	 * Held as text whatever dataType says, so callers convert it themselves.
	 */
	private String defaultValue;
	/**
	 * Stored as a plain id string, not an object reference.
	 */
	private String kindConfigId;
	/**
	 * Wrapper types leave every field null until set; anything ordering by sortCode must handle
	 * null.
	 */
	private Integer sortCode;
	private String memo;
	private Short selectMode;
	/**
	 * Compared against the int ISSHOPCONFIG_* constants in ConfigItem (1, 0, -1); unbox only after
	 * a null check.
	 */
	private Short isShopConfig;
	private String systemTypeId;
	private Short dataType;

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

	/**
	 * @return the defaultValue
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * @param defaultValue
	 *            the defaultValue to set
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * @return the kindConfigId
	 */
	public String getKindConfigId() {
		return kindConfigId;
	}

	/**
	 * @param kindConfigId
	 *            the kindConfigId to set
	 */
	public void setKindConfigId(String kindConfigId) {
		this.kindConfigId = kindConfigId;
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
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo
	 *            the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * @return the selectMode
	 */
	public Short getSelectMode() {
		return selectMode;
	}

	/**
	 * @param selectMode
	 *            the selectMode to set
	 */
	public void setSelectMode(Short selectMode) {
		this.selectMode = selectMode;
	}

	/**
	 * @return the isShopConfig
	 */
	public Short getIsShopConfig() {
		return isShopConfig;
	}

	/**
	 * @param isShopConfig
	 *            the isShopConfig to set
	 */
	public void setIsShopConfig(Short isShopConfig) {
		this.isShopConfig = isShopConfig;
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
	 * @return the dataType
	 */
	public Short getDataType() {
		return dataType;
	}

	/**
	 * @param dataType
	 *            the dataType to set
	 */
	public void setDataType(Short dataType) {
		this.dataType = dataType;
	}




}
