package com.elnolin.eatery.server.internal;

/**
 * 数据变更记录({@link com.elnolin.eatery.work.bo.DataChange})的维护
 */
public interface IDataChangeInternalService {

	/**
	 * 启动时清除上次运行留下的变更记录：变更缓冲只在内存中，客户端启动后重新读取全部数据
	 */
	void init();
}
