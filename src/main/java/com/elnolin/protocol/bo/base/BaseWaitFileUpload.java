/*
 * Abstract base for a file waiting to be uploaded, stored in the WAITFILEUPLOAD table. It links an
 * attachment ID to the file's server and path, with a column-name constant and a getter and setter
 * for each.
 */
package com.elnolin.protocol.bo.base;

import com.elnolin.bo.Base;

/**
 * 待上传文件
 * @对象功能:WaitFileUpload对象
 */
public abstract class BaseWaitFileUpload extends Base {

	public BaseWaitFileUpload() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "WAITFILEUPLOAD";
    public static final String ATTACHMENTID = "ATTACHMENTID";
    public static final String SERVER = "SERVER";
    public static final String PATH = "PATH";

	/** 附件ID */
	private String attachmentId;
	/** 文件服务器 */
	private String server;
	/** 文件路径 */
	private String path;

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	/**
	 * Server and path are kept as two separate strings; nothing here joins them or checks either
	 * one.
	 */
	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
