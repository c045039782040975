/*
 * Holds one failed file upload: the attachment id, the server, the path and a numeric cause. The
 * string constants give the table and column names. The cause field is a Short, so it takes codes
 * such as WaitFileUploadFailed.CAUSE_FILE_NOT_EXIST (1).
 */
package com.elnolin.protocol.bo.base;

import com.elnolin.bo.Base;

public class BaseWaitFileUploadFailed extends Base {

	private static final long serialVersionUID = 8580121388482465112L;

	public static final String TABLE_NAME = "WAITFILEUPLOADFAILED";

	public static final String SERVER = "SERVER";

	public static final String PATH = "PATH";

	public static final String CAUSE = "CAUSE";

	/**
	 * attachmentId is declared above server, but it has the same plain getter and setter pair as
	 * the others, placed last.
	 */
	public static final String ATTACHMENTID = "ATTACHMENTID";


	private String attachmentId;
	private String server;

	private String path;

	private Short cause;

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

	public Short getCause() {
		return cause;
	}

	public void setCause(Short cause) {
		this.cause = cause;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

}
