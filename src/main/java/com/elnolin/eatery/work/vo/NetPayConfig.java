/*
 * Online payment settings: the account and its type, whether online pay is enabled or forced, the
 * discount mode with its ratio or discount plan, the message shown after payment, and a linked
 * account address. Static Short codes name the account types and discount modes. The object only
 * stores fields and applies no mode logic itself.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

/**
 * 在线支付
 * 
 */
public class NetPayConfig implements Serializable{

	private static final long serialVersionUID = 8255010470739531759L;

	/**
	 * These codes are Short objects, so compare them with equals; accountType is held as a String,
	 * so matching it against these codes needs a conversion.
	 */
	public static Short ACCOUNT_TYPE_TAOBAO = 1;

	public static Short ACCOUNT_TYPE_KUAIQIAN = 2;

	public static Short RATIO_MODE_NO = 0;

	public static Short RATIO_MODE_MEMBER = 1;

	public static Short RATIO_MODE_ALL = 2;
	
	public static Short RATIO_MODE_DISCOUNTPLAN = 3; // 折扣计划
	
	/**
	 * 账号
	 */
	private String account;
	
	/**
	 * 是否淘宝 
	 */
	private String accountType;
	
	/**
	 * 是否开通在线支付 
	 */
	private Boolean onlinePayEnable;
	
	/**
	 * 显示折扣
	 */
	private String showRatio;
	
    /**
     * Held as a Short like the RATIO_MODE_ codes, so comparing it to them with == tests identity
     * rather than value.
     */
    private Short ratioMode;
	
	private Double ratio;
	/** 
	 * @Fields isforce : 是否强制开通在线支付
	 */
	private Short isforce;

	// 折扣计划编号
	private String discountPlanId;

	/**
	 * 支付成功之后消息
	 */
	private String payMsg;
	/**
	 * 关联账户地址
	 */
	private String accountUrl;
	
	// set and get	
	
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	/**
	 * This is a Boolean wrapper that stays null until set, so unboxing it without a null check
	 * throws.
	 */
	public Boolean getOnlinePayEnable() {
		return onlinePayEnable;
	}

	public void setOnlinePayEnable(Boolean onlinePayEnable) {
		this.onlinePayEnable = onlinePayEnable;
	}

	public String getShowRatio() {
		return showRatio;
	}

	public void setShowRatio(String showRatio) {
		this.showRatio = showRatio;
	}
	
	


	public Short getRatioMode() {
		return ratioMode;
	}

	public void setRatioMode(Short ratioMode) {
		this.ratioMode = ratioMode;
	}

	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	public String getDiscountPlanId() {
		return discountPlanId;
	}

	public void setDiscountPlanId(String discountPlanId) {
		this.discountPlanId = discountPlanId;
	}

	public String getPayMsg() {
		return payMsg;
	}

	public void setPayMsg(String payMsg) {
		this.payMsg = payMsg;
	}

	/**
	 * @return the accountUrl
	 */
	public String getAccountUrl() {
		return accountUrl;
	}

	public void setAccountUrl(String accountUrl) {
		this.accountUrl = accountUrl;
	}

	/**
	 * @return the isforce
	 */
	public Short getIsforce() {
		return isforce;
	}

	public void setIsforce(Short isforce) {
		this.isforce = isforce;
	}
}
