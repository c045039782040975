/*
 * Concrete SMS fee class; all its fields and accessors come from BaseSMSFee.
 */
package com.elnolin.eatery.sms.bo;

import com.elnolin.eatery.sms.bo.base.BaseSMSFee;

public class SMSFee extends BaseSMSFee {

	private static final long serialVersionUID = 1L;
	public SMSFee() {

	}
}
