/*
 * Abstract record for the SHOPBIND table. Each upper-case constant is the column name matching the
 * same-named field, e.g. BINDCODE for bindCode. The accessors copy values in and out without
 * checks.
 */
package com.elnolin.zm.protocol.bo.base;

import com.elnolin.bo.Base;

/**
 * 熊猫接入绑定信息表(shopbind)
 */
public abstract class BaseShopBind extends Base
{
	private static final long serialVersionUID = 1L;

	/**
	 * These column names mirror the field names upper-cased, so a renamed field needs its constant
	 * renamed too.
	 */
	public static final String TABLE_NAME = "SHOPBIND";
	public static final String PWD = "PWD";					//pos登录密码
	public static final String SHOPVERSION = "SHOPVERSION";	//pos版本
	public static final String BINDTIME = "BINDTIME";		//绑定时间戳
	public static final String BINDCODE = "BINDCODE";		//绑定挑战码

	private String pwd; 		//pos登录密码
	private String shopVersion; //pos版本
	/**
	 * Boxed Long, so an unbound record can report null here instead of zero.
	 */
	private Long bindTime; 		//绑定时间戳
	private String bindCode; 	//绑定挑战码

	public String getPwd()
	{
		return this.pwd;
	}

	public void setPwd(String pwd)
	{
		this.pwd = pwd;
	}	

	public String getShopVersion()
	{
		return this.shopVersion;
	}

	public void setShopVersion(String shopVersion)
	{
		this.shopVersion = shopVersion;
	}	

	public Long getBindTime()
	{
		return this.bindTime;
	}

	public void setBindTime(Long bindTime)
	{
		this.bindTime = bindTime;
	}	

	public String getBindCode()
	{
		return this.bindCode;
	}

	public void setBindCode(String bindCode)
	{
		this.bindCode = bindCode;
	}	
}
