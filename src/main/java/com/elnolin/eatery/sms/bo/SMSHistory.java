/*
 * Concrete SMS history record. It adds a keyword field and names the code values used in the
 * inherited sendResult and cause fields.
 */
package com.elnolin.eatery.sms.bo;

import com.elnolin.eatery.sms.bo.base.BaseSMSHistory;

public class SMSHistory extends BaseSMSHistory {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the inherited fields, this has no matching column-name constant in BaseSMSHistory,
	 * and it is null until set.
	 */
	private String keyword;
	
	/**发送结果：发送成功**/
	public static final Short SEND_SUCCESS = (short)1;
	
	/**发送结果：发送失败**/
	public static final Short SEND_FAIL = (short)2;
	
	/**失败原因：普通**/
	public static final Short CAUSE_COMMON = (short)0;
	
	/**失败原因：错误号码**/
	public static final Short CAUSE_INVALID_NUMBER = (short)1;
	
	/**失败原因：无效内容**/
	public static final Short CAUSE_INVALID_CONTENT= (short)2;
	
	/**失败原因：投递超时**/
	public static final Short CAUSE_OVERTIME= (short)3;
	
	/**失败原因：用户取消**/
	public static final Short CAUSE_USERCANCEL= (short)4;
	
	/**失败原因：余量不足**/
	public static final Short CAUSE_LESSFEE= (short)5;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
