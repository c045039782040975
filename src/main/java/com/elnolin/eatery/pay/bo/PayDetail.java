/*
 * Concrete payment-detail record; all content comes from BasePayDetail.
 */
package com.elnolin.eatery.pay.bo;

import com.elnolin.eatery.pay.bo.base.BasePayDetail;

/**
 * 付款明细
 */
public class PayDetail extends BasePayDetail {

    private static final long serialVersionUID = 1L;

}
