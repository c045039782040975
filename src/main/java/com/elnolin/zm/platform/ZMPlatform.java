/*
 * Holds process-wide static settings (a file server host, an id and three public ids) and builds
 * attachment URLs by putting a host into fixed http templates.
 */
package com.elnolin.zm.platform;

public class ZMPlatform {
	private static final String HTTP_UPLOAD_LOCATION="http://%s/upload_files";
	private static final String HTTP_FILE_SERVER="http://%s/zmfile";
	/**
	 * These public statics have no setters here and are assigned directly by callers.
	 */
	public static String SYSTEMTYPEID;
	public static String ENTITYID;
	public static String ZM_APP;
	private static String zmId;
	
	/**
	 * 返回直接上传至file_server的地址。
	 */
	public static String getPostAttachmentUrl() {
		return String.format(HTTP_FILE_SERVER,fileServerIp);
	}
	/**
	 * 返回指定服务器上获取附件的地址。
	 */
	public static String getGetAttachmentUrl(String server) {
		return String.format(HTTP_UPLOAD_LOCATION,server);
	}
	
	public static String getFileServerIp() {
		return fileServerIp;
	}

	public static void setFileServerIp(String fileServerIp) {
		ZMPlatform.fileServerIp = fileServerIp;
	}

	private static String fileServerIp;

	public static String getZmId() {
		return zmId;
	}

	public static void setZmId(String zmId) {
		ZMPlatform.zmId = zmId;
	}
	
}
