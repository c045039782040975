/*
 * Abstract detail row for table OPSUBINFO. It is tied to an operation-log row through opInfoId and
 * to a related object through sourceId, and it carries free-text content. Several detail rows can
 * share one opInfoId, since nothing here makes it unique.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 操作流明细
 * @对象功能:OpSubInfo对象
 */
public abstract class BaseOpSubInfo extends BaseDiff {

	public BaseOpSubInfo() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "OPSUBINFO";
    public static final String OPINFOID = "OPINFOID";
    public static final String SOURCEID = "SOURCEID";
    public static final String CONTENT = "CONTENT";

	/** 操作流ID */
	private String opInfoId;
	/** 关联对象ID */
	private String sourceId;
	/** 内容 */
	private String content;

	public String getOpInfoId() {
		return opInfoId;
	}

	public void setOpInfoId(String opInfoId) {
		this.opInfoId = opInfoId;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
