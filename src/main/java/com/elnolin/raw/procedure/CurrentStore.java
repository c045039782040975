/*
 * Serializable holder for one raw material's stock figures in one warehouse. Each movement (last
 * count, arrivals, shipments, damage, transfers, consumption, current stock) is kept twice, as a
 * weight and as a count. Monetary totals are held as Strings. The class computes nothing: every
 * figure, including the current stock, is whatever a caller set, and any unset field reads back as
 * null.
 */
package com.elnolin.raw.procedure;

import java.io.Serializable;

/**
 * Quantities are boxed Doubles and values are Strings, so a reader must check for null before
 * unboxing or parsing either kind.
 */
public class CurrentStore implements Serializable{

    /**
     * Keeping this value fixed lets previously serialized instances still deserialize. Changing it
     * makes Java serialization reject them with InvalidClassException.
     */
    private static final long serialVersionUID = 7719161431969107860L;

    /**
     * 原料Id
     */
    private String rawId;
    
    /**
     * 原料名称
     */
    private String rawName;

    /**
     * 仓库Id
     */
    private String warehouseId;
    
    /**
     *  上次盘点时间
     */
    private Long lastStoreTime;
    
    /**
     * 上次盘点重量
     */
    private Double lastStoreWeightNum;
    
    /**
     * 上次盘点数量
     */
    private Double lastStoreNum;
    
    /**
     * 到货重量
     */
    private Double inWeightNum;
    
    /**
     * 到货数量
     */
    private Double inNum;
    
    /**
     * 出货重量
     */
    private Double outWeightNum;
    
    /**
     * 出货数量
     */
    private Double outNum;
    
    /**
     * 报损重量
     */
    private Double damageWeightNum;
    /**
     * 报损数量
     */
    private Double damageNum;
    
    
    /**
     * 调仓重量
     */
    private Double changeWeightNum;
    
    /**
     * 调仓数量
     */
    private Double changeNum;
    
    /**
     * 消耗重量
     */
    private Double conSumeWeightNum;
    /**
     * 消耗数量
     */
    private Double conSumeNum;
    
    /**
     * 库存重量
     */
    private Double weightNum;
    
    /**
     * 库存数量
     */
    private Double num;
    
    /**
     * 库存价值
     * 
     */
    private String account;
    
    /**
     * 库存重量单价值
     */
    private String weightAccount;

    /**
     * 到货总价值
     */
    private String buyAccount;
    
    /**
     * 到货总重量价值
     */
    private String weightBuyAccount;
    
    
    /**
     * 盘点总价值
     */
    private String storeAccount;
    
    /**
     * 盘点总重量价格
     */
    private String weightStoreAccount;
    
    /**
     * Each accessor stores or returns the reference unchanged, with no validation, defaulting or
     * rounding.
     */
    public String getRawId() {
        return rawId;
    }
    public void setRawId(String rawId) {
        this.rawId = rawId;
    }
    public String getWarehouseId() {
        return warehouseId;
    }
    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }
    /**
     * A Long, so an unset last-count time is null rather than zero.
     */
    public Long getLastStoreTime() {
        return lastStoreTime;
    }
    public void setLastStoreTime(Long lastStoreTime) {
        this.lastStoreTime = lastStoreTime;
    }
    /**
     * Weight and count accessors come in pairs. A caller filling one side of a pair should fill
     * the other, since nothing here derives one from the other.
     */
    public Double getLastStoreWeightNum() {
        return lastStoreWeightNum;
    }
    public void setLastStoreWeightNum(Double lastStoreWeightNum) {
        this.lastStoreWeightNum = lastStoreWeightNum;
    }
    public Double getLastStoreNum() {
        return lastStoreNum;
    }
    public void setLastStoreNum(Double lastStoreNum) {
        this.lastStoreNum = lastStoreNum;
    }
    public Double getInWeightNum() {
        return inWeightNum;
    }
    public void setInWeightNum(Double inWeightNum) {
        this.inWeightNum = inWeightNum;
    }
    public Double getInNum() {
        return inNum;
    }
    public void setInNum(Double inNum) {
        this.inNum = inNum;
    }
    public Double getOutWeightNum() {
        return outWeightNum;
    }
    public void setOutWeightNum(Double outWeightNum) {
        this.outWeightNum = outWeightNum;
    }
    public Double getOutNum() {
        return outNum;
    }
    public void setOutNum(Double outNum) {
        this.outNum = outNum;
    }
    public Double getConSumeWeightNum() {
        return conSumeWeightNum;
    }
    public void setConSumeWeightNum(Double conSumeWeightNum) {
        this.conSumeWeightNum = conSumeWeightNum;
    }
    public Double getConSumeNum() {
        return conSumeNum;
    }
    public void setConSumeNum(Double conSumeNum) {
        this.conSumeNum = conSumeNum;
    }
    public Double getWeightNum() {
        return weightNum;
    }
    public void setWeightNum(Double weightNum) {
        this.weightNum = weightNum;
    }
    public Double getNum() {
        return num;
    }
    public void setNum(Double num) {
        this.num = num;
    }
    /**
     * The value fields are Strings, so any arithmetic needs parsing by the caller. A non-numeric
     * string is accepted here without complaint.
     */
    public String getAccount() {
        return account;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    public String getWeightAccount() {
        return weightAccount;
    }
    public void setWeightAccount(String weightAccount) {
        this.weightAccount = weightAccount;
    }
    public String getRawName() {
        return rawName;
    }
    public void setRawName(String rawName) {
        this.rawName = rawName;
    }
    /**
     * Damage and transfer pairs follow the same weight/count pattern as the other movements.
     */
    public Double getDamageWeightNum() {
        return damageWeightNum;
    }
    public void setDamageWeightNum(Double damageWeightNum) {
        this.damageWeightNum = damageWeightNum;
    }
    public Double getDamageNum() {
        return damageNum;
    }
    public void setDamageNum(Double damageNum) {
        this.damageNum = damageNum;
    }
    public Double getChangeWeightNum() {
        return changeWeightNum;
    }
    public void setChangeWeightNum(Double changeWeightNum) {
        this.changeWeightNum = changeWeightNum;
    }
    public Double getChangeNum() {
        return changeNum;
    }
    public void setChangeNum(Double changeNum) {
        this.changeNum = changeNum;
    }
	/**
	 * Arrival and count totals, again as unparsed Strings that may be null.
	 */
	public String getBuyAccount() {
		return buyAccount;
	}
	public void setBuyAccount(String buyAccount) {
		this.buyAccount = buyAccount;
	}
	public String getWeightBuyAccount() {
		return weightBuyAccount;
	}
	public void setWeightBuyAccount(String weightBuyAccount) {
		this.weightBuyAccount = weightBuyAccount;
	}
	public String getWeightStoreAccount() {
		return weightStoreAccount;
	}
	public void setWeightStoreAccount(String weightStoreAccount) {
		this.weightStoreAccount = weightStoreAccount;
	}
	public String getStoreAccount() {
		return storeAccount;
	}
	public void setStoreAccount(String storeAccount) {
		this.storeAccount = storeAccount;
	}

}
