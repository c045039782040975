/*
 * Downloads one URL into <target>.td, then checks the MD5 and moves the file to target. When the
 * .td file already exists, it resumes from the file's current length with an HTTP Range header. A
 * 416 reply is taken to mean the .td file already holds everything and goes straight to
 * verification. On a match the owner's callback removes the wait-list row; on a mismatch the .td
 * file is deleted so the next attempt starts from zero. IOException and malformed URLs are logged
 * rather than thrown.
 */
package com.elnolin.eatery.protocol.client.service.impl;

import com.elnolin.eatery.utils.MD5;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.springframework.util.FileCopyUtils;

class DownloadRunnable implements Runnable {

	/**
	 * 归属下载器
	 */
	private Download owner;

	/**
	 * 文件名
	 */
	private String fileName;

	/**
	 * 目标文件
	 */
	private File target;

	/**
	 * 目标连接
	 */
	private String url;

	/**
	 * md5校验码
	 */
	private String md5;

	public DownloadRunnable(Download owner, String fileName, File target, String url, String md5) {
		this.owner = owner;
		this.target = target;
		this.fileName = fileName;
		this.url = url;
		this.md5 = md5;
	}

	@Override
	public void run() {
		File targetParent = target.getParentFile();
		if (!targetParent.exists()) {
			targetParent.mkdirs();
		}

		// The .td file next to the target keeps partial data across attempts.
		File tempFile = new File(target.getAbsolutePath() + ".td");
		HttpURLConnection urlCon = null;
		RandomAccessFile oSavedFile = null;
		InputStream oInput = null;

		try {
			URL uRLObj = new URL(url);

			urlCon = (HttpURLConnection) uRLObj.openConnection();

			long startPos = 0;
			boolean disContinue = false;

			disContinue = tempFile.exists();
			oSavedFile = new RandomAccessFile(tempFile, "rw");
			if (disContinue) {
				// Resumes at the saved length: with 4096 bytes saved, the request sends
				// bytes=4096- and writing continues at offset 4096.
				startPos = oSavedFile.length();
				urlCon.setRequestProperty("User-Agent", "NetFox");
				String prop = "bytes=" + startPos + "-";
				urlCon.setRequestProperty("RANGE", prop);
				oSavedFile.seek(startPos);
			}

			int responseCode = urlCon.getResponseCode();

			// 416 means the requested range starts at or past the end of the resource, so the
			// saved bytes are verified as they are.
			if (responseCode == 416) {
				oSavedFile.close();
				verifyAndMove(tempFile);

				return;
			}

			oInput = urlCon.getInputStream();

			// Any other status writes nothing and leaves the .td file as it was.
			if (responseCode == 200 || responseCode == 206) {
				if (responseCode == 200) {
					// A 200 reply carries the whole file, so earlier partial data is discarded
					// before writing from the start.
					oSavedFile.setLength(0);
				}
				byte[] buf = new byte[8192];
				int bytesRead = -1;
				do {
					// Reads at most 1024 bytes per call into the 8192-byte buffer; read returns -1
					// at end of stream, which ends the loop.
					bytesRead = oInput.read(buf, 0, 1024);
					if (bytesRead <= 0) {
						break;
					}
					oSavedFile.write(buf, 0, bytesRead);
				} while (true);

				oSavedFile.close();

				verifyAndMove(tempFile);
			}

		} catch (MalformedURLException e) {

			Download.log.error("DownloadRunnable.run() - url=" + url + ", fileName=" + fileName, e);
		} catch (IOException e) {
			Download.log.error("DownloadRunnable.run() - url=" + url + ", fileName=" + fileName, e);
		} finally {
			closeQuietly(oInput);
			closeQuietly(oSavedFile);
			if (urlCon != null) {
				urlCon.disconnect();
			}
		}
	}

	private void verifyAndMove(File tempFile) {
		try {
			FileInputStream input = new FileInputStream(tempFile);

			String fileMd5 = MD5.encode(input);

			input.close();

			// Same suffix rule as the caller's check: the computed digest passes when it ends with
			// the expected value.
			if (fileMd5.endsWith(this.md5)) {
				if (target.exists()) {
					if (target.delete()) {
						tempFile.renameTo(target);
					} else {
						FileCopyUtils.copy(tempFile, target);
						tempFile.delete();
					}
				} else {
					tempFile.renameTo(target);
				}

				if (Download.log.isDebugEnabled()) {
					Download.log.debug("DownloadRunnable.run() - fileName=" + this.target.getPath());
				}

				// The wait-list row is cleared only after a matching digest.
				owner.callback.removeWaitFile(fileName);
			} else {
				// On a mismatch the file is discarded so the next attempt downloads from byte
				// zero.
				tempFile.delete();
			}
		} catch (Throwable e) {
			throw DownloadRunnable.<RuntimeException>sneakyThrow(e);
		}
	}

	/**
	 * 关闭资源，忽略关闭异常
	 */
	private static void closeQuietly(Closeable c) {
		// Closing an already closed RandomAccessFile has no effect, so the finally block in run
		// can close it again.
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 重新抛出异常，受检异常无需声明
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
