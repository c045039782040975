/*
 * Abstract base for the SMS fee record, mapped to table SMSFEE, adding no fields.
 */
package com.elnolin.eatery.sms.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 短信费用
 * @对象功能:SMSFee对象
 */
public abstract class BaseSMSFee extends BaseDiff {

	public BaseSMSFee() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "SMSFEE";


}
