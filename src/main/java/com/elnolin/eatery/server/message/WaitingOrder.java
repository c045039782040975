/*
 * Holds the header of one queue order, parsed by field name from the message server's JSON, with
 * getters only. MessageClientServiceImpl places the order from its id, code, seatcode and
 * peopleCount, and WaitingOrderServiceImpl copies the rest into the stored order.
 */
package com.elnolin.eatery.server.message;

import com.elnolin.core.IKeepClassMember;

/**
 * 排队单(消息服务器的JSON,字段名即JSON键名)
 */
public class WaitingOrder implements IKeepClassMember {

	private String id;
	/**
	 * The lower-case names entityid and seatcode are the JSON keys, so renaming them breaks
	 * parsing.
	 */
	private String entityid;// 商户ID
	private String code;// 排队单号
	private String seatcode;// 座位编码
	private Integer peopleCount;// 人数
	private String memo;// 备注
	private String mobile;// 手机号
	private Short isValid;
	private Integer lastVer;
	private Long createTime;

	public String getId() {
		return id;
	}

	public String getEntityid() {
		return entityid;
	}

	public String getCode() {
		return code;
	}

	public String getSeatcode() {
		return seatcode;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public String getMemo() {
		return memo;
	}

	public String getMobile() {
		return mobile;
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
}
