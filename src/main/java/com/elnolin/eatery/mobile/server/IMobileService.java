package com.elnolin.eatery.mobile.server;

import java.io.File;

/**
 * 手机端离线数据同步
 */
public interface IMobileService {

	/**
	 * 同步密码(门店登录密码的摘要)
	 */
	String getSyncPassword();

	/**
	 * 系统数据版本，门店数据尚未初始化时为null
	 */
	String getSystemDataVersion();

	/**
	 * 生成同步数据文件
	 *
	 * @param dataCount 手机端已有的数据条数，0表示全部
	 * @return 数据文件，没有新数据时为null
	 */
	File getUpdateData(int dataCount);

	/**
	 * 服务器端的数据条数
	 */
	int getDataCount();
}
