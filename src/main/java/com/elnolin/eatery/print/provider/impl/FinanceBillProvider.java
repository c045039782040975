/*
 * Builds the finance bill VO: shop-level fields come from the base provider, and this class adds
 * orders, payments, card, service bill, total payment figures and the user who settled the total.
 * It keeps its own operator, which the base fillVO reads through the overridden getter. Dish names
 * are decorated the same way as on the customer bill, and prints are counted with printnum2.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.print.provider.IFinanceBillPrintDataProvider;
import com.elnolin.eatery.print.vo.FinanceBillVO;
import com.elnolin.eatery.print.vo.InstanceVO;
import com.elnolin.eatery.print.vo.OrderVO;
import com.elnolin.eatery.print.vo.PayVO;
import com.elnolin.eatery.print.vo.Printable;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.vo.ServiceBillVO;
import com.elnolin.eatery.work.bo.TotalPay;

import java.util.Date;

public class FinanceBillProvider extends AbstractShopPrintDataProvider<FinanceBillVO>
        implements IFinanceBillPrintDataProvider {

    private OrderVO[] orders;

    private PayVO[] pays;

    private ServiceBillVO serviceBill;

    private TotalPay totalPay;

    private boolean hasRatio;

    /**
     * Shadows the base operator; setOperator stores here, so the base field stays null and the
     * overridden getOperator supplies the base fillVO.
     */
    private User operator;

    /**
     * User recorded against the total payment; it fills the VO operator, whereas operator fills
     * printBy.
     */
    private User totalPayOperator;

    private String card;

    public User getTotalPayOperator() {
        return totalPayOperator;
    }

    @Printable
    public String getCard() {
        return card;
    }

    @Override
    public User getOperator() {
        return operator;
    }

    @Printable
    public OrderVO[] getOrders() {
        return orders;
    }

    @Printable
    public PayVO[] getPays() {
        return pays;
    }

    @Printable
    public ServiceBillVO getServiceBill() {
        return serviceBill;
    }

    public TotalPay getTotalPay() {
        return totalPay;
    }

    @Printable
    public boolean isHasRatio() {
        return hasRatio;
    }

    @Override
    public void setCard(String card) {
        this.card = card;
    }

    @Override
    public void setHasRatio(boolean hasRatio) {
        // ORs into the flag, so it only ever turns on.
        this.hasRatio |= hasRatio;

    }

    @Override
    public void setOperator(User operator) {
        this.operator = operator;
    }

    /**
     * Stops at the first ratio order; a null or empty array leaves hasRatio as it was.
     */
    @Override
    public void setOrders(OrderVO[] orders) {
        this.orders = orders;
        if (orders != null) {
            for (OrderVO orderVO : orders) {
                if (orderVO.isRatio()) {
                    this.setHasRatio(true);
                    break;
                }
            }
        }
    }

    @Override
    public void setPays(PayVO[] pays) {
        this.pays = pays;
    }

    @Override
    public void setServiceBill(ServiceBillVO serviceBill) {
        this.serviceBill = serviceBill;
    }

    @Override
    public void setTotalPay(TotalPay totalPay) {
        this.totalPay = totalPay;
    }

    @Override
    public void setTotalPayOperator(User totalPayOperator) {
        this.totalPayOperator = totalPayOperator;
    }

    /**
     * totalPay, its operateDate and operator must be set; totalPayOperator and card may be null.
     */
    @Override
    protected final void fillVO(FinanceBillVO ret) {
        super.fillVO(ret);
        ret.setOrders(this.orders);
        ret.setServiceBill(this.serviceBill);
        ret.setHasRatio(this.hasRatio);
        ret.setPays(this.pays);
        ret.setCard(this.card);
        ret.setRatio(this.getTotalPay().getRatio());
        ret.setOperateDate(new Date(this.getTotalPay().getOperateDate().longValue()));
        ret.setRecieveAmount(this.getTotalPay().getRecieveAmount());
        ret.setPrintBy(this.getOperator().getName());
        // Overwrites the operator name the base fillVO wrote; with no total-pay operator it
        // becomes an empty string.
        ret.setOperator(this.getTotalPayOperator() != null ? this
                .getTotalPayOperator().getName() : "");

        // printnum2 is a separate counter from the customer bill's printnum1; null gives 1, 4
        // gives 5.
        ret.setPrintTimes(
                ((this.getTotalPay().getPrintnum2() != null) ? this
                        .getTotalPay().getPrintnum2().intValue() : 0) + 1);

        // Dish names are rewritten in place on the shared InstanceVO objects, so a repeated
        // getPrintData adds the markers again.
        for (OrderVO order : (orders != null) ? orders : new OrderVO[0]) {

            for (InstanceVO instanceVO : order.getInstances()) {
                String ratio = " ";
                if (instanceVO.getIsRatio() != null
                        && instanceVO.getIsRatio().intValue() == 1) {
                    ratio = "%";
                }
                String isWait = "";
                if (instanceVO.getIsWait() != null
                        && instanceVO.getIsWait().intValue() == 1) {
                    isWait = "(待)";
                }

                // A dish below 100 shows its ratio unless the bill is ratio-flagged and the dish
                // ratio equals the total's; e.g. 85.0 against a total of 85.0 with hasRatio true
                // adds nothing.
                if (instanceVO.getRatio() != null && instanceVO.getRatio() < 100.0
                        && (!this.isHasRatio() || !instanceVO.getRatio().equals(this.totalPay.getRatio()))) {
                    isWait = String.format("%s[%d]", isWait,
                            Integer.valueOf(instanceVO.getRatio().intValue()));
                }

                // A leading "%" marks a ratio dish and a space marks the rest; e.g. "%Fish[70]".
                instanceVO.setMenuName(String.format("%s%s%s", ratio,
                        instanceVO.getMenuName(), isWait));
            }
        }
    }
}
