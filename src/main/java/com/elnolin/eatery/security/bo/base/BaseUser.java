/*
 * Abstract user record on BaseDiff that holds display name, login account, password value, staff
 * card number and a super-admin flag, with one column-name constant for each property.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 用户
 * @对象功能:User对象
 */
public abstract class BaseUser extends BaseDiff {

	public BaseUser() {}

	private static final long serialVersionUID = 1L;
    /**
     * The table is USERINFO rather than USER, so queries should build SQL from TABLE_NAME and not
     * from the class name.
     */
    public static final String TABLE_NAME = "USERINFO";
    public static final String NAME = "NAME";
    public static final String USERNAME = "USERNAME";
    public static final String PWD = "PWD";
    public static final String CARDNO = "CARDNO";
    public static final String ISSUPPER = "ISSUPPER";

	/** 姓名 */
	private String name;
	/** 登录帐号 */
	private String userName;
	/** 密码(MD5) */
	private String pwd;
	/** 员工卡号 */
	private String cardNo;
	/** 是否超级管理员 */
	private Short isSupper;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public Short getIsSupper() {
		return isSupper;
	}

	public void setIsSupper(Short isSupper) {
		this.isSupper = isSupper;
	}

}
