/*
 * Extends the base config item option with caching and multi-language hooks. Save and update both
 * yield one key made from the class name and the option's config item id. Only the memo property
 * is returned from getMultiableFields.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.core.ICachePublicClass;
import com.elnolin.core.IMultiLang;
import com.elnolin.core.ISystemType;
import com.elnolin.eatery.system.bo.base.BaseConfigItemOption;

public class ConfigItemOption extends BaseConfigItemOption implements ISystemType, ICachePublicClass, IMultiLang {

	private static final long serialVersionUID = 1L;

	public static final String CACHE_CONFIGITEMID_FORMAT = "%s_CONFIGITEMID_%s";

    @Override
    public String[] getSaveCacheKeys() {
        return this.getUpdateCacheKeys();
    }

    @Override
    public String[] getUpdateCacheKeys() {
        String[] cacheKeys = new String[1];
        // For example, config item c1 gives
        // "com.elnolin.eatery.system.bo.ConfigItemOption_CONFIGITEMID_c1".
        cacheKeys[0] = String.format(CACHE_CONFIGITEMID_FORMAT, this.getClass().getName(), this.getConfigItemId());
        return cacheKeys;
    }

	@Override
	public String[] getMultiableFields() {
		// Unlike ConfigItem, name is not listed here.
		String[] multiableFields = new String[1];
		multiableFields[0] = "memo";
		return multiableFields;
	}
}
