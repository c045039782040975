package com.elnolin.eatery.protocol.client.service;

import com.elnolin.protocol.bo.WaitFileList;

import java.util.List;

/**
 * 附件文件下载
 */
public interface IDownloadFileService {

	/**
	 * 从文件服务器下载文件并校验MD5
	 * @param server 文件服务器地址(host:port)
	 * @param fileName 文件名
	 */
	void downloadFile(String server, String fileName);

	/**
	 * 是否没有正在进行的下载
	 */
	boolean isDownloadEnd();

	/**
	 * 待下载的文件
	 */
	List<WaitFileList> getWaitDownloadFileList();
}
