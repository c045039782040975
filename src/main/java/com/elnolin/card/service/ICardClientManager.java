package com.elnolin.card.service;

import com.elnolin.card.vo.CardDetail;
import com.elnolin.core.IKeepClass;

import java.util.List;

/**
 * 会员卡远程服务接口
 * 
 */
public interface ICardClientManager extends IKeepClass {

	/**
	 * 根据卡号查询会员卡信息
	 * 
	 * @param cardEntityId
	 * @param token
	 *            签名
	 * @param cardAccount
	 *            卡号
	 * @return
	 */
	public CardDetail getCard(String cardEntityId, String token, String cardAccount);

	/**
	 * 根据卡号或者手机号查询会员卡信息
	 * 
	 * @param cardEntityId
	 * @param token
	 * @param cardAccount
	 * @param mobile
	 * @return
	 */
	public List<CardDetail> findCard(String cardEntityId, String token, String cardAccount, String mobile);

	/**
	 * C端记录现金支付 【记录该账单为现金结算】
	 * 
	 * @param cardEntityId
	 * @param token
	 *            签名
	 * @param entityId
	 *            当前店铺ID
	 * @param cardNo
	 * @param signBillId
	 * @param amount
	 * @param colType
	 *            付款类型
	 * @param userId
	 *            操作人ID
	 * @param note
	 *            备注
	 */
	public void pay(String cardEntityId, String token, String entityId, String cardNo, String signBillId, Double amount, String colType, String userId, String note);

	/**
	 * 扣率
	 * @param cardEntityId
	 * @param token
	 *            签名
	 * @param entityId
	 *            当前店铺ID
	 * @param cardNo
	 * @param ratio
	 * @param signBillId
	 * @param userId
	 * @param note
	 */
	public void ratioDegree(String cardEntityId, String token, String entityId, String cardNo, Double ratio, String signBillId, String userId, String note);

	/**
	 * 记录资金流水
	 * @param cardEntityId
	 * @param token
	 * @param entityId
	 * @param cardNo
	 * @param signBillId
	 * @param price
	 * @param colType
	 * @param userId
	 * @param note
	 * @param payType
	 */
	public void payByMoneyFlow(String cardEntityId, String token, String entityId, String cardNo,String signBillId, Double price,String colType, String userId, String note,Short payType);
	
	/**
	 * 取消C端消费操作【取消该账单的消费金额】
	 * @param cardEntityId
	 * @param token
	 *            签名
	 * @param entityId
	 *            当前操作店铺ID
	 * @param cardNo
	 * @param signBillId
	 * @param userId
	 * @param note
	 */
	public void cancelPay(String cardEntityId, String token, String entityId, String cardNo, String signBillId, String userId, String note);

	
	/**
	 * 取消签单
	 * 
	 * @param cardEntityId
	 * @param token
	 * @param entityId
	 * @param cardNo
	 * @param signBillId
	 * @param userId
	 * @param note
	 */
	public void cancelSignBillPay(String cardEntityId, String token, String entityId, String cardNo, String signBillId, String userId, String note);

	/**
	 * 更新卡密码
	 * 
	 * @param cardEntityId
	 * @param token
	 *            签名
	 * @param entityId
	 * @param cardNo
	 * @param oldPassword
	 * @param newPassword
	 * @param userId
	 * @param note
	 */
	public void updateCardPassword(String cardEntityId, String token, String entityId, String cardNo, String oldPassword, String newPassword, String userId, String note);

	/**
	 * 取消P端扣率操作(取消该账单的记录)
	 * 
	 * @param cardEntityId
	 * @param token
	 *            签名
	 * @param entityId
	 *            当前实体ID
	 * @param cardNo
	 * @param signBillId
	 * @param userId
	 * @param note
	 */
	public void cancelRatioDegree(String cardEntityId, String token, String entityId, String cardNo, String signBillId, String userId, String note);

}
