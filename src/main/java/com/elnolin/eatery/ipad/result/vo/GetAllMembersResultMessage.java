/*
 * Result that carries a list of Member records, next to the success flag and message passed to
 * ResultMessage; the list stays null until setMembers is called.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.security.bo.Member;
import com.elnolin.eatery.util.ResultMessage;

import java.util.List;

/**
 * 会员系统信息
 */
public class GetAllMembersResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<Member> members;

	public GetAllMembersResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<Member> getMembers() {
		return members;
	}

	public void setMembers(List<Member> members) {
		this.members = members;
	}
}
