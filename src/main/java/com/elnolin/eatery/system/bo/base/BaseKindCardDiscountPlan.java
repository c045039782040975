/*
 * Abstract row in KINDCARDDISCOUNTPLAN linking a card kind to a discount plan, with the card kind
 * name and member name stored beside the IDs.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * shop 打折卡优惠方案对应关系
 * 
 *
 */
public abstract class BaseKindCardDiscountPlan extends BaseDiff {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "KINDCARDDISCOUNTPLAN";

	/**
	 * 打折卡KIND名称
	 */
	public static final String KINDCARDNAME = "KINDCARDNAME";

	/**
	 * 会员名称
	 */
	public static final String MEMBERNAME = "MEMBERNAME";

	/**
	 * 实体ID
	 */
	public static final String CARDENTITYID = "CARDENTITYID";

	/**
	 * 卡ID
	 */
	public static final String KINDCARDID = "KINDCARDID";

	/**
	 * 打折方案ID
	 */
	public static final String DISCOUNTPLANID = "DISCOUNTPLANID";

	/**
	 * 打折卡KIND名称
	 */
	private String kindCardName;

	/**
	 * 会员名称
	 */
	private String memberName;

	/**
	 * 实体ID
	 */
	private String cardEntityId;

	/**
	 * 卡ID
	 */
	private String kindCardId;

	/**
	 * 打折方案ID
	 */
	private String discountPlanId;

	public String getKindCardName() {

		return kindCardName;
	}

	public void setKindCardName(String kindCardName) {

		this.kindCardName = kindCardName;
	}

	public String getMemberName() {

		return memberName;
	}

	public void setMemberName(String memberName) {

		this.memberName = memberName;
	}

	/**
	 * cardEntityId is kept in its own CARDENTITYID column, apart from whatever entity fields the
	 * base class holds.
	 */
	public String getCardEntityId() {

		return cardEntityId;
	}

	public void setCardEntityId(String cardEntityId) {

		this.cardEntityId = cardEntityId;
	}

	public String getKindCardId() {

		return kindCardId;
	}

	public void setKindCardId(String kindCardId) {

		this.kindCardId = kindCardId;
	}

	/**
	 * Plain accessors; null IDs are stored without checks.
	 */
	public String getDiscountPlanId() {

		return discountPlanId;
	}

	public void setDiscountPlanId(String discountPlanId) {

		this.discountPlanId = discountPlanId;
	}

}
