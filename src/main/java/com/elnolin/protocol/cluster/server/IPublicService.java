/*
 * Declares payment, login and binding operations; most take an entity id and shop id pair, and
 * four return plain strings.
 */
package com.elnolin.protocol.cluster.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.vo.CloudLoginResult;

public interface IPublicService extends IKeepClass {
    String postAlipayOrder(String subject, Double price, String entityId, String shopId, String notifyUrl);

    String queryAlipayOeder(String trade_no, String out_trade_no, String entityId, String shopId);

    /**
     * This refund overload takes a trade number, a branch flag and a branch notify URL, while the
     * one below takes an out-trade number and an order sequence.
     */
    String alipayRefund(String tradeNo, Double fee, boolean branch, String branchNotifyUrl, String shopId, String entityId);

    String alipayRefund(String outTradeNo, Double fee, String shoId, String entityId, String orderSeq);

    void postNetPay(String entityId, String shopId, String tradeNo, Double fee, String reqData, String productCode, String notifyUrl);

    CloudLoginResult cloudLogin(String shopSid, String entityId, String shopId);

    String rechieveNextEntityId();

    Boolean cancelShopBind(String shopNo, String entityId);
}
