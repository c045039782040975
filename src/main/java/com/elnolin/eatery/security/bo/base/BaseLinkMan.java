/*
 * Plain bean for a contact row, holding identity details, a mobile number and the settings for
 * sending SMS messages to that contact. Each getter and setter only reads or assigns its field,
 * with no checks, so every field is null until set. The constants give the table name and one
 * column name per field.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

import java.util.Date;

/**
 * 联系人信息表
 * @对象功能:LinkMan对象
 */
public abstract class BaseLinkMan extends BaseDiff {

	// Constructor
	
	public BaseLinkMan() {}
	
    // Constants
	private static final long serialVersionUID = 1L;
    /**
     * Each column constant is the upper-cased field name, so the field nextSMSTime maps to
     * NEXTSMSTIME; the strings are literals and do not follow a field rename.
     */
    public static final String TABLE_NAME = "LINKMAN";
    public static final String NAME = "NAME";
    public static final String SPELL = "SPELL";
    public static final String CERTIFICATE = "CERTIFICATE";
    public static final String BIRTHDAY = "BIRTHDAY";
    public static final String SEX = "SEX";
    public static final String ISSMS = "ISSMS";
    public static final String MOBILE = "MOBILE";
    public static final String SMSKIND = "SMSKIND";
    public static final String RECEIVETIME = "RECEIVETIME";
    public static final String DATEKIND = "DATEKIND";
    public static final String NEXTSMSTIME = "NEXTSMSTIME";
    public static final String MEMO = "MEMO";

    // Fields
	/**
	 * 名称
	 */
	private String name;
	
	/**
	 * 简拼
	 */
	private String spell;
	
	/**
	 * 证件号
	 */
	private String certificate;
	
	/**
	 * 出生日期
	 */
	private Date birthday;
	
	/**
	 * 性别
	 */
	private Short sex;
	
	/**
	 * 是否发短息
	 */
	private Short isSMS;
	
	/**
	 * 手机号
	 */
	private String mobile;
	
	/**
	 * 短息类型
	 */
	private Short smsKind;
	
	/**
	 * 发送时间
	 */
	private Integer receiveTime;
	
	/**
	 * 日期类型
	 */
	private Short dateKind;
	
	/**
	 * 下次发送日期
	 */
	private Long nextSMSTime;
	
	/**
	 * 备注
	 */
	private String memo;

	public String getName(){
			return name;
	} 
	public void setName(String  name){
			this.name=name;
	}
	public String getSpell(){
			return spell;
	} 
	public void setSpell(String  spell){
			this.spell=spell;
	}
	public String getCertificate(){
			return certificate;
	} 
	public void setCertificate(String  certificate){
			this.certificate=certificate;
	}
	/**
	 * birthday is a mutable java.util.Date that is stored and returned by reference, so a caller
	 * that changes the returned object also changes the value held by this bean.
	 */
	public Date getBirthday(){
			return birthday;
	} 
	public void setBirthday(Date  birthday){
			this.birthday=birthday;
	}
	public Short getSex(){
			return sex;
	} 
	public void setSex(Short  sex){
			this.sex=sex;
	}
	public Short getIsSMS(){
			return isSMS;
	} 
	public void setIsSMS(Short  isSMS){
			this.isSMS=isSMS;
	}
	public String getMobile(){
			return mobile;
	} 
	public void setMobile(String  mobile){
			this.mobile=mobile;
	}
	public Short getSmsKind(){
			return smsKind;
	} 
	public void setSmsKind(Short  smsKind){
			this.smsKind=smsKind;
	}
	public Integer getReceiveTime(){
			return receiveTime;
	} 
	public void setReceiveTime(Integer  receiveTime){
			this.receiveTime=receiveTime;
	}
	public Short getDateKind(){
			return dateKind;
	} 
	public void setDateKind(Short  dateKind){
			this.dateKind=dateKind;
	}
	/**
	 * The next send time is a Long rather than a Date, unlike birthday, so the two need different
	 * handling when they are compared or formatted.
	 */
	public Long getNextSMSTime(){
			return nextSMSTime;
	} 
	public void setNextSMSTime(Long  nextSMSTime){
			this.nextSMSTime=nextSMSTime;
	}
	public String getMemo(){
			return memo;
	} 
	public void setMemo(String  memo){
			this.memo=memo;
	}

}
