/*
 * Builds the customer bill VO: shop-level fields come from the base provider, and this class adds
 * orders, service bill, total payment figures and shop detail. Setting orders also raises the
 * ratio flag when any order is a ratio order. fillVO then rewrites each dish name with markers for
 * ratio, waiting and per-dish ratio.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.print.provider.ICustomerBillPrintDataProvider;
import com.elnolin.eatery.print.vo.CustomerBillVO;
import com.elnolin.eatery.print.vo.InstanceVO;
import com.elnolin.eatery.print.vo.OrderVO;
import com.elnolin.eatery.print.vo.Printable;
import com.elnolin.eatery.system.bo.ShopDetail;
import com.elnolin.eatery.vo.ServiceBillVO;
import com.elnolin.eatery.work.bo.TotalPay;

import java.util.Date;

public class CustomerBillProvider extends
        AbstractShopPrintDataProvider<CustomerBillVO> implements
        ICustomerBillPrintDataProvider {

    private OrderVO[] orders;

    private ServiceBillVO serviceBill;

    private TotalPay totalPay;

    /**
     * Once true it stays true: setHasRatio ORs, so a later false never clears it.
     */
    private boolean hasRatio;

    private ShopDetail shopDetail;

    public ShopDetail getShopDetail() {
        return shopDetail;
    }

    @Printable
    public OrderVO[] getOrders() {
        return orders;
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
    public void setHasRatio(boolean hasRatio) {
        this.hasRatio |= hasRatio;

    }

    /**
     * Scans until the first ratio order; a null or empty array leaves the flag unchanged.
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
    public void setServiceBill(ServiceBillVO serviceBill) {
        this.serviceBill = serviceBill;
    }

    @Override
    public void setTotalPay(TotalPay totalPay) {
        this.totalPay = totalPay;
    }


    @Override
    public void setShopDetail(ShopDetail shopDetail) {
        this.shopDetail = shopDetail;
    }

    /**
     * totalPay with its operateDate and the operator must be set, as all are dereferenced without
     * null checks; shopDetail and serviceBill may be null.
     */
    @Override
    protected final void fillVO(CustomerBillVO ret) {
        super.fillVO(ret);
        ret.setOrders(this.orders);
        ret.setServiceBill(this.serviceBill);
        ret.setHasRatio(this.hasRatio);
        ret.setRatio(this.getTotalPay().getRatio());
        ret.setOperateDate(new Date(this.getTotalPay().getOperateDate().longValue()));
        ret.setPrintBy(this.getOperator().getName());
        ret.setOperator(this.getOperator().getName());
        // printnum1 counts earlier customer-bill prints, so null gives 1 and 2 gives 3.
        ret.setPrintTimes(
                ((this.getTotalPay().getPrintnum1() != null) ? this
                        .getTotalPay().getPrintnum1().intValue() : 0) + 1);
        ret.setShopDetail(this.getShopDetail());

        // Menu names are rewritten on the InstanceVO objects the orders hold, which the VO shares,
        // so calling getPrintData again decorates names already decorated.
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
                // A dish below 100 gets its ratio appended unless the bill has a ratio and the
                // dish ratio equals the total's; e.g. ratio 80.0 with hasRatio false adds "[80]".
                if (instanceVO.getRatio() != null && instanceVO.getRatio() < 100.0
                        && (!this.isHasRatio() || !instanceVO.getRatio().equals(this.totalPay.getRatio()))) {
                    isWait = String.format("%s[%d]", isWait,
                            Integer.valueOf(instanceVO.getRatio().intValue()));
                }
                // Result is marker, name, suffix: a ratio dish "Tea" that is waiting with a shown
                // ratio of 90 becomes "%Tea(待)[90]"; a non-ratio dish gets a leading space.
                instanceVO.setMenuName(String.format("%s%s%s", ratio,
                        instanceVO.getMenuName(), isWait));
            }
        }

    }
}
