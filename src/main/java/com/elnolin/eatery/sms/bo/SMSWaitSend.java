/*
 * Concrete queued-SMS record that adds keyword and linkManName to the fields inherited from
 * BaseSMSWaitSend.
 */
package com.elnolin.eatery.sms.bo;

import com.elnolin.eatery.sms.bo.base.BaseSMSWaitSend;

public class SMSWaitSend extends BaseSMSWaitSend{
	
	private static final long serialVersionUID = 1L;
	
	
	private String keyword;
	/**
	 * Separate from the inherited linkmanId; nothing here keeps the two values in step.
	 */
	private String linkManName;
	
	public SMSWaitSend(){
		
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getLinkManName() {
		return linkManName;
	}

	public void setLinkManName(String linkManName) {
		this.linkManName = linkManName;
	}
}
