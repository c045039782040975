/*
 * Inputs for the finance copy of a bill: the orders and their payments, the service bill, the
 * total payment and its operator, a ratio flag and a card text, all set before getPrintData builds
 * the FinanceBillVO.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.FinanceBillVO;
import com.elnolin.eatery.print.vo.OrderVO;
import com.elnolin.eatery.print.vo.PayVO;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.vo.ServiceBillVO;
import com.elnolin.eatery.work.bo.TotalPay;

/**
 * 财务联
 */
public interface IFinanceBillPrintDataProvider extends IShopPrintDataProvider<FinanceBillVO> {

    void setOrders(OrderVO[] orders);

    void setPays(PayVO[] pays);

    void setServiceBill(ServiceBillVO serviceBill);

    /**
     * Only accumulates: once true, passing false later does not clear it.
     */
    void setHasRatio(boolean hasRatio);

    void setTotalPay(TotalPay totalPay);

    void setTotalPayOperator(User totalPayOperator);

    void setCard(String card);
}
