package com.elnolin.eatery.server.dao;

import com.elnolin.card.bo.Card;

import java.util.List;

/**
 * 
 * 会员卡相关查询
 */
public interface ICardDAO {

	/**
	 * 根据卡号或者关键字查找会员卡
	 * 
	 * @param cardCode
	 *            卡号，如果有，则根据卡号查询
	 * @param contact
	 *            联络信息(如手机号码)，如果有，则作为关键字查询
	 * @return 会员卡{@link Card}的列表
	 */
	List<Card> findCards(String cardCode, String contact);
}
