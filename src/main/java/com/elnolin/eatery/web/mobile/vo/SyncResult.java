package com.elnolin.eatery.web.mobile.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * ClassName: SyncResult <br/>
 * Function: 同步结果传输对象. <br/>
 * 定义同步构造函数应该包括如下字段
 * 1. 同步操作结果
 * 2. 最新的系统数据版本号
 * 3. 最新的数据总数量
 * 4. 最新的数据文件 
 */
public class SyncResult implements IKeepClassMember, Serializable {

	private static final long serialVersionUID = 1L;

	public static final int TYPE_SERVER_NOT_OK = 1;

	public static final int TYPE_SYNC_PASSWORD_ERROR = 2;

	/**
	 * 表示需要重新同步
	 */
	public static final int TYPE_NEED_RESYNC = 3;

	/**
	 * 表示需要更新数据
	 */
	public static final int TYPE_NEED_UPDATE = 4;

	/**
	 * 表示不需要更新
	 */
	public static final int TYPE_NOT_NEED_UPDATE = 5;

	private int type;

	private String systemDataVersion;

	private int dataCount;

	private String file;

	public SyncResult() {
	}

	/**
	 * Creates a new instance of SyncResult.
	 * 
	 * @param type
	 */
	public SyncResult(int type) {
		this.type = type;
	}

	/**
	 * Creates a new instance of SyncResult.
	 * 
	 * @param type
	 * @param systemDataVersion
	 * @param dataCount
	 * @param file
	 */
	public SyncResult(int type, String systemDataVersion, int dataCount, String file) {
		this.type = type;
		this.systemDataVersion = systemDataVersion;
		this.dataCount = dataCount;
		this.file = file;
	}

	/**
	 * Creates a new instance of SyncResult.
	 * 
	 * @param type
	 * @param dataCount
	 * @param file
	 */
	public SyncResult(int type, int dataCount, String file) {
		this.type = type;
		this.dataCount = dataCount;
		this.file = file;
	}

	/**
	 * 
	 * getType.
	 * 
	 * @return int
	 */
	public int getType() {
		return type;
	}

	/**
	 * setType.
	 * 
	 * @param type
	 *            void
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * 
	 * getSystemDataVersion.
	 * 
	 * @return String
	 */
	public String getSystemDataVersion() {
		return systemDataVersion;
	}

	/**
	 * setSystemDataVersion.
	 * 
	 * @param systemDataVersion
	 *            void
	 */
	public void setSystemDataVersion(String systemDataVersion) {
		this.systemDataVersion = systemDataVersion;
	}

	/**
	 * 
	 * getDataCount.
	 * 
	 * @return int
	 */
	public int getDataCount() {
		return dataCount;
	}

	/**
	 * setDataCount.
	 * 
	 * @param dataCount
	 *            void
	 */
	public void setDataCount(int dataCount) {
		this.dataCount = dataCount;
	}

	/**
	 * 
	 * getFile.
	 * 
	 * @return String
	 */
	public String getFile() {
		return file;
	}

	/**
	 * setFile.
	 * 
	 * @param file
	 *            void
	 */
	public void setFile(String file) {
		this.file = file;
	}

}
