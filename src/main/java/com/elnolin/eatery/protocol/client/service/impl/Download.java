/*
 * Queues file downloads on a ScheduledThreadPoolExecutor with a core size of ten, so at most ten
 * run at once and the rest wait in its queue. download resolves the lowercased name under the
 * download directory, refuses any name whose canonical path falls outside it, and hands a
 * DownloadRunnable to the pool. The runnable reports each verified file through the callback.
 * isDownloadEnd reports whether no task is running at this moment, and stopAll interrupts running
 * tasks and drops queued ones.
 */
package com.elnolin.eatery.protocol.client.service.impl;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Download {

	/**
	 * Download 日志
	 */
	static final Logger log = LoggerFactory.getLogger(Download.class);

	/**
	 * 下载目录
	 */
	private File directory;

	/**
	 * 线程池
	 */
	private ThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(10);

	/**
	 * 下载回调
	 */
	IDownloadCallback callback;

	/**
	 * 构造方法
	 * @param directory 文件下载目录
	 * @param callback 下载完成回调
	 */
	public Download(File directory, IDownloadCallback callback) {
		this.directory = directory;
		this.callback = callback;
	}

	/**
	 * 下载文件，并校验MD5
	 * @param fileName 文件名
	 * @param url 下载路径
	 * @param md5 文件md5校验码
	 */
	public final void download(String fileName, String url, String md5) {
		// Lowercasing means the file on disk is always named in lower case, whatever case the
		// caller passes.
		File target = new File(directory, fileName.toLowerCase());
		// A name such as ../x resolves outside the directory and is rejected here, on the caller's
		// thread, before anything is queued.
		if (!isInsideDirectory(target)) {
			throw new IllegalArgumentException("Invalid file name: " + fileName);
		}
		DownloadRunnable runnable = new DownloadRunnable(this, fileName, target, url, md5);
		executor.execute(runnable);
	}

	/**
	 * 判断目标文件是否位于下载目录内
	 * @param target 目标文件
	 * @return 是否位于下载目录内
	 */
	private boolean isInsideDirectory(File target) {
		try {
			String base = directory.getCanonicalPath();
			// The trailing separator stops a sibling such as files2 from passing as a prefix match
			// for files.
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return target.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside, so download rejects it.
			return false;
		}
	}

	/**
	 * 停止所有下载
	 */
	public final void stopAll() {
		executor.shutdownNow();
	}

	/**
	 * 判断下载是否完成
	 * @return 下载完成与否
	 */
	public boolean isDownloadEnd() {
		// Only threads executing a task are counted, so tasks still waiting in the queue are not
		// seen here.
		if (executor.getActiveCount() == 0) {
			return true;
		}
		return false;
	}

}
