/*
 * Serializable, cloneable holder of one printer's settings: port, print interval, device and
 * context ids, device type and retry count. Equality, hashing and the text form use only port,
 * delayTime, id and retryTimes.
 */
package com.elnolin.eatery.print;

import java.io.Serializable;

public class PrinterConfig implements Serializable, Cloneable {

	private static final long serialVersionUID = 9060264033991888220L;
	/** 端口 */
	private String port;
	/** 打印间隔 */
	private int delayTime;
	/** 设备标识 */
	private String id;
	/** 上下文标识 */
	private String contextId;
	/** 设备类型 */
	private Short printerMode;
	/** 重试次数 */
	private int retryTimes;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies fields shallowly; every field is a String, Short or int, so the copy
		// shares only immutable values.
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		// contextId and printerMode are not compared, so two configs that differ only in those are
		// equal and hash alike.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PrinterConfig other = (PrinterConfig) obj;
		if (port == null) {
			if (other.port != null)
				return false;
		} else if (!port.equals(other.port))
			return false;
		if (delayTime != other.delayTime)
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (retryTimes != other.retryTimes)
			return false;
		return true;
	}

	/**
	 * 获取端口
	 * 
	 * @return 端口
	 */
	public String getPort() {
		return port;
	}

	/**
	 * 获取打印间隔
	 * 
	 * @return 打印间隔
	 */
	public int getDelayTime() {
		return delayTime;
	}

	/**
	 * 获取打印机ID
	 * 
	 * @return ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 获取设备类型
	 * 
	 * @return 设备类型
	 */
	public Short getPrinterMode() {
		return printerMode;
	}

	/**
	 * 获取重试次数
	 * 
	 * @return 重试次数
	 */
	public int getRetryTimes() {
		return retryTimes;
	}

	@Override
	public int hashCode() {
		// Combines the same four fields as equals with the usual 31-multiplier scheme, a null
		// field contributing 0, so equal configs get equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((port == null) ? 0 : port.hashCode());
		result = prime * result + delayTime;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + retryTimes;
		return result;
	}

	/**
	 * 设置端口
	 * 
	 * @param port
	 *            端口
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * 设置打印间隔
	 * 
	 * @param delayTime
	 *            打印间隔
	 */
	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}

	/**
	 * 设置打印机ID
	 * 
	 * @param id
	 *            打印机ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 设置设备类型
	 * 
	 * @param printerMode
	 *            设备类型
	 */
	public void setPrinterMode(Short printerMode) {
		this.printerMode = printerMode;
	}

	/**
	 * 设置重试次数
	 * 
	 * @param retryTimes
	 *            重试次数
	 */
	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The port value is printed under the label code.
		builder.append("PrinterConfig [code=");
		builder.append(port);
		builder.append(", delayTime=");
		builder.append(delayTime);
		builder.append(", id=");
		builder.append(id);
		builder.append(", retryTimes=");
		builder.append(retryTimes);
		builder.append("]");
		return builder.toString();
	}

	public String getContextId() {
		return contextId;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

}
