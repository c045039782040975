/*
 * CardList carries one requested change: a type flag, the timestamp of the user's last successful
 * change, the action, the amount, a name and a code. It has no logic. Every field is boxed, so a
 * required value that was never supplied reads as null rather than zero.
 */
package com.elnolin.card.bo;

/**
 * CardList
 * 
 * 获取新变动情况
 * 
 */
public class CardList {
	private Short newType;// 必输，0为无，1为有
	private Long newTime;// 该用户上次修改成功的时间戳
	private Short newAction;// 必输，这次要修改的操作
	private Double newNum;// 必输，这次要修改的金额
	private String newName;// 必输
	private String newCode;// 必输

	public Short getNewType() {
		return newType;
	}

	public void setNewType(Short newType) {
		this.newType = newType;
	}

	public Long getNewTime() {
		return newTime;
	}

	public void setNewTime(Long newTime) {
		this.newTime = newTime;
	}

	public Short getNewAction() {
		return newAction;
	}

	public void setNewAction(Short newAction) {
		this.newAction = newAction;
	}

	public Double getNewNum() {
		return newNum;
	}

	public void setNewNum(Double newNum) {
		this.newNum = newNum;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}

	public String getNewCode() {
		return newCode;
	}

	public void setNewCode(String newCode) {
		this.newCode = newCode;
	}

}
