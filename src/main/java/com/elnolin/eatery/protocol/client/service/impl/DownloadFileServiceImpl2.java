/*
 * Spring service that fetches a file's checksum on the calling thread and hands the transfer
 * itself to a Download pool rooted at <dataRoot>/files. initDao must have run before downloadFile,
 * because it builds the downloader. An empty checksum reply parks the name in WaitFileListBack and
 * drops it from the wait list; a reply over 32 characters just returns. Otherwise the file is
 * queued, and its wait-list row is removed later from a pool thread through removeWaitFile once
 * the downloaded file verifies. destroy stops the pool.
 */
package com.elnolin.eatery.protocol.client.service.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.protocol.client.service.IDownloadFileService;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.protocol.bo.WaitFileList;
import com.elnolin.protocol.bo.WaitFileListBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 文件下载服务
 *
 */
@Service("downloadFileService")
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class DownloadFileServiceImpl2 extends AnnotationSqlMapClientDaoSupport implements IDownloadFileService, IDownloadCallback, DisposableBean,
		InitializingBean {

	/**
	 * 下载器
	 */
	private Download downloader;

	/**
	 * Used only for the checksum request; the file bytes are fetched by the pool tasks over their
	 * own connections.
	 */
	private HttpClient httpClient = new HttpClient();

	/* (non-Javadoc)
	 * @see com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport#initDao()
	 */
	@Override
	protected void initDao() throws Exception {
		super.initDao();

		// Passing this as the callback lets a verified download call back into removeWaitFile on
		// this service.
		downloader = new Download(new File(Platform.getDataRoot(), "files"), this);
	}

	/** 
	 * @see com.elnolin.eatery.protocol.client.service.IDownloadFileService#downloadFile(java.lang.String, java.lang.String)
	 */
	@Override
	@Transactional(readOnly = false)
	public final void downloadFile(String server, String fileName) {
		String fileMd5 = fetchMd5(server, fileName);

		// Anything longer than a 32-character MD5 is not used as a checksum; the call returns and
		// the wait-list row stays.
		if (fileMd5.length() > 32) {
			return;
		} else if ("".equals(fileMd5)) {
			// On an empty reply the name is inserted with its server and time only if no row for
			// it exists yet, then removed from the wait list.
			WaitFileListBack waitFileListBack = (WaitFileListBack) this.getSqlMapClientTemplate().queryForObject("WaitFileListBack.find", fileName);

			if (waitFileListBack == null) {
				waitFileListBack = new WaitFileListBack();

				waitFileListBack.setFileName(fileName);
				waitFileListBack.setServer(server);
				waitFileListBack.setFromTime(System.currentTimeMillis());

				this.getSqlMapClientTemplate().insert("WaitFileListBack.insert", waitFileListBack);
			}

			removeWaitFile(fileName);
			return;
		}

		final String url = String.format("http://%s/upload_files/%s", server, fileName);

		// Returns as soon as the task is queued. A name that escapes the files directory throws
		// IllegalArgumentException from here instead.
		downloader.download(fileName, url, fileMd5);
	}

	/**
	 * 删除待下载的文件
	 * @param fileName 待下载的文件
	 */
	@Override
	public final void removeWaitFile(String fileName) {
		// Called from downloadFile and, as the IDownloadCallback, from pool threads after a
		// verified move.
		this.getSqlMapClientTemplate().delete("WaitFileList.delete", fileName);
	}

	/**
	 * 获取文件MD5校验码
	 * @param server 服务器地址
	 * @param fileName 文件名
	 * @return 文件MD5校验码
	 */
	private String fetchMd5(String server, String fileName) {
		final String url = String.format("http://%s/zmfile/md5.action?path=%s", server, fileName);

		GetMethod httpGet = new GetMethod(url);

		try {
			httpClient.executeMethod(httpGet);
			InputStream input = httpGet.getResponseBodyAsStream();

			ByteArrayOutputStream byteArrayOutput = new ByteArrayOutputStream();

			byte[] inputBuffer = new byte[1024];

			int len = 0;

			while ((len = input.read(inputBuffer)) != -1) {
				byteArrayOutput.write(inputBuffer, 0, len);
			}

			return new String(byteArrayOutput.toByteArray());
		} catch (Exception e) {
			throw new BizException("MULTI_000651" + fileName, e);
		} finally {
			httpGet.releaseConnection();
		}
	}

	/* (non-Javadoc)
	 * @see com.elnolin.eatery.protocol.client.service.IDownloadFileService#isDownloadEnd()
	 */
	@Override
	public boolean isDownloadEnd() {
		// True when no pool thread is running a task at this instant, even if tasks remain queued.
		return downloader.isDownloadEnd();
	}

	/* (non-Javadoc)
	 * @see com.elnolin.eatery.protocol.client.service.IDownloadFileService#getWaitDownloadFileList()
	 */
	@Override
	public List<WaitFileList> getWaitDownloadFileList() {
		return this.getSqlMapClientTemplate().queryForList("WaitFileList.query");
	}

	/* (non-Javadoc)
	 * @see org.springframework.beans.factory.DisposableBean#destroy()
	 */
	public void destroy() {
		// Interrupts running downloads. A partial .td file left behind is resumed by a later
		// download of the same name.
		downloader.stopAll();
	}
}
