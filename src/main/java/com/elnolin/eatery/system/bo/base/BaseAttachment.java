/*
 * Abstract attachment base that maps five columns of the ATTACHMENT table to String fields, each
 * constant naming the column its same-named field is stored in.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.Base;

/**
 * 附件
 */
public abstract class BaseAttachment extends Base {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Table name used together with the column constants below.
	 */
	public static final String TABLE_NAME = "ATTACHMENT";
	
	/**
	 * 路径
	 */
	public static final String PATH = "PATH";
	
	/**
	 * 验证码
	 */
	public static final String VALIDATECODE = "VALIDATECODE";
	
	/**
	 * 表名
	 */
	public static final String TABLENAME = "TABLENAME";
	
	/**
	 * 关联对象ID
	 */
	public static final String MAINID = "MAINID";
	
	/**
	 * 是否图片服务器上
	 */
	public static final String SERVER = "SERVER";
	
	/**
	 * 路径
	 */
	private String path;
	
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
	
	/**
	 * 验证码
	 */
	private String validateCode;
	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
	
	/**
	 * 表名
	 */
	private String tableName;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * 关联对象ID
	 */
	private String mainId;

	public String getMainId() {
		return mainId;
	}

	/**
	 * mainId is read alongside tableName: one holds the other table's name and the other the
	 * related row's ID.
	 */
	public void setMainId(String mainId) {
		this.mainId = mainId;
	}

	/**
	 * 是否图片服务器上
	 */
	private String server;

	public String getServer() {
		return server;
	}

	/**
	 * server is a plain String, not a flag type, so any text is stored as given.
	 */
	public void setServer(String server) {
		this.server = server;
	}
	
	
}
