/*
 * Plain bean for an entity-module row, pairing a module id with an expiry time; the getters and
 * setters only read and assign, and the constants give the table and column names as upper-cased
 * field names.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

import java.util.Date;

/**
 * 企业模块信息表
 * @对象功能:EntityModule对象
 */
public abstract class BaseEntityModule extends BaseDiff {

	// Constructor
	
	public BaseEntityModule() {}
	
    // Constants
	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ENTITYMODULE";
    public static final String MODULEID = "MODULEID";
    public static final String EXPIRE = "EXPIRE";

    // Fields
	/**
	 * 模块主键ID
	 */
	private String moduleId;
	
	/**
	 * 过期时间
	 */
	private Date expire;

	public String getModuleId(){
			return moduleId;
	} 
	public void setModuleId(String  moduleId){
			this.moduleId=moduleId;
	}
	public Date getExpire(){
			return expire;
	} 
	public void setExpire(Date  expire){
			this.expire=expire;
	}
}
