/*
 * Bundles a member card with its customer, the merchant's member record and the card's kind into
 * one serializable value that card lookups return. The card and customer setters are named
 * setCardInfo and setCustomerInfo, unlike the getters, while member and kindCard use matching
 * get/set names. Every part is optional, and toString prints all four.
 */
package com.elnolin.card.vo;

import com.elnolin.card.bo.Card;
import com.elnolin.card.bo.Customer;
import com.elnolin.card.bo.KindCard;
import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.security.bo.Member;

import java.io.Serializable;

/**
 * 卡详情信息
 * 
 */
public class CardDetail implements IKeepClassMember, Serializable {
	/**
	 * An explicit serialVersionUID stops Java serialization from deriving one from the class
	 * shape, so both sides that declare 1L can read each other's instances.
	 */
	private static final long serialVersionUID = 1L;
	private Card card;
	private Customer customer;
	private Member member;
	private KindCard kindCard;
	
	public CardDetail() {
	}
	
	/**
	 * Stores the four parts exactly as given; a null argument simply makes the matching getter
	 * return null.
	 */
	public CardDetail(Card card, Customer customer, Member member,
			KindCard kindCard) {
		super();
		this.card = card;
		this.customer = customer;
		this.member = member;
		this.kindCard = kindCard;
	}

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	/**
	 * get Card 会员卡
	 * 
	 * @return Card 会员卡
	 */
	public Card getCard() {
		return this.card;
	}

	/**
	 * set Card 会员卡
	 * 
	 * @param card
	 *            会员卡
	 */
	public void setCardInfo(Card card) {
		this.card = card;
	}

	/**
	 * get Customer 客户信息
	 * 
	 * @return Customer 客户信息
	 */
	public Customer getCustomer() {
		return this.customer;
	}

	/**
	 * set Customer 客户信息
	 * 
	 * @param customer
	 *            客户信息
	 */
	public void setCustomerInfo(Customer customer) {
		this.customer = customer;
	}

	public KindCard getKindCard() {
		return kindCard;
	}

	public void setKindCard(KindCard kindCard) {
		this.kindCard = kindCard;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Each part is printed through its own toString, a null part prints as "null", and member
		// comes last although it is declared third.
		sb.append("CardDetail [card=").append(card).append(", customer=")
			.append(customer).append(", kindCard=").append(kindCard)
			.append(", member=").append(member).append("]");
		return sb.toString();
	}

}
