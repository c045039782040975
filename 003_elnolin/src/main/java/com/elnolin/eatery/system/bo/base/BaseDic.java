package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * Abstract field holder for table DIC; every constant names one field in upper case, so rename
 * both together.
 */
public abstract class BaseDic extends Base {
	private static final long serialVersionUID = 1L;
	public static final String TABLE_NAME = "DIC";
	public static final String SORTCODE = "SORTCODE";
	public static final String ITEMNAME = "ITEMNAME";
	public static final String VALUENAME = "VALUENAME";
	public static final String ISATTACH = "ISATTACH";
	public static final String SYSTEMTYPEID = "SYSTEMTYPEID";
	public static final String KINDDICID = "KINDDICID";
	public static final String CODE = "CODE";
	public static final String NAME = "NAME";
	public static final String MEMO = "MEMO";
	public static final String KIND = "KIND";
	public static final String DATATYPE = "DATATYPE";

	/**
	 * All fields are wrapper or String types and start null; a null sortCode needs handling
	 * wherever entries are ordered.
	 */
	private Integer sortCode;
	private String itemName;
	private String valueName;
	/**
	 * A Short flag with no values fixed here; test it with equals or unbox it only after a null
	 * check.
	 */
	private Short isAttach;
	private String systemTypeId;
	/**
	 * Stored as a plain id string, not an object reference.
	 */
	private String kindDicId;
	private String code;
	private String name;
	private String memo;
	/**
	 * kind and dataType are Shorts with no constants defined in this class.
	 */
	private Short kind;
	private Short dataType;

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
	 * @return the itemName
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName
	 *            the itemName to set
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return the valueName
	 */
	public String getValueName() {
		return valueName;
	}

	/**
	 * @param valueName
	 *            the valueName to set
	 */
	public void setValueName(String valueName) {
		this.valueName = valueName;
	}

	/**
	 * @return the isAttach
	 */
	public Short getIsAttach() {
		return isAttach;
	}

	/**
	 * @param isAttach
	 *            the isAttach to set
	 */
	public void setIsAttach(Short isAttach) {
		this.isAttach = isAttach;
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
	 * @return the kindDicId
	 */
	public String getKindDicId() {
		return kindDicId;
	}

	/**
	 * @param kindDicId
	 *            the kindDicId to set
	 */
	public void setKindDicId(String kindDicId) {
		this.kindDicId = kindDicId;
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
	 * @return the kind
	 */
	public Short getKind() {
		return kind;
	}

	/**
	 * @param kind
	 *            the kind to set
	 */
	public void setKind(Short kind) {
		this.kind = kind;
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
