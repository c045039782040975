package com.elnolin.main.card.service;

import com.elnolin.card.vo.CardDetail;

import java.util.List;

/**
 * <b>说明：卡服务</b>
 */
public interface ICardService {

    /**
     * <b>说明：返回该会员下所有卡</b>
     */
    List<CardDetail> listCardDetails(String memberId, String shopId);

    /**
     * <b>说明：获取卡详情</b>
     */
    CardDetail getCardDetail(String cardId);

    /**
     * <b>说明：绑定会员</b>
     */
    void bindCard(String cardId, String pwd, String newPwd, String operatorId, String disposeName);

    /**
     * <b>说明：解绑会员</b>
     */
    void removeCard(String memberId, String cardId, String shopId, String operatorId);

    /**
     * <b>说明：消费卡</b>
     */
    void recordCardConsume(String memberId, String cardId, Double amount, String shopId, String operatorId, String orderId);

    /**
     * <b>说明：充值卡</b>
     */
    void recordCardRecharge(String cardId, Double amount, String shopId, String operatorId, String payType);

    /**
     * <b>说明：更改卡状态</b>
     */
    void updateCardStatus(String cardId, String payId, String operatorId, String disposeName);
}
