/*
 * Standalone serializable import log row, not derived from the shared base classes, pairing each
 * column-name constant with a plain field and accessor pair.
 */
package com.elnolin.eatery.system.bo;

import java.io.Serializable;

public class ImportDataLog implements Serializable {

	private static final long serialVersionUID = -5796739312228914065L;

	public static final String TABLE_NAME="IMPORTDATALOG";
	
	/**
	 * Column for the tableName field: the constant is called NAME, but the column text is
	 * TABLENAME.
	 */
	public static final String NAME="TABLENAME";
	
	public static final String ORGID="ORGID";
	
	public static final String DESTID="DESTID";
	
	public static final String ENTITYID="ENTITYID";
	
	public static final String OWNERTYPE="OWNERTYPE";
	
	private String tableName;

	private String orgId;

	private String destId;

	private String entityId;

	/**
	 * Boxed Integer, so an owner type that was never set reads back as null rather than 0.
	 */
	private Integer ownerType;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getDestId() {
		return destId;
	}

	public void setDestId(String destId) {
		this.destId = destId;
	}
	
	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public Integer getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(Integer ownerType) {
		this.ownerType = ownerType;
	}
}
