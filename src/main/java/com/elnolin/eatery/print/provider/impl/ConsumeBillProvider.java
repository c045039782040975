/*
 * Builds a consume receipt VO directly from a card detail, a payment record, the shop and the
 * operating user, without the shared shop provider base. Setters only store values, which are read
 * when getPrintData assembles a new ConsumeBillVO.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.card.vo.CardDetail;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.print.provider.IConsumePrintDataProvider;
import com.elnolin.eatery.print.vo.ConsumeBillVO;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.User;

import java.util.Date;

public class ConsumeBillProvider implements IConsumePrintDataProvider {

    private Shop shop;

    private String title;

    private CardDetail cardDetail;

    private Pay pay;

    private User operator;

    private String index;

    public CardDetail getCardDetail() {
        return cardDetail;
    }

    public String getIndex() {
        return index;
    }

    @Override
    public User getOperator() {
        return operator;
    }

    public Pay getPay() {
        return pay;
    }

    public Shop getShop() {
        return shop;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setCardDetail(CardDetail cardDetail) {
        this.cardDetail = cardDetail;
    }

    @Override
    public void setIndex(String index) {
        this.index = index;
    }

	/**
	 * The map service is accepted to satisfy the interface and not kept.
	 */
	@Override
	public void setMapService(IMapService mapService) {
		
	}

	@Override
    public void setOperator(User operator) {
        this.operator = operator;
    }

    @Override
    public void setPay(Pay consumerPay) {
        this.pay = consumerPay;
    }

    @Override
    public void setShop(Shop shop) {
        this.shop = shop;
    }

    /**
     * Title is not part of the consume interface, so callers holding only that interface cannot
     * set it and it stays null.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Every input except the card's customer must be set: card detail with its card and card kind,
     * pay with a creation time, operator and shop are all dereferenced without null checks.
     */
    @Override
    public final ConsumeBillVO getPrintData() {
        ConsumeBillVO ret = new ConsumeBillVO();
        ret.setCardNo(this.cardDetail.getCard().getCode());
        ret.setCardType(this.cardDetail.getKindCard().getName());
        ret.setConsume(this.pay.getFee());
        // The numeric creation time is passed to Date as milliseconds via longValue.
        ret.setConsumeTime(new Date(this.pay.getCreateTime().longValue()));
        if (this.cardDetail.getCustomer() != null) {
            ret.setCustomerName(this.cardDetail.getCustomer().getName());
        }
        ret.setIndex(this.index);
        ret.setPrintBy(this.operator.getName());
        ret.setShop(this.shop.getName());
        ret.setTitle(this.title);
        // Balance is read from the card held in the card detail at the moment the VO is built.
        ret.setBalance(this.cardDetail.getCard().getBalance());
        return ret;
    }
}
