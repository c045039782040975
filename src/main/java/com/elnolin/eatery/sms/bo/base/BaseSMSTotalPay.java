/*
 * Abstract base for the SMS top-up record, mapped to table SMSTOTALPAY, with no fields added.
 */
package com.elnolin.eatery.sms.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 短信充值
 * @对象功能:SMSTotalPay对象
 */
public abstract class BaseSMSTotalPay extends BaseDiff {

	public BaseSMSTotalPay() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SMSTOTALPAY";


}
