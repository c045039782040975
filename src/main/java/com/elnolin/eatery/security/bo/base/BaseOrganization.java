/*
 * Abstract organization record on BaseDiff that holds a name and the ID of its parent
 * organization, so rows can link into a tree through parentId. PARENTID and NAME name the matching
 * columns.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 组织机构
 * @对象功能:Organization对象
 */
public abstract class BaseOrganization extends BaseDiff {

	public BaseOrganization() {}

	private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "ORGANIZATION";
    public static final String PARENTID = "PARENTID";
    public static final String NAME = "NAME";

	/** 上级机构ID */
	private String parentId;
	/** 名称 */
	private String name;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
