/*
 * Result that carries a list of KindPayVO payment methods, next to the success flag and message
 * passed to ResultMessage; the list stays null until setKindPayVOs is called.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.vo.KindPayVO;

import java.util.List;

/**
 * 支付方式
 */
public class GetKindPayResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<KindPayVO> kindPayVOs;

	public GetKindPayResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<KindPayVO> getKindPayVOs() {
		return kindPayVOs;
	}

	public void setKindPayVOs(List<KindPayVO> kindPayVOs) {
		this.kindPayVOs = kindPayVOs;
	}
}
