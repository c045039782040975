/*
 * Holds one INSTANCEBILL row as a mutable bean extending BaseEntity. Each private field carries
 * one column, and each public String constant holds that column's name as the field name in upper
 * case, so other code can name columns without bare literals. The class is abstract, so rows are
 * built through a subclass. Every field is a boxed type or String, so null stands for a column
 * with no value.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 实体对象：InstanceBill
 * InstanceBill; Table Name:INSTANCEBILL
 * 实体属性(数据库字段;对应数据库表)
 * 
 */
public abstract class BaseInstanceBill extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Table name that the column constants below belong to.
	 */
	public static final String TABLE_NAME = "INSTANCEBILL";

	public static final String OPNUM = "OPNUM";

	public static final String INSTANCEID = "INSTANCEID";

	public static final String MENUID = "MENUID";

	public static final String MAKEID = "MAKEID";

	public static final String OPTYPE = "OPTYPE";

	public static final String NUM = "NUM";

	public static final String ACCOUNTNUM = "ACCOUNTNUM";

	public static final String WORKERID = "WORKERID";

	public static final String AREAID = "AREAID";

	public static final String SPECDETAILID = "SPECDETAILID";

	public static final String MEMO = "MEMO";

	public static final String ISDEALED = "ISDEALED";

	/**
	 * opNum is an Integer rather than an int, so an unset number reads as null, not 0; code that
	 * unboxes it must check for null first or it throws NullPointerException.
	 */
	private Integer opNum;// 面向字段:opNum
								// 内部编号
	private String instanceId;// 面向字段:instanceId
								// 菜品ID外键
	private String menuId;// 面向字段:menuId
	/**
	 * makeId and specDetailId are plain id strings; nothing in this class checks that they point
	 * at an existing row.
	 */
	private String makeId;// 面向字段:makeId
								// 附加做法id外键
	private Short opType;// 面向字段:opType
							// 操作类型
	private Double num;// 面向字段:num
							// 数量
	private Double accountNum;// 面向字段:accountNum
								// 记账数量
	private String workerId;// 面向字段:workerId
								// 操作员ID
	private String areaId;// 面向字段:areaId
							// 操作区域ID
	private String specDetailId;// 面向字段:specDetailId
								// 附加做法明细id外键
	private String memo;// 面向字段:memo
	/**
	 * isDealed is a Short, not a Boolean, so any short value can be stored here, and null means
	 * the column was never set.
	 */
	private Short isDealed;// 面向字段:isDealed
							// 是否已处理

	public Integer getOpNum() {
		return opNum;
	}

	/**
	 * Setters store the argument as given with no checks, so null, negative or duplicate values
	 * all pass straight through.
	 */
	public void setOpNum(Integer opNum) {
		this.opNum = opNum;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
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

	public Short getOpType() {
		return opType;
	}

	public void setOpType(Short opType) {
		this.opType = opType;
	}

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

	public String getWorkerId() {
		return workerId;
	}

	public void setWorkerId(String workerId) {
		this.workerId = workerId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getSpecDetailId() {
		return specDetailId;
	}

	public void setSpecDetailId(String specDetailId) {
		this.specDetailId = specDetailId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Short getIsDealed() {
		return isDealed;
	}

	public void setIsDealed(Short isDealed) {
		this.isDealed = isDealed;
	}

}
