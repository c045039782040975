/*
 * Abstract bean for one POINTOUTPUTDEVICE row that binds a point id to an output device id, with
 * an isFullArea flag. The accessors store and return values unchanged, with no checks.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 档口打印机绑定关系表
 */
public abstract class BasePointOutputDevice extends BaseDiff {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "POINTOUTPUTDEVICE";

	/**
	 * Constants are the field names in upper case; for example, outputDeviceId maps to
	 * OUTPUTDEVICEID.
	 */
	public static final String POINTID = "POINTID";
	public static final String OUTPUTDEVICEID = "OUTPUTDEVICEID";
	public static final String ISFULLAREA = "ISFULLAREA";
	
	
	
	/**
	 * 档口id
	 * ALLOW_NULL 0
	 */
	private String pointId;
	/**
	 * 打印机id
	 * ALLOW_NULL 0
	 */
	private String outputDeviceId;
	/**
	 * 是否全区
	 * ALLOW_NULL 0
	 */
	private Short isFullArea;

    /**
     * 档口id
     * ALLOW_NULL 0
     */
public String getPointId(){
		return pointId;
	}

public void setPointId(String pointId){
        this.pointId=pointId;
	}
    /**
     * 打印机id
     * ALLOW_NULL 0
     */
public String getOutputDeviceId(){
		// Only the device id is held; resolving it to a device is up to the caller.
		return outputDeviceId;
	}

public void setOutputDeviceId(String outputDeviceId){
        this.outputDeviceId=outputDeviceId;
	}
    /**
     * 是否全区
     * ALLOW_NULL 0
     */
public Short getIsFullArea(){
		// The flag is a Short, not a boolean, so compare it by numeric value, and handle null
		// first, because unboxing null throws NullPointerException.
		return isFullArea;
	}

public void setIsFullArea(Short isFullArea){
        this.isFullArea=isFullArea;
	}
	
}
