/*
 * Province business object whose save and update both yield a single key built from the class name
 * and the province's country id, so provinces with the same country id share one key.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.core.ICachePublicClass;
import com.elnolin.eatery.system.bo.base.BaseProvince;

public class Province extends BaseProvince implements ICachePublicClass {

	private static final long serialVersionUID = 1L;

	public static final String CACHE_CONTRYID_FORMAT = "%s_CONTRYID_%s";

	@Override
	public String[] getSaveCacheKeys() {
		return this.getUpdateCacheKeys();
	}
	
	@Override
	public String[] getUpdateCacheKeys() {
		String[] cacheKeys = new String[1];
		// For example, country id c1 gives "com.elnolin.eatery.system.bo.Province_CONTRYID_c1".
		cacheKeys[0] = String.format(CACHE_CONTRYID_FORMAT, this.getClass().getName(), this.getContryId());
		return cacheKeys;
	}
}
