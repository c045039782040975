/*
 * Declares the setters through which a consume-bill provider receives card detail, payment, shop,
 * operator and index before it builds a ConsumeBillVO.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.card.vo.CardDetail;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.print.vo.ConsumeBillVO;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.User;

public interface IConsumePrintDataProvider extends IPrintDataProvider<ConsumeBillVO> {

    void setCardDetail(CardDetail cardDetail);

    void setIndex(String index);

    @Override
    void setOperator(User operator);

    void setPay(Pay pay);

    void setShop(Shop shop);
}
