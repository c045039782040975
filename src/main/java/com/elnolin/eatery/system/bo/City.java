/*
 * Holds a city record that adds country id and name fields to its base class and defines short
 * status constants. For caching it yields one key built from the class name and the province id,
 * and it returns that same key for both save and update.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.core.ICachePublicClass;
import com.elnolin.eatery.system.bo.base.BaseCity;

public class City extends BaseCity implements ICachePublicClass {
	public static final String CACHE_PROVINCEID_FORMAT = "%s_PROVINCEID_%s";

	public static final String CACHE_CONTRYID_FORMAT = "%s_CONTRYID_%s";

	private static final long serialVersionUID = 1L;

	private String contryId;
	
	private String contryName;

	public String getContryId() {
		return contryId;
	}

	public void setContryId(String contryId) {
		this.contryId = contryId;
	}
	
	public String getContryName() {
		return contryName;
	}

	public void setContryName(String contryName) {
		this.contryName = contryName;
	}
	public static final short UNOPEN = 0;
	
	public static final short OPEN = 1;
	
	public static final short HOT = 2;

	@Override
	public String[] getSaveCacheKeys() {
		// Save and update return the same single province-based key.
		return this.getUpdateCacheKeys();
	}

	@Override
	public String[] getUpdateCacheKeys() {
		String[] cacheKeys = new String[1];
		// For example, province id p1 gives "com.elnolin.eatery.system.bo.City_PROVINCEID_p1". A
		// null province id becomes the text "null".
		cacheKeys[0] = String.format(CACHE_PROVINCEID_FORMAT, this.getClass().getName(), this.getProvinceId());
		return cacheKeys;
	}
}
