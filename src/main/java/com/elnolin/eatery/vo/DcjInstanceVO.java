/*
 * One ordering row uploaded from the ordering device, carried as raw values: row number, suit and
 * method strings, menu code, two quantities and a wait flag. No parsing or checks happen here, so
 * callers must interpret the strings themselves.
 */
package com.elnolin.eatery.vo;

import com.elnolin.core.IKeepClassMember;

import java.io.Serializable;

/**
 * 点菜宝上传的一行点菜
 */
public class DcjInstanceVO implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	private String rowNo;
	private String suitMenus;
	private String menuCode;
	/**
	 * num and accountNum are separate nullable quantities; neither is derived from the other here.
	 */
	private Double num;
	private Double accountNum;
	private String makes;
	private Short isWait;

	public String getRowNo() {
		return rowNo;
	}

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public String getSuitMenus() {
		return suitMenus;
	}

	public void setSuitMenus(String suitMenus) {
		this.suitMenus = suitMenus;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public Double getNum() {
		return num;
	}

	public void setNum(Double num) {
		this.num = num;
	}

	public Double getAccountNum() {
		return accountNum;
	}

	public void setAccountNum(Double accountNum) {
		this.accountNum = accountNum;
	}

	public String getMakes() {
		return makes;
	}

	public void setMakes(String makes) {
		this.makes = makes;
	}

	public Short getIsWait() {
		return isWait;
	}

	public void setIsWait(Short isWait) {
		this.isWait = isWait;
	}
}
