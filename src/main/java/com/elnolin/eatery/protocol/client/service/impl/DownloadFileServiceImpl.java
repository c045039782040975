/*
 * Downloads one file synchronously on the calling thread. It first asks the server's md5 action
 * for the file's checksum, then fetches upload_files/<name> into a temp file. If the digest
 * matches, it moves the file to files/<lowercased name> under the data root and removes the name
 * from the wait list. An empty checksum reply records the name in WaitFileListBack, at most once
 * per name, and drops it from the wait list. A reply longer than 32 characters, or a digest
 * mismatch, leaves the wait-list row in place. isDownloadEnd is always true because no work
 * outlives downloadFile.
 */
package com.elnolin.eatery.protocol.client.service.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.protocol.client.service.IDownloadFileService;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.utils.MD5;
import com.elnolin.protocol.bo.WaitFileList;
import com.elnolin.protocol.bo.WaitFileListBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.FileCopyUtils;

public class DownloadFileServiceImpl extends AnnotationSqlMapClientDaoSupport implements IDownloadFileService {

	/**
	 * One client is shared by both HTTP calls; each request releases its connection in a finally
	 * block so the client can reuse it.
	 */
	private HttpClient httpClient = new HttpClient();

	/**
	 * Fixed once when the class loads and combined with fileSeq to build temp file prefixes such
	 * as <startTime>-3.
	 */
	private static final long startTime = System.currentTimeMillis();

	private int fileSeq = 1;

	/** 
	 * @see com.elnolin.eatery.protocol.client.service.IDownloadFileService#downloadFile(java.lang.String, java.lang.String)
	 */
	@Override
	@Transactional(readOnly = false)
	public final void downloadFile(String server, String fileName) {
		// fetchMd5 returns the raw response body, which may be empty.
		String fileMd5 = fetchMd5(server, fileName);

		// A 32-character MD5 passes on. Any longer body is not used as a checksum; the call
		// returns and the wait-list row stays.
		if (fileMd5.length() > 32) {
			return;
		} else if ("".equals(fileMd5)) {
			// On an empty body the name is parked with its server and the current time. The row is
			// inserted only when the lookup finds none for this name, so repeated calls do not add
			// duplicates.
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

		File tempFile;
		try {
			// Saves the whole response body to a fresh temp file; a failure surfaces as
			// BizException or as the original exception rethrown.
			tempFile = downloadToTemplateFile2(server, fileName);

			FileInputStream input = new FileInputStream(tempFile);

			String fileMd5_2 = MD5.encode(input);

			input.close();

			// endsWith rather than equals, so the computed digest passes when the server value is
			// its suffix; an empty server value never reaches this point.
			if (fileMd5_2.endsWith(fileMd5)) {
				// The target is <dataRoot>/files/<name in lower case>; the check below rejects
				// names like ../../x that escape files.
				String pathname = String.format("%s/files/%s", Platform.getDataRoot(), fileName.toLowerCase());

				File file = new File(pathname);
				if (!isInsideDirectory(new File(String.format("%s/files", Platform.getDataRoot())), file)) {
					throw new IllegalArgumentException("Invalid file name: " + fileName);
				}
				File parent = file.getParentFile();

				if (!parent.exists()) {
					parent.mkdirs();
				}

				// An existing target is deleted first; if it cannot be deleted, the call fails
				// before the temp file is touched.
				if (file.exists() && !file.delete()) {
					throw new BizException("MULTI_000601" + fileName);
				}

				// 移动文件
				if (file.exists()) {
					if (file.delete()) {
						tempFile.renameTo(file);
					} else {
						FileCopyUtils.copy(tempFile, file);
						tempFile.delete();
					}
				} else if (!tempFile.renameTo(file)) {
					// The rename failed, for example across file systems, so the bytes are copied
					// and the temp file is deleted.
					FileCopyUtils.copy(tempFile, file);
					tempFile.delete();
				}

				// Only a verified and moved file clears its wait-list row.
				removeWaitFile(fileName);

				if (logger.isDebugEnabled()) {
					logger.debug("downloadFile(String, String) - fileName=" + file.getPath());
				}
			}
		} catch (FileNotFoundException e) {
			// FileNotFoundException is a subclass of IOException, so it must be caught first to
			// get its own code.
			throw new BizException("MULTI_000943", e);
		} catch (IOException e) {
			throw new BizException("MULTI_000817", e);
		}
	}

	/**
	 * 判断文件是否位于指定目录内
	 * @param directory 目录
	 * @param file 文件
	 * @return 是否位于目录内
	 */
	private static boolean isInsideDirectory(File directory, File file) throws IOException {
		// This is the same canonical-prefix rule as Download: the base gets a trailing separator
		// so files2 does not match files. An IOException here reaches downloadFile's IOException
		// handler.
		String base = directory.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * 删除待下载的文件
	 * @param fileName 待下载的文件
	 */
	private void removeWaitFile(String fileName) {
		this.getSqlMapClientTemplate().delete("WaitFileList.delete", fileName);
	}

	/**
	 * 下载文件
	 * @param server 服务器地址
	 * @param fileName 文件名
	 * @return 下载文件
	 */
	private File downloadToTemplateFile2(String server, String fileName) {
		File file = null;

		try {
			// Creates the temp file in the system temp directory, named from startTime and the
			// next sequence number.
			file = File.createTempFile(startTime + "-" + (fileSeq++), ".tmp");

			final String url = String.format("http://%s/upload_files/%s", server, fileName);

			GetMethod httpGet = new GetMethod(url);

			try {
				// The body is saved whatever the status code; the MD5 comparison in downloadFile
				// decides whether it is kept.
				httpClient.executeMethod(httpGet);
				InputStream input = httpGet.getResponseBodyAsStream();

				FileOutputStream fileOutput = new FileOutputStream(file);

				byte[] inputBuffer = new byte[1024];

				int len = 0;

				while ((len = input.read(inputBuffer)) != -1) {
					fileOutput.write(inputBuffer, 0, len);
				}

				fileOutput.flush();
				fileOutput.close();
			} catch (Exception e) {
				throw new BizException("MULTI_000651" + fileName, e);
			} finally {
				// Returns the connection to the shared client even when reading fails.
				httpGet.releaseConnection();
			}

			if (logger.isDebugEnabled()) {
				logger.debug("downloadToTemplateFile(String, String) - fileName=" + file.getPath());
			}
		} catch (Throwable e) {
			// Rethrows any Throwable unchanged. Because sneakyThrow needs no throws clause, an
			// IOException from createTempFile still reaches downloadFile's IOException handler.
			throw DownloadFileServiceImpl.<RuntimeException>sneakyThrow(e);
		}

		return file;
	}

	/**
	 * 获取文件MD5校验码
	 * @param server 服务器地址
	 * @param fileName 文件名
	 * @return 文件MD5校验码
	 */
	private String fetchMd5(String server, String fileName) {
		// Requests the checksum for path=<fileName> and returns the whole body as a string decoded
		// with the platform default charset.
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
		// Downloads finish inside downloadFile, so nothing is ever pending when this is asked.
		return true;
	}

	/* (non-Javadoc)
	 * @see com.elnolin.eatery.protocol.client.service.IDownloadFileService#getWaitDownloadFileList()
	 */
	@Override
	public List<WaitFileList> getWaitDownloadFileList() {
		return this.getSqlMapClientTemplate().queryForList("WaitFileList.query");
	}

	/**
	 * 重新抛出异常，受检异常无需声明
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
		// return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
