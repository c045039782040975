/*
 * Pairs one Member with a list of KindCard entries so both travel together. The class is
 * serializable and has plain accessors.
 */
package com.elnolin.eatery.setting.vo;

import com.elnolin.card.bo.KindCard;
import com.elnolin.eatery.security.bo.Member;

import java.io.Serializable;
import java.util.List;

public class MemberKindCardVO implements Serializable {
	private static final long serialVersionUID = -3037898364502356146L;
	private Member member;
	/**
	 * The setter stores the list reference as given, without copying or checking it. It is null
	 * until set.
	 */
	private List<KindCard> kindCards;

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public List<KindCard> getKindCards() {
		return kindCards;
	}

	public void setKindCards(List<KindCard> kindCards) {
		this.kindCards = kindCards;
	}
}
