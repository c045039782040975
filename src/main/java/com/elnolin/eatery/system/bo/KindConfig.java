/*
 * KindConfig is a configuration kind built on BaseKindConfig. Its cache keys are grouped by system
 * type, and its name takes per-language values.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.core.ICachePublicClass;
import com.elnolin.core.IMultiLang;
import com.elnolin.core.ISystemType;
import com.elnolin.eatery.system.bo.base.BaseKindConfig;

public class KindConfig extends BaseKindConfig implements ISystemType, ICachePublicClass,IMultiLang {
	
	private static final long serialVersionUID = 1L;

    public static final String CACHE_SYSTEMTYPEID_FORMAT = "%s_SYSTEMTYPEID_%s";

    @Override
    public String[] getSaveCacheKeys() {
        // Saving evicts the same single system-type key as updating.
        return this.getUpdateCacheKeys();
    }

    /**
     * One key per system type. Any kind config change evicts that system type's list.
     */
    @Override
    public String[] getUpdateCacheKeys() {
        String[] cacheKeys = new String[1];
        // For example, system type s1 gives
        // "com.elnolin.eatery.system.bo.KindConfig_SYSTEMTYPEID_s1".
        cacheKeys[0] = String.format(CACHE_SYSTEMTYPEID_FORMAT, this.getClass().getName(),this.getSystemTypeId());
        return cacheKeys;
    }

	@Override
	public String[] getMultiableFields() {
		// The one entry must match a bean property name.
		String[] multiableFields = new String[1];
		multiableFields[0] = "name";
		return multiableFields;	
	}
}
