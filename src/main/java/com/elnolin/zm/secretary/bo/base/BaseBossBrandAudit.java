/*
 * Abstract record for the BOSSBRANDAUDIT table. Each row points at one boss-brand link through
 * bossBrandId and records an audit step: its status code, a result code, an expiry and the
 * operator. The upper-case constants name the matching columns.
 */
package com.elnolin.zm.secretary.bo.base;

import com.elnolin.bo.Base;

import java.util.Date;

/**
 * 老板关联品牌审核记录
 */
public abstract class BaseBossBrandAudit extends Base
{
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "BOSSBRANDAUDIT";
	public static final String BOSSBRANDID = "BOSSBRANDID";//老板品牌编号
	/**
	 * Same 0 to 3 numbering as the link record's AUDITSTATUS, so a status copied between the two
	 * keeps its meaning.
	 */
	public static final String AUDITSTATUS = "AUDITSTATUS";//审核状态。0：未提交审核|1：待审核|2：不通过|3：已通过
	public static final String AUDITRESULT = "AUDITRESULT";//审核结论。比如是否重新提交上一次的认证信息
	public static final String EXPIRE = "EXPIRE";//认证过期时间
	public static final String OPERATORID = "OPERATORID";//操作者编号

	private String bossBrandId; //老板品牌编号
	private Short auditStatus; //审核状态。0：未提交审核|1：待审核|2：不通过|3：已通过
	/**
	 * A Short code, not text, despite holding a conclusion; nothing here limits its range.
	 */
	private Short auditResult; //审核结论。比如是否重新提交上一次的认证信息
	/**
	 * The Date is shared by reference with whoever set it, so later mutation outside changes this
	 * record.
	 */
	private Date expire; //认证过期时间
	private String operatorId; //操作者编号

	public String getBossBrandId()
	{
		return this.bossBrandId;
	}

	public void setBossBrandId(String bossBrandId)
	{
		this.bossBrandId = bossBrandId;
	}	

	public Short getAuditStatus()
	{
		return this.auditStatus;
	}

	public void setAuditStatus(Short auditStatus)
	{
		this.auditStatus = auditStatus;
	}	

	public Short getAuditResult()
	{
		return this.auditResult;
	}

	public void setAuditResult(Short auditResult)
	{
		this.auditResult = auditResult;
	}	

	public Date getExpire()
	{
		return this.expire;
	}

	public void setExpire(Date expire)
	{
		this.expire = expire;
	}	

	public String getOperatorId()
	{
		return this.operatorId;
	}

	public void setOperatorId(String operatorId)
	{
		this.operatorId = operatorId;
	}	
}
