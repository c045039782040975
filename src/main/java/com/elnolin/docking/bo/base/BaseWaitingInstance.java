/*
 * Ordered dish line of a queued order, linked to its order by orderId, holding quantities, units,
 * and both the pricing inputs and the results that WaitingInstance computes. The price path runs
 * in three steps. First, originalPrice plus the spec markup gives price. Then price times
 * accountNum, plus the make charge, gives fee. Finally fee times ratio over 100 gives ratioFee.
 * The constants hold the table name and the column name for each field.
 */
package com.elnolin.docking.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 待处理点菜明细
 * @对象功能:WaitingInstance对象
 */
public abstract class BaseWaitingInstance extends BaseDiff {

	public BaseWaitingInstance() {}

	private static final long serialVersionUID = 1L;
    /**
     * Each constant is the upper-cased field name, for use in queries in place of literals.
     */
    public static final String TABLE_NAME = "WAITINGINSTANCE";
    public static final String ORDERID = "ORDERID";
    public static final String NAME = "NAME";
    public static final String MENUID = "MENUID";
    public static final String MAKEID = "MAKEID";
    public static final String MAKENAME = "MAKENAME";
    public static final String MAKEPRICE = "MAKEPRICE";
    public static final String MAKEPRICEMODE = "MAKEPRICEMODE";
    public static final String SPECDETAILID = "SPECDETAILID";
    public static final String SPECDETAILNAME = "SPECDETAILNAME";
    public static final String SPECPRICEMODE = "SPECPRICEMODE";
    public static final String SPECDETAILPRICE = "SPECDETAILPRICE";
    public static final String NUM = "NUM";
    public static final String ACCOUNTNUM = "ACCOUNTNUM";
    public static final String UNIT = "UNIT";
    public static final String ACCOUNTUNIT = "ACCOUNTUNIT";
    public static final String MEMO = "MEMO";
    public static final String ORIGINALPRICE = "ORIGINALPRICE";
    public static final String PRICE = "PRICE";
    public static final String MEMBERPRICE = "MEMBERPRICE";
    public static final String FEE = "FEE";
    public static final String ISRATIO = "ISRATIO";
    public static final String RATIO = "RATIO";
    public static final String RATIOFEE = "RATIOFEE";

	/** 排队订单ID */
	private String orderId;
	/** 菜名 */
	private String name;
	/** 菜肴ID */
	private String menuId;
	/** 做法ID */
	private String makeId;
	/** 做法名称 */
	private String makeName;
	/** 做法加价 */
	private Double makePrice;
	/** 做法计价模式 */
	private Short makePriceMode;
	/** 规格ID */
	private String specDetailId;
	/** 规格名称 */
	private String specDetailName;
	/** 规格计价模式 */
	private Short specPriceMode;
	/** 规格加价 */
	private Double specDetailPrice;
	/** 点菜数量 */
	private Double num;
	/** 结账数量 */
	private Double accountNum;
	/** 点菜单位 */
	private String unit;
	/** 结账单位 */
	private String accountUnit;
	/** 备注 */
	private String memo;
	/** 原价 */
	private Double originalPrice;
	/** 单价 */
	private Double price;
	/** 会员价 */
	private Double memberPrice;
	/** 金额 */
	private Double fee;
	/** 是否打折 */
	private Short isRatio;
	/** 折扣率(百分比) */
	private Double ratio;
	/** 折后金额 */
	private Double ratioFee;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMakeId() {
		return makeId;
	}

	public void setMakeId(String makeId) {
		this.makeId = makeId;
	}

	public String getMakeName() {
		return makeName;
	}

	public void setMakeName(String makeName) {
		this.makeName = makeName;
	}

	/**
	 * makePrice is added to fee only when makeId is also set, and makePriceMode decides how it
	 * counts. A mode matching none of the three MenuMake values adds nothing.
	 */
	public Double getMakePrice() {
		return makePrice;
	}

	public void setMakePrice(Double makePrice) {
		this.makePrice = makePrice;
	}

	public Short getMakePriceMode() {
		return makePriceMode;
	}

	public void setMakePriceMode(Short makePriceMode) {
		this.makePriceMode = makePriceMode;
	}

	public String getSpecDetailId() {
		return specDetailId;
	}

	public void setSpecDetailId(String specDetailId) {
		this.specDetailId = specDetailId;
	}

	public String getSpecDetailName() {
		return specDetailName;
	}

	public void setSpecDetailName(String specDetailName) {
		this.specDetailName = specDetailName;
	}

	/**
	 * updatePrice in WaitingInstance throws BizException if this, price or specDetailPrice is
	 * null.
	 */
	public Short getSpecPriceMode() {
		return specPriceMode;
	}

	public void setSpecPriceMode(Short specPriceMode) {
		this.specPriceMode = specPriceMode;
	}

	/**
	 * Under PRICE_MODE_ADD this is an amount, and under any other mode it is a percent. For
	 * example, in add mode originalPrice 20 with markup 3 gives price 23.
	 */
	public Double getSpecDetailPrice() {
		return specDetailPrice;
	}

	public void setSpecDetailPrice(Double specDetailPrice) {
		this.specDetailPrice = specDetailPrice;
	}

	/**
	 * When accountNum is null, WaitingInstance copies num into it on the first fee calculation, so
	 * by default both quantities match.
	 */
	public Double getNum() {
		return num;
	}

	public void setNum(Double num) {
		this.num = num;
	}

	public Double getAccountNum() {
		return accountNum;
	}

	public void setAccountNum(Double accountNum) {
		this.accountNum = accountNum;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * isTwoAccount reports true only when this is non-blank and differs from unit. In that case
	 * accountNum may be set independently of num.
	 */
	public String getAccountUnit() {
		return accountUnit;
	}

	public void setAccountUnit(String accountUnit) {
		this.accountUnit = accountUnit;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Base price before the spec markup; WaitingInstance stores 0 here when it finds null. When
	 * this is non-zero but price is zero, both updatePrice and the fee calculation produce 0, so a
	 * zeroed price stays zero.
	 */
	public Double getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(Double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	/**
	 * updateMemberFee uses this in place of price unless it is null or 0. Its result is returned
	 * without applying ratio and is not stored.
	 */
	public Double getMemberPrice() {
		return memberPrice;
	}

	public void setMemberPrice(Double memberPrice) {
		this.memberPrice = memberPrice;
	}

	/**
	 * updateFee stores this rounded by NumberUtils.round and then derives ratioFee from the stored
	 * value. The rounding happens before the discount.
	 */
	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	/**
	 * The fee methods of WaitingInstance read ratio directly and do not consult isRatio.
	 */
	public Short getIsRatio() {
		return isRatio;
	}

	public void setIsRatio(Short isRatio) {
		this.isRatio = isRatio;
	}

	/**
	 * Percent where 100 means full price, as IConstants.DEFAULT_RATIO has it. For example, fee 120
	 * at ratio 90 gives ratioFee 108, and a null ratio makes ratioFee equal to fee.
	 */
	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	public Double getRatioFee() {
		return ratioFee;
	}

	public void setRatioFee(Double ratioFee) {
		this.ratioFee = ratioFee;
	}

}
