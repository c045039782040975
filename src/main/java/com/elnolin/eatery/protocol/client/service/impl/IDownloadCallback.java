package com.elnolin.eatery.protocol.client.service.impl;

/**
 * 下载完成回调
 */
public interface IDownloadCallback {

	/**
	 * 文件已下载并校验,从待下载列表中删除
	 */
	void removeWaitFile(String fileName);
}
