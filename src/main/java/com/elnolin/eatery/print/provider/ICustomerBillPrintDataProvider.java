/*
 * Extends the shop print contract with the inputs a customer bill needs: order rows, service bill,
 * total payment, shop detail and a ratio flag, all set before the CustomerBillVO is built.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.CustomerBillVO;
import com.elnolin.eatery.print.vo.OrderVO;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.system.bo.ShopDetail;
import com.elnolin.eatery.vo.ServiceBillVO;
import com.elnolin.eatery.work.bo.TotalPay;

public interface ICustomerBillPrintDataProvider extends
        IShopPrintDataProvider<CustomerBillVO> {

    void setOrders(OrderVO[] orders);

    void setServiceBill(ServiceBillVO serviceBill);

    @Override
    void setOperator(User operator);

    void setHasRatio(boolean hasRatio);

    void setTotalPay(TotalPay totalPay);

    void setShopDetail(ShopDetail shopDetail);
}
