/*
 * Country business object whose save and update both yield one fixed key: the class name followed
 * by _LIST. The key does not depend on any field, so every country record maps to the same key.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.core.ICachePublicClass;
import com.elnolin.eatery.system.bo.base.BaseContry;

public class Contry extends BaseContry implements ICachePublicClass {
	
	private static final long serialVersionUID = 1L;

	public static final String CACHE_LIST_FORMAT = "%s_LIST";

    @Override
    public String[] getSaveCacheKeys() {
        return this.getUpdateCacheKeys();
    }

    @Override
    public String[] getUpdateCacheKeys() {
        String[] cacheKeys = new String[1];
        // Gives "com.elnolin.eatery.system.bo.Contry_LIST".
        cacheKeys[0] = String.format(CACHE_LIST_FORMAT, this.getClass().getName());
        return cacheKeys;
    }
}
