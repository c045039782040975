/*
 * KindDic is a dictionary kind built on BaseKindDic. It returns two cache keys for save and
 * update, one for its system type's list and one for lookup by code. Its name takes per-language
 * values.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.core.ICachePublicClass;
import com.elnolin.core.IMultiLang;
import com.elnolin.core.ISystemType;
import com.elnolin.eatery.system.bo.base.BaseKindDic;

public class KindDic extends BaseKindDic implements ISystemType, ICachePublicClass ,IMultiLang{

	private static final long serialVersionUID = 1L;

    public static final String CACHE_SYSTEMTYPEID_FORMAT = "%s_SYSTEMTYPEID_%s";
	
	public static final String CACHE_CODE_FORMAT = "%s_CODE_%s";

	public static final String STANDARD_ROLE = "STANDARD_ROLE";

    @Override
    public String[] getSaveCacheKeys() {
        // Saving evicts both keys, the same ones updating evicts.
        return this.getUpdateCacheKeys();
    }

    /**
     * Two keys. One is the system-type list, the other is the lookup by code, such as
     * STANDARD_ROLE.
     */
    @Override
    public String[] getUpdateCacheKeys() {
        String[] cacheKeys = new String[2];
        // For example, system type s1 gives
        // "com.elnolin.eatery.system.bo.KindDic_SYSTEMTYPEID_s1".
        cacheKeys[0] = String.format(CACHE_SYSTEMTYPEID_FORMAT, this.getClass().getName(), this.getSystemTypeId());
        // For example, code STANDARD_ROLE gives
        // "com.elnolin.eatery.system.bo.KindDic_CODE_STANDARD_ROLE".
        cacheKeys[1] = String.format(CACHE_CODE_FORMAT, this.getClass().getName(), this.getCode());
        return cacheKeys;
    }


	@Override
	public String[] getMultiableFields() {
		// Only name is multi-language, and the entry must match a bean property.
		String[] multiableFields = new String[1];
		multiableFields[0] = "name";
		return multiableFields;
	}
}
