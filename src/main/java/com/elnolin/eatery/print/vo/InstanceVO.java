/*
 * One ordered dish line for a receipt: name, taste, memo, quantities as InstanceVO$Unit, money
 * amounts and kitchen details. Child dishes nest in instances to any depth. The amount getters
 * round on read and turn null into 0. getNumAndUnit joins quantity and unit into one string, and
 * the extra map from AbstractVO travels with every item.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * 小票-菜品item<br>
 * 
 */
public class InstanceVO extends AbstractVO implements Serializable {

	private static final long serialVersionUID = 663723667712721579L;

	/** 点菜数据 id */
	private String id;
	/** 菜品名称 */
	@Printable
	private String menuName;
	/** 菜品口味 */
	@Printable
	private String taste;
	/** 菜品备注 memo */
	@Printable
	private String memo;
	/** 数量 */
	@Printable
	private InstanceVO$Unit account;
	/** 两种规格数量显示 */
	@Printable
	private InstanceVO$Unit buyAccount;
	/** 子菜品 */
	@Printable
	private InstanceVO[] instances = new InstanceVO[0];
	/** 菜品的金额 */
	private Double fee;
	/** 菜品的金额 */
	private Double price;
	/** 菜品的制作金额 */
	private Double makePrice;

	/** 父点菜数据 ID */
	private String parentId;
	/** 是否折扣菜品 */
	@Printable
	private Short isRatio;
	/** 规格名 */
	@Printable
	private String specDetailName;
	/** 是否是双单位 */
	@Printable
	private Short isTwoAccount;
	/** 优化等 */
	@Printable
	private int priceMode;
	/** 折后金额 */
	private Double ratioFee;
	/** 折扣比例（供后台打印） */
	@Printable
	private Double ratio;
	/** 剩余发送量 */
	@Printable
	private Short isWait;
	/** 制作部门名称 */
	@Printable
	private String makeName;
	/** 点菜者 */
	@Printable
	private String orderer;
	/** 分类 */
	@Printable
	private String kindName;
	/** 点菜员 */
	@Printable
	private String operator;
	/** 分类排序 */
	@Printable
	private String kindSortCode;

	public InstanceVO$Unit getAccount() {
		return account;
	}

	public InstanceVO$Unit getBuyAccount() {
		return buyAccount;
	}

	@Printable
	public Double getFee() {
		if (fee != null) {
			// new BigDecimal(double) keeps the exact binary value before rounding half up to 2
			// places, so 2.675, stored slightly below that, gives 2.67; null gives 0.
			// getMakePrice, getPrice and getRatioFee work the same way, unlike
			// InstanceVO$Unit.getNumber, which goes through BigDecimal.valueOf.
			return new BigDecimal(fee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		} else {
			return 0d;
		}
	}

	public String getId() {
		return id;
	}

	/**
	 * Starts as an empty array, but setInstances can store null.
	 */
	public InstanceVO[] getInstances() {
		return instances;
	}

	/**
	 * Returned as stored, so unlike getIsWait it may be null.
	 */
	public Short getIsRatio() {
		return isRatio;
	}

	public Short getIsTwoAccount() {
		return isTwoAccount;
	}

	public Short getIsWait() {
		// A null value reads as 0, so callers can unbox the result without a null check.
		if (isWait == null) {
			return (short) 0;
		}
		return isWait;
	}

	public String getKindName() {
		return kindName;
	}

	public String getKindSortCode() {
		return kindSortCode;
	}

	public String getMakeName() {
		return makeName;
	}

	@Printable
	public Double getMakePrice() {
		if (makePrice != null) {
			return new BigDecimal(makePrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		} else {
			return 0d;
		}
	}

	public String getMemo() {
		return memo;
	}

	public String getMenuName() {
		return menuName;
	}

	public String getOperator() {
		return operator;
	}

	public String getOrderer() {
		return orderer;
	}

	public String getParentId() {
		return parentId;
	}

	@Printable
	public Double getPrice() {
		if (price != null) {
			return new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		} else {
			return 0d;
		}
	}

	public int getPriceMode() {
		return priceMode;
	}

	@Printable
	public Double getRatioFee() {
		if (ratioFee != null) {
			return new BigDecimal(ratioFee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		} else {
			return 0d;
		}
	}

	/**
	 * Unlike the amount getters, ratio is returned as stored, possibly null and unrounded.
	 */
	public Double getRatio() {
		return ratio;
	}

	public String getSpecDetailName() {
		return specDetailName;
	}

	public String getTaste() {
		return taste;
	}

	public void setAccount(InstanceVO$Unit account) {
		this.account = account;
	}

	public void setBuyAccount(InstanceVO$Unit buyAccount) {
		this.buyAccount = buyAccount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInstances(InstanceVO[] instances) {
		this.instances = instances;
	}

	public void setIsRatio(Short isRatio) {
		this.isRatio = isRatio;
	}

	public void setIsTwoAccount(Short isTwoAccount) {
		this.isTwoAccount = isTwoAccount;
	}

	public void setIsWait(Short isWait) {
		this.isWait = isWait;
	}

	public void setKindName(String kindName) {
		this.kindName = kindName;
	}

	public void setKindSortCode(String kindSortCode) {
		this.kindSortCode = kindSortCode;
	}

	public void setMakeName(String makeName) {
		this.makeName = makeName;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setOrderer(String orderer) {
		this.orderer = orderer;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setPriceMode(int priceMode) {
		this.priceMode = priceMode;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public void setMakePrice(Double makePrice) {
		this.makePrice = makePrice;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	public void setRatioFee(Double ratioFee) {
		this.ratioFee = ratioFee;
	}

	public void setSpecDetailName(String specDetailName) {
		this.specDetailName = specDetailName;
	}

	public void setTaste(String taste) {
		this.taste = taste;
	}

	/**
	 * Requires account, and also buyAccount when isTwoAccount is 1; the numbers arrive already
	 * rounded by getNumber. With minimum fraction digits 0, whole numbers drop decimals: 2.0 "kg"
	 * gives "2kg", and 1.5 "kg" with 3 "box" gives "1.5kg/3box". A null number prints 0, and
	 * grouping follows the default locale.
	 */
	public String getNumAndUnit() {
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMinimumFractionDigits(0);
		Double num = this.getAccount().getNumber();
		// Any value other than 1, including null, takes the single-unit branch.
		if (this.getIsTwoAccount() != null && this.getIsTwoAccount().intValue() == 1) {
			Double num2 = this.getBuyAccount().getNumber();
			return String.format("%s%s/%s%s", nf.format(num), this.getAccount().getAccount(), nf.format(num2), this.getBuyAccount().getAccount());
		} else {
			return String.format("%s%s", nf.format(num), this.getAccount().getAccount());
		}
	}
}
