/*
 * Declares the pay adapter; the typed default passes a Pay array to the untyped adapt and casts
 * the result to a PayVO array.
 */
package com.elnolin.eatery.print.adapter;

import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.print.vo.PayVO;

/**
 * 支付到打印VO的适配
 */
public interface IPayAdapter {

    /**
     * 可适配 PayDetail、PayDetail[] 及 Pay[]
     */
    Object adapt(Object input);

    default PayVO[] adaptPays(Pay[] pays) {
        return (PayVO[]) adapt((Object) pays);
    }
}
