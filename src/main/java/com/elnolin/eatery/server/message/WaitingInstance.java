/*
 * Holds one ordered dish line of a queue order, filled from the message server's JSON by field
 * name. It has no setters or constructor, so its values come in only through reflective parsing
 * such as Gson's. WaitingOrderServiceImpl copies each getter one-to-one into the stored instance
 * record.
 */
package com.elnolin.eatery.server.message;

import com.elnolin.core.IKeepClassMember;

/**
 * 排队单点菜明细(消息服务器的JSON,字段名即JSON键名)
 */
public class WaitingInstance implements IKeepClassMember {

	/**
	 * Copied unchanged as the id of the stored instance row, so renaming this field changes which
	 * JSON key supplies it.
	 */
	private String id;
	private String entityId;
	/**
	 * The stored line takes this value as given to link itself to its order; it is not taken from
	 * the parent order.
	 */
	private String orderId;// 排队单ID
	private String menuId;// 菜肴ID
	private String name;// 菜名
	private String makeId;// 做法ID
	private String makeName;// 做法名
	private Double makePrice;// 做法加价
	private Short makePriceMode;// 做法加价模式
	private String specDetailId;// 规格ID
	private String specDetailName;// 规格名
	private Double specDetailPrice;// 规格加价
	private Short specPriceMode;// 规格加价模式
	/**
	 * num counts in unit and accountNum counts in accountUnit, so the ordered and billed
	 * quantities are kept apart.
	 */
	private Double num;// 点菜数量
	private Double accountNum;// 结账数量
	private String unit;// 点菜单位
	private String accountUnit;// 结账单位
	private Double price;// 单价
	/**
	 * Copied as received; nothing here computes fee from price and the quantities.
	 */
	private Double fee;// 金额
	private Short isRatio;// 是否打折
	private String memo;// 备注
	private Short isValid;
	/**
	 * Bookkeeping values passed through verbatim to the stored record.
	 */
	private Integer lastVer;
	private Long createTime;
	private Long opTime;

	public String getId() {
		return id;
	}

	public String getEntityId() {
		return entityId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getMenuId() {
		return menuId;
	}

	public String getName() {
		return name;
	}

	public String getMakeId() {
		return makeId;
	}

	public String getMakeName() {
		return makeName;
	}

	public Double getMakePrice() {
		return makePrice;
	}

	public Short getMakePriceMode() {
		return makePriceMode;
	}

	public String getSpecDetailId() {
		return specDetailId;
	}

	public String getSpecDetailName() {
		return specDetailName;
	}

	public Double getSpecDetailPrice() {
		return specDetailPrice;
	}

	public Short getSpecPriceMode() {
		return specPriceMode;
	}

	public Double getNum() {
		return num;
	}

	public Double getAccountNum() {
		return accountNum;
	}

	public String getUnit() {
		return unit;
	}

	public String getAccountUnit() {
		return accountUnit;
	}

	public Double getPrice() {
		return price;
	}

	public Double getFee() {
		return fee;
	}

	public Short getIsRatio() {
		return isRatio;
	}

	public String getMemo() {
		return memo;
	}

	public Short getIsValid() {
		return isValid;
	}

	public Integer getLastVer() {
		return lastVer;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public Long getOpTime() {
		return opTime;
	}
}
