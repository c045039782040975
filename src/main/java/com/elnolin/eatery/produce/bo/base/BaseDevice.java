/*
 * Abstract bean for one DEVICE row that describes a terminal by kind, name, IP address and
 * connection kind. Each getter and setter reads or writes its field directly, with no checks, so
 * the codes noted on the fields are kept only by whoever fills the bean.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * device
 */
public abstract class BaseDevice extends BaseDiff {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "DEVICE";

	/**
	 * These are column names, each the field name in upper case; for example, deviceKind maps to
	 * DEVICEKIND.
	 */
	public static final String DEVICEKIND = "DEVICEKIND";
	public static final String NAME = "NAME";
	public static final String IP = "IP";
	
	
	
	/**
	 * 终端类型：1触摸屏 2/android点菜宝 3/android平板
	 * ALLOW_NULL 1
	 */
	private Short deviceKind;
	/**
	 * 终端名称
	 * ALLOW_NULL 1
	 */
	private String name;
	/**
	 * 设备IP地址
	 * ALLOW_NULL 1
	 */
	private String ip;

	/**
	 * 连接方式 0usb
	 */
	private Short lineKind;


	public Short getLineKind() {
		// The getter returns the boxed value, so it is null when no connection kind was set, and
		// unboxing that into a short throws NullPointerException.
		return lineKind;
	}

	public void setLineKind(Short lineKind) {
		this.lineKind = lineKind;
	}

	/**
	 * 终端类型：1触摸屏 2/android点菜宝 3/android平板
	 * ALLOW_NULL 1
	 */
public Short getDeviceKind(){
		// Kind codes are Short objects: compare them with equals or after unboxing, because ==
		// between two Short objects compares references rather than values.
		return deviceKind;
	}

public void setDeviceKind(Short deviceKind){
        this.deviceKind=deviceKind;
	}
    /**
     * 终端名称
     * ALLOW_NULL 1
     */
public String getName(){
		return name;
	}

public void setName(String name){
        this.name=name;
	}
    /**
     * 设备IP地址
     * ALLOW_NULL 1
     */
public String getIp(){
		return ip;
	}

public void setIp(String ip){
        this.ip=ip;
	}
	
}
