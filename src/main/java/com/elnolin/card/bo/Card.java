/*
 * Card is the card record passed around the card module. BaseCard supplies the stored fields. This
 * subclass adds code tables for status and collection status, and fields holding values joined
 * from the card kind, the customer and the member plan, plus a search keyword. None of the added
 * fields has a name constant like those in BaseCard, and no method here derives one value from
 * another. Each getter returns exactly what its setter stored, or null if it was never set.
 */
package com.elnolin.card.bo;

import com.elnolin.card.bo.base.BaseCard;
import com.elnolin.core.IKeepClassMember;

import java.util.Date;

/**
 *
 * Card
 * 会员卡信息
 */
public class Card extends BaseCard implements IKeepClassMember{

	private static final long serialVersionUID = 1L;

	/** 0 未启用 1 normal_正常 2 lost_挂失 3 destory_废弃 4 change_更换 5 wait_等待领取*/
	public static final Short STATUS_UNUSE = 0;
	public static final Short STATUS_NORMAL = 1;
	public static final Short STATUS_LOST = 2;
	public static final Short STATUS_DESTORY = 3;
	public static final Short STATUS_CHANGE = 4;
	public static final Short STATUS_WAIT = 5;

	/** 领取状态 0 uncollected_未领取 1 collected_已领取*/
	public static final Short GETSTATUS_UNRECEIVE = 0;
	public static final Short GETSTATUS_RECEIVE = 1;

	/**
	 * ALL_CARD is a String code with ALL_CARD_NAME as its label, so it cannot be compared with the
	 * Short status codes.
	 */
	public static final String ALL_CARD = "0";
	public static final String ALL_CARD_NAME = "不限";

	public static final Double FEE_DEFAULT = 0.0;

	private String kindCardName;//会员卡类名
	/**
	 * Deposit of the card kind, held apart from BaseCard.pledge, which is the card's own deposit.
	 */
	private Double kindCardPledge;//会员卡押金
	/**
	 * Holds a query filter, not card data.
	 */
	private String keyword;//搜索条件
	private String customerName;//用户名(关联客户表)
	private String operatorId;//操作员ID
	private String mobile;//用户手机号(关联客户表)
	private Short sex;//性别(关联客户表)
	private String planName;//加入的会员方案名称
	private Double ratio;//打折数
	/**
	 * Takes the same values as KindCard.MODE_MEMBERPRICE, MODE_DISCOUNTPLAN and MODE_RATIO.
	 */
	private Integer mode;//方案类型	1：会员价；2：积分方案，只能用其中一种，不能共用 3:整单打折
	private Date birth;//生日

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getKindCardName() {
		return kindCardName;
	}

	public void setKindCardName(String kindCardName) {
		this.kindCardName = kindCardName;
	}

	public Double getKindCardPledge() {
		return kindCardPledge;
	}

	public void setKindCardPledge(Double kindCardPledge) {
		this.kindCardPledge = kindCardPledge;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public Short getSex() {
		return sex;
	}

	public void setSex(Short sex) {
		this.sex = sex;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	public Date getBirth() {
		return birth;
	}

	public void setBirth(Date birth) {
		this.birth = birth;
	}

	public Integer getMode() {
		return mode;
	}

	public void setMode(Integer mode) {
		this.mode = mode;
	}
}
