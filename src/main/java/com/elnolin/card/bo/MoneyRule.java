/*
 * MoneyRule adds to BaseMoneyRule only a card kind name: one field with a getter and setter and no
 * name constant.
 */
package com.elnolin.card.bo;

import com.elnolin.card.bo.base.BaseMoneyRule;

public class MoneyRule extends BaseMoneyRule {
	private static final long serialVersionUID = 1L;
	
	private String kindCardName;

	public String getKindCardName() {
		return kindCardName;
	}

	public void setKindCardName(String kindCardName) {
		this.kindCardName = kindCardName;
	}

}
