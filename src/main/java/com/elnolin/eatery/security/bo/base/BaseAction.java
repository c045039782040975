/*
 * Holds one menu action row as a plain bean. Each private field has a getter and setter that only
 * read or assign it, with no validation or defaults, so every field stays null until it is set.
 * The public string constants give the table name and column names, written as the upper-cased
 * field names, so callers can build queries or mappings without hard-coding them. The class is
 * abstract and adds only these fields to its parent, so a concrete subclass is what gets
 * instantiated.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.Base;

/**
 * 菜单表
 * @对象功能:Action对象
 */
public abstract class BaseAction extends Base {

	// Constructor
	
	public BaseAction() {}
	
    // Constants
	private static final long serialVersionUID = 1L;
	/**
	 * Each constant is a literal string, so it does not follow a field rename; when changing
	 * either a field or its column, keep the two in step by hand.
	 */
	public static final String TABLE_NAME = "ACTION";
	public static final String MODULEID = "MODULEID";
	public static final String PARENTID = "PARENTID";
	public static final String NAME = "NAME";
	public static final String CODE = "CODE";
	public static final String ISMENU = "ISMENU";
	public static final String ICON = "ICON";
	public static final String URLPATH = "URLPATH";
	public static final String SORTCODE = "SORTCODE";
	public static final String ISLOG = "ISLOG";
	public static final String ISPRIVATE = "ISPRIVATE";
	public static final String STATUS = "STATUS";
	public static final String SYSTEMTYPEID = "SYSTEMTYPEID";
	public static final String REPORTPATH = "REPORTPATH";
	public static final String MEMO = "MEMO";
	public static final String CASHTYPE = "CASHTYPE";
	public static final String SUBTYPE = "SUBTYPE";

    // Fields
	private String demoUrl; //URL演示
	private String moduleId;//模块ID
	private String parentId;//上级菜单ID
	private String name;//名称
	private String code;//编码
	/**
	 * The flags use the Short wrapper rather than a primitive, so null can mean not set, and
	 * callers that unbox them must check for null first.
	 */
	private Short isMenu;//是否显示
	private String icon;//图标
	private String urlPath;//菜单指向
	/**
	 * The sort key is an Integer wrapper, so it is null until set, and any ordering that compares
	 * it has to handle null.
	 */
	private Integer sortCode;//排序
	private Short isLog;//是否记录日志
	private Short isPrivate;//是否为控制权限
	private Short status;//状态
	private String systemTypeId;//交易类型ID
	private String reportPath;//报表路径
	private String memo;//备注
	private Short cashType;//钱箱机型
	private String subType;//子类型

	public String getModuleId(){
			return moduleId;
	} 
	public void setModuleId(String  moduleId){
			this.moduleId=moduleId;
	}
	public String getParentId(){
			return parentId;
	} 
	public void setParentId(String  parentId){
			this.parentId=parentId;
	}
	public String getName(){
			return name;
	} 
	public void setName(String  name){
			this.name=name;
	}
	public String getCode(){
			return code;
	} 
	public void setCode(String  code){
			this.code=code;
	}
	public Short getIsMenu(){
			return isMenu;
	} 
	public void setIsMenu(Short  isMenu){
			this.isMenu=isMenu;
	}
	public String getIcon(){
			return icon;
	} 
	public void setIcon(String  icon){
			this.icon=icon;
	}
	public String getUrlPath(){
			return urlPath;
	} 
	public void setUrlPath(String  urlPath){
			this.urlPath=urlPath;
	}
	public Integer getSortCode(){
			return sortCode;
	} 
	public void setSortCode(Integer  sortCode){
			this.sortCode=sortCode;
	}
	public Short getIsLog(){
			return isLog;
	} 
	public void setIsLog(Short  isLog){
			this.isLog=isLog;
	}
	public Short getIsPrivate(){
			return isPrivate;
	} 
	public void setIsPrivate(Short  isPrivate){
			this.isPrivate=isPrivate;
	}
	public Short getStatus(){
			return status;
	} 
	public void setStatus(Short  status){
			this.status=status;
	}
	public String getSystemTypeId(){
			return systemTypeId;
	} 
	public void setSystemTypeId(String  systemTypeId){
			this.systemTypeId=systemTypeId;
	}
	public String getReportPath(){
			return reportPath;
	} 
	public void setReportPath(String  reportPath){
			this.reportPath=reportPath;
	}
	public String getMemo(){
			return memo;
	} 
	public void setMemo(String  memo){
			this.memo=memo;
	}
	public Short getCashType(){
			return cashType;
	} 
	public void setCashType(Short  cashType){
			this.cashType=cashType;
	}
	/**
	 * demoUrl has no column-name constant among those above, unlike every other field in this
	 * class.
	 */
	public String getDemoUrl() {
		return demoUrl;
	}
	public void setDemoUrl(String demoUrl) {
		this.demoUrl = demoUrl;
	}
	public String getSubType() {
		return subType;
	}
	public void setSubType(String subType) {
		this.subType = subType;
	}

}
