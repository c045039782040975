/*
 * Plain holder for three service URLs (cluster, file server and zmUrl), set and read through
 * accessors with no validation or defaults, so an unset URL reads as null.
 */
package com.elnolin.core;

public class SystemConfigData {
	
	private String zmUrl;
	private String clusterUrl;
	private String fileServerUrl;

	public String getClusterUrl() {
		return clusterUrl;
	}

	public void setClusterUrl(String clusterUrl) {
		this.clusterUrl = clusterUrl;
	}
	
	public String getFileServerUrl() {
		return fileServerUrl;
	}

	public void setFileServerUrl(String fileServerUrl) {
		this.fileServerUrl = fileServerUrl;
	}

	public String getZmUrl() {
		return zmUrl;
	}

	public void setZmUrl(String zmUrl) {
		this.zmUrl = zmUrl;
	}
}
