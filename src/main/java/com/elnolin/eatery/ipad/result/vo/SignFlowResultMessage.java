/*
 * Result that carries today's sign-in records as SignFlowVO entries, next to the success flag and
 * message passed to ResultMessage. The setter stores the list reference as given, and the field
 * stays null until it is set.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.vo.SignFlowVO;

import java.util.List;

/**
 * 当天签到列表
 */
public class SignFlowResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<SignFlowVO> signFlowVOs;

	public SignFlowResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<SignFlowVO> getSignFlowVOs() {
		return signFlowVOs;
	}

	public void setSignFlowVOs(List<SignFlowVO> signFlowVOs) {
		this.signFlowVOs = signFlowVOs;
	}
}
