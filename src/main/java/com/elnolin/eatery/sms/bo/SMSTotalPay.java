/*
 * Marked deprecated; a concrete subclass of BaseSMSTotalPay that adds no fields or behaviour.
 */
package com.elnolin.eatery.sms.bo;

import com.elnolin.eatery.sms.bo.base.BaseSMSTotalPay;

@Deprecated
public class SMSTotalPay extends BaseSMSTotalPay {
	
	private static final long serialVersionUID = 1L;

	public SMSTotalPay(){
		
	}

}
