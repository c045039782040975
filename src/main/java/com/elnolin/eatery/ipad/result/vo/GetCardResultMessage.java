/*
 * Result that carries a list of CardDetail entries for membership cards, next to the success flag
 * and message passed to ResultMessage; the list stays null until setCardDetails is called.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.card.vo.CardDetail;
import com.elnolin.eatery.util.ResultMessage;

import java.util.List;

/**
 * 会员卡信息
 */
public class GetCardResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<CardDetail> cardDetails;

	public GetCardResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<CardDetail> getCardDetails() {
		return cardDetails;
	}

	public void setCardDetails(List<CardDetail> cardDetails) {
		this.cardDetails = cardDetails;
	}
}
