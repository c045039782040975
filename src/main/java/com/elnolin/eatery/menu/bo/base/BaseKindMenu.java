/*
 * Holds one KINDMENU record as an abstract bean, built like its siblings: an upper-case string
 * constant for each field and a plain getter and setter for each private field. There are no
 * checks or defaults. It extends BaseSyncShop rather than BaseDiff, and the fields declared here
 * start as null.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseSyncShop;

/**
 * <p> 品类Base</p>
 *
 */
public abstract class BaseKindMenu extends BaseSyncShop {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "KINDMENU";
    public static final String CONSUME = "CONSUME"; // 属性名
    public static final String DEDUCTKIND = "DEDUCTKIND"; // 属性名
    public static final String DEDUCT = "DEDUCT"; // 属性名
    public static final String GROUPKINDID = "GROUPKINDID"; // 属性名
    public static final String INNERCODE = "INNERCODE"; // 属性名
    public static final String PARENTID = "PARENTID"; // 属性名
    public static final String SORTCODE = "SORTCODE"; // 属性名
    public static final String NAME = "NAME"; // 属性名
    public static final String ISINCLUDE = "ISINCLUDE"; // 属性名
    public static final String CODE = "CODE"; // 属性名
    public static final String WAREHOUSEID = "WAREHOUSEID"; // 属性名

    /**
     * consume is an Integer and deductKind a Short, alongside the Double deduct. No code here ties
     * the kind to the amount, so a caller has to read both.
     */
    private Integer consume;
    private Short deductKind;
    private Double deduct;
    private String groupKindId;
    private String innerCode;
    /**
     * parentId holds another record's id as a bare String, and this class neither resolves nor
     * verifies it.
     */
    private String parentId;
    /**
     * Unlike the Integer sortCode in the other beans of this package, this one is a String, so
     * String.compareTo orders it by characters: "10" sorts before "9" unless the caller parses it
     * first.
     */
    private String sortCode;
    private String name;
    private Short isInclude;
    private String code;
    private String wareHouseId;

    public Integer getConsume() {
        return consume;
    }

    public void setConsume(Integer value) {
        this.consume = value;
    }

    public Short getDeductKind() {
        return deductKind;
    }

    public void setDeductKind(Short value) {
        this.deductKind = value;
    }

    public Double getDeduct() {
        return deduct;
    }

    public void setDeduct(Double value) {
        this.deduct = value;
    }

    public String getGroupKindId() {
        return groupKindId;
    }

    public void setGroupKindId(String value) {
        this.groupKindId = value;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String value) {
        this.innerCode = value;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String value) {
        this.parentId = value;
    }

    public String getSortCode() {
		return sortCode;
	}

	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}

	public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Short getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(Short value) {
        this.isInclude = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getWareHouseId() {
        return wareHouseId;
    }

    public void setWareHouseId(String value) {
        this.wareHouseId = value;
    }

}
