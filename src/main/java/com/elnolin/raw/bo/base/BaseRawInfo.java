/*
 * Abstract holder for the full description of a raw item: its identity (kindRawId, code,
 * innerCode, name, spell), units and conversion ratios for buying, storing and weighing, stock
 * thresholds, alert flags and pricing. Twenty-six nullable boxed fields each have one key
 * constant, one getter and one setter. No accessor validates, converts or derives anything, so
 * every rule about how these values relate is enforced outside this class.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseRawInfo extends BaseDiff {
	/**
	 * serialVersionUID is fixed at 1L; under Java serialization, changing it stops instances
	 * written earlier from being read back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each constant below is its field's name in upper case with nothing else added; for example,
	 * weightBuyConvertRatio pairs with WEIGHTBUYCONVERTRATIO.
	 */
	public static final String TABLE_NAME = "RAWINFO";
	public static final String KINDRAWID= "KINDRAWID";
	public static final String CODE= "CODE";
	public static final String NAME= "NAME";
	public static final String SPELL= "SPELL";
	public static final String ACCOUNT= "ACCOUNT";
	public static final String MINSTORE= "MINSTORE";
	public static final String BASESTORE= "BASESTORE";
	public static final String PERIOD= "PERIOD";
	public static final String MEMO= "MEMO";
	public static final String CURRPRICE= "CURRPRICE";
	public static final String POWERPRICE= "POWERPRICE";
	public static final String INNERCODE= "INNERCODE";
	public static final String WEIGHTACCOUNT= "WEIGHTACCOUNT";
	public static final String MINWEIGHTSTORE= "MINWEIGHTSTORE";
	public static final String BASEWEIGHTSTORE= "BASEWEIGHTSTORE";
	public static final String BUYACCOUNT= "BUYACCOUNT";
	public static final String BUYCONVERTRATIO= "BUYCONVERTRATIO";
	public static final String ISWEIGHTALERT= "ISWEIGHTALERT";
	public static final String ISALERT= "ISALERT";
	public static final String WEIGHTBUYACCOUNT= "WEIGHTBUYACCOUNT";
	public static final String WEIGHTBUYCONVERTRATIO= "WEIGHTBUYCONVERTRATIO";
	public static final String WEIGHTSTOREACCOUNT= "WEIGHTSTOREACCOUNT";
	public static final String WEIGHTSTORECONVERTRATIO= "WEIGHTSTORECONVERTRATIO";
	public static final String STOREACCOUNT= "STOREACCOUNT";
	public static final String STORECONVERTRATIO= "STORECONVERTRATIO";
	public static final String PRICEMODE= "PRICEMODE";

	private String kindRawId;
	private String code;
	private String name;
	private String spell;
	/**
	 * account stands alone, while buyAccount, weightBuyAccount, weightStoreAccount and
	 * storeAccount each have their own convert ratio field, giving four unit-and-ratio pairs.
	 */
	private String account;
	/**
	 * minStore and baseStore are two independent thresholds; nothing here requires minStore to be
	 * at most baseStore, so a pair such as 10.0 and 5.0 is accepted.
	 */
	private Double minStore;
	private Double baseStore;
	/**
	 * period is an Integer here, while BaseRawMonthCheck holds its period as a String, so the two
	 * values cannot be swapped without conversion.
	 */
	private Integer period;
	private String memo;
	/**
	 * currPrice and powerPrice are both boxed Doubles set independently; this class does not
	 * decide which one applies, and priceMode is likewise stored without interpretation.
	 */
	private Double currPrice;
	private Double powerPrice;
	private String innerCode;
	/**
	 * The weight fields mirror the plain ones: weightAccount beside account, minWeightStore and
	 * baseWeightStore beside minStore and baseStore, and isWeightAlert beside isAlert.
	 */
	private String weightAccount;
	private Double minWeightStore;
	private Double baseWeightStore;
	private String buyAccount;
	/**
	 * buyConvertRatio is only stored; no conversion between buyAccount and account happens here,
	 * and an unset ratio is returned as null, not as 1.0.
	 */
	private Double buyConvertRatio;
	/**
	 * isWeightAlert and isAlert are Short rather than Boolean, so each can be null or hold any
	 * short value; no set of allowed values is enforced.
	 */
	private Short isWeightAlert;
	private Short isAlert;
	private String weightBuyAccount;
	private Double weightBuyConvertRatio;
	private String weightStoreAccount;
	private Double weightStoreConvertRatio;
	private String storeAccount;
	private Double storeConvertRatio;
	/**
	 * priceMode is a Short with no range checked here; BaseRawMonthCheck has its own priceMode
	 * field of the same type.
	 */
	private Short priceMode;

	/**
	 * The no-argument constructor sets nothing, so all twenty-six fields stay null until their
	 * setters run.
	 */
	public BaseRawInfo() {
	}

	public String getKindRawId() {
		return this.kindRawId;
	}
	
	public void setKindRawId(String kindRawId) {
		this.kindRawId = kindRawId;
	}

	public String getCode() {
		return this.code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getSpell() {
		return this.spell;
	}
	
	public void setSpell(String spell) {
		this.spell = spell;
	}

	public String getAccount() {
		return this.account;
	}
	
	public void setAccount(String account) {
		this.account = account;
	}

	public Double getMinStore() {
		return this.minStore;
	}
	
	public void setMinStore(Double minStore) {
		this.minStore = minStore;
	}

	public Double getBaseStore() {
		return this.baseStore;
	}
	
	public void setBaseStore(Double baseStore) {
		this.baseStore = baseStore;
	}

	public Integer getPeriod() {
		return this.period;
	}
	
	public void setPeriod(Integer period) {
		this.period = period;
	}

	public String getMemo() {
		return this.memo;
	}
	
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Double getCurrPrice() {
		return this.currPrice;
	}
	
	public void setCurrPrice(Double currPrice) {
		this.currPrice = currPrice;
	}

	public Double getPowerPrice() {
		return this.powerPrice;
	}
	
	public void setPowerPrice(Double powerPrice) {
		this.powerPrice = powerPrice;
	}

	public String getInnerCode() {
		return this.innerCode;
	}
	
	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public String getWeightAccount() {
		return this.weightAccount;
	}
	
	public void setWeightAccount(String weightAccount) {
		this.weightAccount = weightAccount;
	}

	public Double getMinWeightStore() {
		return this.minWeightStore;
	}
	
	public void setMinWeightStore(Double minWeightStore) {
		this.minWeightStore = minWeightStore;
	}

	public Double getBaseWeightStore() {
		return this.baseWeightStore;
	}
	
	public void setBaseWeightStore(Double baseWeightStore) {
		this.baseWeightStore = baseWeightStore;
	}

	public String getBuyAccount() {
		return this.buyAccount;
	}
	
	public void setBuyAccount(String buyAccount) {
		this.buyAccount = buyAccount;
	}

	public Double getBuyConvertRatio() {
		return this.buyConvertRatio;
	}
	
	public void setBuyConvertRatio(Double buyConvertRatio) {
		this.buyConvertRatio = buyConvertRatio;
	}

	public Short getIsWeightAlert() {
		return this.isWeightAlert;
	}
	
	public void setIsWeightAlert(Short isWeightAlert) {
		this.isWeightAlert = isWeightAlert;
	}

	public Short getIsAlert() {
		return this.isAlert;
	}
	
	public void setIsAlert(Short isAlert) {
		this.isAlert = isAlert;
	}

	public String getWeightBuyAccount() {
		return this.weightBuyAccount;
	}
	
	public void setWeightBuyAccount(String weightBuyAccount) {
		this.weightBuyAccount = weightBuyAccount;
	}

	public Double getWeightBuyConvertRatio() {
		return this.weightBuyConvertRatio;
	}
	
	public void setWeightBuyConvertRatio(Double weightBuyConvertRatio) {
		this.weightBuyConvertRatio = weightBuyConvertRatio;
	}

	public String getWeightStoreAccount() {
		return this.weightStoreAccount;
	}
	
	public void setWeightStoreAccount(String weightStoreAccount) {
		this.weightStoreAccount = weightStoreAccount;
	}

	public Double getWeightStoreConvertRatio() {
		return this.weightStoreConvertRatio;
	}
	
	public void setWeightStoreConvertRatio(Double weightStoreConvertRatio) {
		this.weightStoreConvertRatio = weightStoreConvertRatio;
	}

	public String getStoreAccount() {
		return this.storeAccount;
	}
	
	public void setStoreAccount(String storeAccount) {
		this.storeAccount = storeAccount;
	}

	public Double getStoreConvertRatio() {
		return this.storeConvertRatio;
	}
	
	public void setStoreConvertRatio(Double storeConvertRatio) {
		this.storeConvertRatio = storeConvertRatio;
	}

	public Short getPriceMode() {
		return this.priceMode;
	}
	
	public void setPriceMode(Short priceMode) {
		this.priceMode = priceMode;
	}

}
