/*
 * A payment record whose updatePay works out the net fee and marks the payment as just made and
 * not yet dealt with.
 */
package com.elnolin.eatery.pay.bo;

import com.elnolin.bo.Base;
import com.elnolin.eatery.pay.bo.base.BasePay;
import com.elnolin.eatery.utils.NumberUtils;

public class Pay extends BasePay {
    private static final long serialVersionUID = 1L;

    /**
     * 表示这个付款类型为预结 金额就是食客账户的金额
     */
    public static final String RESERVE_PAY_KIND_ID = "1";

    /**
     * 表示这个付款类型为网上支付
     */
    public static final String NET_PAY_KIND_ID = "2";

    /**
     * Example: pay 100 and charge 20 give fee NumberUtils.round(80); payTime becomes the current
     * epoch milliseconds.
     */
    public void updatePay() {
        setFee(NumberUtils.round((this.getPay() - this.getCharge())));
        setPayTime(System.currentTimeMillis());
        setIsDealed(Base.FALSE);
    }

}
