package com.elnolin.eatery.card.server;

import com.elnolin.card.vo.CardDetail;
import com.elnolin.core.IKeepClassMember;

import java.util.List;

public interface ICustomCardService extends IKeepClassMember {

	/**
	 * 根据卡号获取卡信息详情
	 * @param cardEntityId 会员卡所属商家
	 * @param cardAccount 卡号
	 * @return CardDetail
	 */
	public abstract CardDetail getCard(String cardEntityId, String cardAccount);

	/**
	 * 根据卡号或手机号查找卡信息列表
	 * @param cardEntityId 会员卡所属商家
	 * @param cardAccount 卡号
	 * @param mobile 手机号
	 * @return CardDetail
	 */
	public abstract List<CardDetail> findCard(String cardEntityId, String cardAccount, String mobile);

	/**
	 * P端的消费操作，C端消费退款
	 * @param cardEntityId 会员卡所属商家
	 * @param cardAccount 卡号
	 * @param consume 消费金额
	 * @param signBillId 消费/退款流水
	 * @param userId 用户ID
	 */
	public abstract void ratioDegree(String cardEntityId, String cardAccount, Double consume, String signBillId, String userId);

	/**
	 * C端的消费操作，P端的消费退款
	 * @param cardEntityId 会员卡所属商家
	 * @param cardAccount 卡号
	 * @param signBillId 消费/退款流水
	 * @param consume 消费金额
	 * @param payType 付款类型
	 * @param userId 用户ID
	 */
	public abstract void pay(String cardEntityId, String cardAccount, String signBillId, Double consume, String payType, String userId);

	/**
	 * 取消P端消费的消费金额
	 * @param cardEntityId 会员卡所属商家
	 * @param cardAccount 卡号
	 * @param signBillId 消费/退款流水
	 * @param userId 用户ID
	 */
	public abstract void cancelRatioDegree(String cardEntityId, String cardAccount, String signBillId, String userId);

	/**
	 * 取消消费的消费金额
	 * @param cardEntityId 会员卡所属商家
	 * @param cardAccount 卡号
	 * @param signBillId 消费/退款流水
	 * @param userId 用户ID
	 */
	public abstract void cancelPay(String cardEntityId, String cardAccount, String signBillId, String userId);

	/**
	 * 更新密码
	 * @param cardEntityId 会员卡所属商家
	 * @param cardAccount 卡号
	 * @param password 原密码
	 * @param newPassword 新密码
	 * @param userId 用户id
	 */
	public abstract void updateCardPassword(String cardEntityId, String cardAccount, String password, String newPassword, String userId);

}
