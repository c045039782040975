/*
 * Holds one ORDERCODECACHE row: a business date, an Integer num and a Short type, each named by an
 * upper-case column constant. It is abstract, extends BaseEntity, and all three fields may be
 * null.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseEntity;

import java.util.Date;

/**
 * 实体对象：OrderCodeCache
 * OrderCodeCache; Table Name:ORDERCODECACHE
 * 实体属性(数据库字段;对应数据库表)
 * 
 */
public abstract class BaseOrderCodeCache extends BaseEntity {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "ORDERCODECACHE";

	public static final String BIZDATE = "BIZDATE";

	public static final String NUM = "NUM";

	public static final String TYPE = "TYPE";

	private Date bizDate;// 面向字段:bizDate
							// 营业日期
	private Integer num;// 面向字段:num
							// 当前码段号
	private Short type;// 面向字段:type
							// 类型

	public Date getBizDate() {
		return bizDate;
	}

	/**
	 * The Date is kept by reference, so changing the caller's Date object after this call also
	 * changes the stored bizDate.
	 */
	public void setBizDate(Date bizDate) {
		this.bizDate = bizDate;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

}
