/*
 * Concrete SMS status class; all its fields and accessors come from BaseSMSStatus.
 */
package com.elnolin.eatery.sms.bo;

import com.elnolin.eatery.sms.bo.base.BaseSMSStatus;

public class SMSStatus extends BaseSMSStatus {
	
	private static final long serialVersionUID = 1L;
	public SMSStatus(){
		
	}

}
