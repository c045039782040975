/*
 * Shared SMS constants: send and delete flags, length limits, a sending-hour window, message kinds
 * and String.format templates for member-card and password-reset texts.
 */
package com.elnolin.eatery.constants;

/**
 * 类说明： 短信
 * <p/>
 */
public interface ISMSConstants {
    String IS_SEND_SMS = "0";
    String IS_DEL_SMS = "1";
    int SMS_LENGTH = 255;
    int SMS_COUNT_LENGTH = 65;
    //critical point, as 8 is included, it range from 9 to 21;
    int SMS_DOWNTIME = 8;
    int SMS_UPTIME = 22;

    Short NOTIFY_KIND = 1;
    Short AD_KIND = 2;
    
    /** 会员短信使用策略 */
	public static final String SMS_CARD_PAY_MSG = "您持有的%s会员卡消费了%.2f元,余额%.2f元";
	public static final String SMS_CARD_CHARGE_MSG = "您持有的%s会员卡充值成功,充值金额%.2f元,当前余额%.2f元";
	public static final String SMS_CARD_CHARGE_WITH_GIFT_MSG = "您持有的%s会员卡充值成功,充值金额%.2f元,赠送金额%.2f元,当前余额%.2f元";
	public static final String SMS_CARD_CHARGEBACK_MSG = "您持有的%s会员卡红冲成功,红冲金额%.2f元,当前余额%.2f元";
	public static final String SMS_PASSWORD_RESET_MSG = "您的<来我店>密码已重置为:%s,请使用新密码登录并尽快修改密码。";
	
	/*短信签名*/
	public static final String SMS_POSTFIX = "【示例】";
	
	/*手机秘书验证码短信*/
	public static final String SMS_SECRETARY_VERIFYCODE_MSG= "手机秘书登录，短信验证码为：%s";
}
