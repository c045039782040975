/*
 * Abstract record for the BOSSBRAND table linking one boss id to one brand id. Each upper-case
 * constant gives the column of the matching field. Status, audit status and entity type are Short
 * codes. The audit status codes use the same numbering as the separate audit record, which refers
 * to this link by its id.
 */
package com.elnolin.zm.secretary.bo.base;

import com.elnolin.bo.Base;

import java.util.Date;

/**
 * 老板与品牌的关联表
 */
public abstract class BaseBossBrand extends Base
{
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "BOSSBRAND";
	public static final String BOSSID = "BOSSID";//老板编号
	public static final String BRANDID = "BRANDID";//品牌编号
	/**
	 * Codes are plain Shorts with no enum or range check, so any value, such as 7, is stored as
	 * given.
	 */
	public static final String STATUS = "STATUS";//状态。0：未审核|1：正常|2：已删除
	public static final String AUDITSTATUS = "AUDITSTATUS";//当前审核状态。0：未提交审核|1：待审核|2：不通过|3：已通过
	public static final String EXPIRE = "EXPIRE";//到期时间。超过到期时间，在掌上收银机的后台提示续费
	public static final String ENTITYTYPE = "ENTITYTYPE";//实体类型。1：品牌自营2：品牌加盟3：个体加盟

	/**
	 * Both ids are optional at this level: no setter rejects null or empty text.
	 */
	private String bossId; //老板编号
	private String brandId; //品牌编号
	private Short status; //状态。0：未审核|1：正常|2：已删除
	private Short auditStatus; //当前审核状态。0：未提交审核|1：待审核|2：不通过|3：已通过
	/**
	 * The getter returns the same mutable Date instance the setter received, so changing it
	 * outside alters this record's expiry.
	 */
	private Date expire; //到期时间。超过到期时间，在掌上收银机的后台提示续费
	private Short entityType; //实体类型。1：品牌自营2：品牌加盟3：个体加盟

	public String getBossId()
	{
		return this.bossId;
	}

	public void setBossId(String bossId)
	{
		this.bossId = bossId;
	}	

	public String getBrandId()
	{
		return this.brandId;
	}

	public void setBrandId(String brandId)
	{
		this.brandId = brandId;
	}	

	public Short getStatus()
	{
		return this.status;
	}

	public void setStatus(Short status)
	{
		this.status = status;
	}	

	public Short getAuditStatus()
	{
		return this.auditStatus;
	}

	public void setAuditStatus(Short auditStatus)
	{
		this.auditStatus = auditStatus;
	}	

	public Date getExpire()
	{
		return this.expire;
	}

	public void setExpire(Date expire)
	{
		this.expire = expire;
	}	

	public Short getEntityType()
	{
		return this.entityType;
	}

	public void setEntityType(Short entityType)
	{
		this.entityType = entityType;
	}	
}
