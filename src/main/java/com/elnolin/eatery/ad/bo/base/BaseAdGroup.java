/*
 * Abstract ad group record on Base holding a name and a sort order, each with an uppercase key
 * constant.
 */
package com.elnolin.eatery.ad.bo.base;

import com.elnolin.bo.Base;

public abstract class BaseAdGroup extends Base {
	
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "ADGROUP";
	
	public static final String NAME = "NAME";
	
	public static final String SORTCODE = "SORTCODE";

	private String name;
	/**
	 * Named sortcode in lower case, so its accessors are getSortcode and setSortcode, unlike
	 * getSortCode in the other records.
	 */
	private Integer sortcode;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getSortcode() {
		return this.sortcode;
	}

	public void setSortcode(Integer sortcode) {
		this.sortcode = sortcode;
	}

}
