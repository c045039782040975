/*
 * BaseCard holds one stored card. It has TABLE_NAME plus one name constant per field, each being
 * the field's name in upper case, and a private field with a plain getter and setter for each.
 * Money, points and totals are boxed Double and codes are boxed Short, so any value not yet loaded
 * or set stays null. Card extends it with status code tables and joined display fields, and
 * BaseDiff is its parent.
 */
package com.elnolin.card.bo.base;

import com.elnolin.bo.BaseDiff;

import java.util.Date;

/**
 * 
 * 会员信息
 * 
 */
public abstract class BaseCard extends BaseDiff{
    
    private static final long serialVersionUID = 1L;
    /**
     * These name strings are not tied to the fields by code, so adding or renaming a field means
     * changing its constant by hand. For example, a new field fooBar would need a FOOBAR constant
     * to keep the pattern.
     */
    public static final String TABLE_NAME = "CARD";
    public static final String KINDCARDID = "KINDCARDID";
    public static final String ACTIVEID = "ACTIVEID";
    public static final String CUSTOMERID = "CUSTOMERID";
    public static final String CODE = "CODE";
    public static final String INNERCODE = "INNERCODE";
    public static final String PWD = "PWD";
    public static final String BEGINDATE = "BEGINDATE";
    public static final String ACTIVEDATE = "ACTIVEDATE";
    public static final String ENDDATE = "ENDDATE";
    public static final String DISPOSENAME = "DISPOSENAME";
    public static final String AGREENAME = "AGREENAME";
    public static final String AGREEDATE = "AGREEDATE";
    public static final String BALANCE = "BALANCE";//会员卡余额
    public static final String REALBALANCE = "REALBALANCE";//现金余额
    public static final String DEGREE = "DEGREE";//会员卡积分
    public static final String PAYAMOUNT = "PAYAMOUNT";//累计充值
    public static final String CONSUMEAMOUNT = "CONSUMEAMOUNT";//累计消费
    public static final String RATIOAMOUNT = "RATIOAMOUNT";//折前累计消费
    public static final String STATUS = "STATUS";
    public static final String GETSTATUS = "GETSTATUS";
    public static final String GIFTBALANCE = "GIFTBALANCE";
    public static final String PREFEE = "PREFEE";
    public static final String PAY = "PAY";
    public static final String PLEDGE = "PLEDGE";//押金
    public static final String SELLERID = "SELLERID";

	// Fields
	private String kindCardId;// 会员卡种ID
	private String activeId;
	private String customerId;// 客户ID
	private String code;// 卡号
	private String innerCode;// 内部卡号
	private String pwd;// 会员卡密码
	private Date beginDate;// 生成日期
	/**
	 * Unlike beginDate, endDate and agreeDate, this date is a Long number rather than a Date, so
	 * callers convert it themselves.
	 */
	private Long activeDate;// 激活日期
	private Date endDate;// 最后使用日期
	private String disposeName;//处理人
	private String agreeName;//同意人
	private Date agreeDate;//处理时间
	/**
	 * The amount fields below are boxed Double, so unboxing one that is still null, as in balance
	 * + 10, throws NullPointerException.
	 */
	private Double balance;// 会员卡余额
	private Double realBalance;//现金余额
	private Double degree;// 会员卡积分
	private Double payAmount;//累计充值
	private Double consumeAmount;//累计消费
	private Double ratioAmount;//折前累计消费
	/**
	 * Values come from Card.STATUS_UNUSE through Card.STATUS_WAIT.
	 */
	private Short status;// 0 未启用 1 normal_正常 2 lost_挂失 3 destory_废弃 4 change_更换 5 wait_等待领取
	/**
	 * The property is named getStatus, so its accessors are getGetStatus and setGetStatus. Its
	 * values come from Card.GETSTATUS_UNRECEIVE and Card.GETSTATUS_RECEIVE.
	 */
	private Short getStatus;// 领取状态 0 uncollected_未领取 1 collected_已领取 
	private Double giftBalance;//赠送余额
	private Double preFee;//预留积分
	private Double pay;//卖出金额
	private Double pledge;//押金
	private String sellerId;//售卖人

	public String getKindCardId() {
		return kindCardId;
	}

	public void setKindCardId(String kindCardId) {
		this.kindCardId = kindCardId;
	}

	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getDisposeName() {
		return disposeName;
	}

	public void setDisposeName(String disposeName) {
		this.disposeName = disposeName;
	}

	public String getAgreeName() {
		return agreeName;
	}

	public void setAgreeName(String agreeName) {
		this.agreeName = agreeName;
	}

	public Date getAgreeDate() {
		return agreeDate;
	}

	public void setAgreeDate(Date agreeDate) {
		this.agreeDate = agreeDate;
	}

	/**
	 * Returns null, not 0.0, for a card whose balance was never set.
	 */
	public Double getBalance() {
		return balance;
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}

	public Double getRealBalance() {
		return realBalance;
	}

	public void setRealBalance(Double realBalance) {
		this.realBalance = realBalance;
	}

	public Double getDegree() {
		return degree;
	}

	public void setDegree(Double degree) {
		this.degree = degree;
	}

	public Double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(Double payAmount) {
		this.payAmount = payAmount;
	}

	public Double getConsumeAmount() {
		return consumeAmount;
	}

	public void setConsumeAmount(Double consumeAmount) {
		this.consumeAmount = consumeAmount;
	}

	public Double getRatioAmount() {
		return ratioAmount;
	}

	public void setRatioAmount(Double ratioAmount) {
		this.ratioAmount = ratioAmount;
	}

	/**
	 * Returns a boxed Short that may be null, so compare with
	 * Card.STATUS_NORMAL.equals(getStatus()) rather than unboxing.
	 */
	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public Short getGetStatus() {
		return getStatus;
	}

	public void setGetStatus(Short getStatus) {
		this.getStatus = getStatus;
	}

	public Double getGiftBalance() {
		return giftBalance;
	}

	public void setGiftBalance(Double giftBalance) {
		this.giftBalance = giftBalance;
	}

	public Double getPreFee() {
		return preFee;
	}

	public void setPreFee(Double preFee) {
		this.preFee = preFee;
	}

	public Double getPay() {
		return pay;
	}

	public void setPay(Double pay) {
		this.pay = pay;
	}

	public Double getPledge() {
		return pledge;
	}

	public void setPledge(Double pledge) {
		this.pledge = pledge;
	}

    public Long getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(Long activeDate) {
        this.activeDate = activeDate;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
}
