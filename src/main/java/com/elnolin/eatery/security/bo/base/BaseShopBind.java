/*
 * Plain bean for a shop binding row with a password, shop version, bind time and bind code, each
 * only read or assigned by its getter and setter; unlike the shop bean, it extends Base rather
 * than BaseDiff.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 门店绑定表
 * @对象功能:ShopBind对象
 */
public abstract class BaseShopBind extends Base {

	// Constructor
	
	public BaseShopBind() {}
	
    // Constants
	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SHOPBIND";
    public static final String PWD = "PWD";
    public static final String SHOPVERSION = "SHOPVERSION";
    public static final String BINDTIME = "BINDTIME";
    public static final String BINDCODE = "BINDCODE";

    // Fields
	/**
	 * 门店密码
	 */
	private String pwd;
	
	/**
	 * 门店版本
	 */
	private String shopVersion;
	
	/**
	 * 门店绑定时间
	 */
	private Long bindTime;
	
	/**
	 * 绑定码
	 */
	private String bindCode;

	public String getPwd(){
			return pwd;
	} 
	public void setPwd(String  pwd){
			this.pwd=pwd;
	}
	public String getShopVersion(){
			return shopVersion;
	} 
	public void setShopVersion(String  shopVersion){
			this.shopVersion=shopVersion;
	}
	/**
	 * bindTime is kept as a Long rather than a Date, so callers supply and read the raw number and
	 * do any conversion themselves.
	 */
	public Long getBindTime(){
			return bindTime;
	} 
	public void setBindTime(Long  bindTime){
			this.bindTime=bindTime;
	}
	public String getBindCode(){
			return bindCode;
	} 
	public void setBindCode(String  bindCode){
			this.bindCode=bindCode;
	}

}
