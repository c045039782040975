/*
 * Abstract field holder for table CONFIGITEMOPTION. Each row is an option that belongs to a config
 * item through configItemId, with a memo and the id of the system type it belongs to. Each
 * constant names the column of one field.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * 配置项选项
 * @对象功能:ConfigItemOption对象
 */
public abstract class BaseConfigItemOption extends Base {

	public BaseConfigItemOption() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "CONFIGITEMOPTION";
    public static final String CONFIGITEMID = "CONFIGITEMID";
    public static final String MEMO = "MEMO";
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

	/** 配置项ID */
	private String configItemId;
	/** 备注 */
	private String memo;
	/** 所属系统类型标识 */
	private String systemTypeId;

	public String getConfigItemId() {
		return configItemId;
	}

	public void setConfigItemId(String configItemId) {
		this.configItemId = configItemId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * BaseKindDic also has a systemTypeId, stored under the same SYSTEMTYPEID column name.
	 */
	public String getSystemTypeId() {
		return systemTypeId;
	}

	public void setSystemTypeId(String systemTypeId) {
		this.systemTypeId = systemTypeId;
	}

}
