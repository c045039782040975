/*
 * Contract for sending one SMS with a type and signature; the boolean reports the outcome.
 */
package com.elnolin.sms;

/**
 * 短信服务接口。
 */
public interface ISmsSendService {
	boolean sendSMS(Short smsType, String telNum, String content,String sign);
}
