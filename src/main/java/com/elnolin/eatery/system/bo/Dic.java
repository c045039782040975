/*
 * Dic is a dictionary business object built on BaseDic. It adds code constants for dictionary
 * kinds and a kindDic string, and it implements the cache and multi-language contracts.
 * getUpdateCacheKeys builds the keys from the class name, the system type id, the code and the
 * kind dic id, and saving reuses those keys. getMultiableFields names the bean properties that
 * carry per-language text.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.core.ICachePublicClass;
import com.elnolin.core.IMultiLang;
import com.elnolin.core.ISystemType;
import com.elnolin.eatery.system.bo.base.BaseDic;

public class Dic extends BaseDic implements ISystemType, ICachePublicClass,IMultiLang {

	private static final long serialVersionUID = 1L;

    /**
     * The arguments are filled in this order: class name, system type id, code. The class-name
     * prefix keeps these keys apart from ConfigItem keys that use the same pattern.
     */
    public static final String CACHE_SYSTEMTYPEID_CODE_FORMAT = "%s_SYSTEMTYPEID_%s_CODE_%s";

	public static final String CACHE_KINDDICID_FORMAT = "%s_KINDDICID_%s";
	
	public static final String TC_REASON = "TC_REASON";
	
	public static final String CZ_REASON = "CZ_REASON";

    public static final String RATIO_REASON = "RATIO_REASON";
    
    //提现账户
    public static final String ACCOUNT_REASON = "ACCOUNT_REASON";

	public static final String SERVICE_CUSTOMER = "SERVICE_CUSTOMER";

    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
	
	public static final String ACCOUNT_URL="ACCOUNT_URL";

	public static final String PER_SPEND = "PER_SPEND";

	public static final String FEATURE_SERVICE = "FEATURE_SERVICE";

	public static final String MAIN_BUSINESS = "MAIN_BUSINESS";

	public static final String FOOD_STYLE = "FOOD_STYLE";
	
	public static final String CARD_STYLE = "CARD_STYLE";
	
	/**
	 * The cache keys use getKindDicId from the base class, not this field.
	 */
	private String kindDic;

	public String getKindDic() {
		return kindDic;
	}

	public void setKindDic(String kindDic) {
		this.kindDic = kindDic;
	}

    @Override
    public String[] getSaveCacheKeys() {
        // Saving evicts the same two keys as updating.
        return this.getUpdateCacheKeys();
    }

    /**
     * Two keys. One is for lookups by system type and code, the other for the list under this
     * dic's kind dic.
     */
    @Override
    public String[] getUpdateCacheKeys() {
        String[] cacheKeys = new String[2];
        // For example, system type s1 and code FOOD_STYLE give
        // "com.elnolin.eatery.system.bo.Dic_SYSTEMTYPEID_s1_CODE_FOOD_STYLE".
        cacheKeys[0] = String.format(CACHE_SYSTEMTYPEID_CODE_FORMAT, this.getClass().getName(), this.getSystemTypeId(), this.getCode());
        // A null kind dic id is formatted as the text "null" inside the key.
        cacheKeys[1] = String.format(CACHE_KINDDICID_FORMAT, this.getClass().getName(), this.getKindDicId());
        return cacheKeys;
    }

	/**
	 * Three fields carry per-language values. The names must match bean properties.
	 */
	@Override
	public String[] getMultiableFields() {
		// The array length must equal the number of names filled in below.
		String[] multiableFields = new String[3];
		multiableFields[0] = "name";
		multiableFields[1] = "itemName";
		multiableFields[2] = "valueName";
		return multiableFields;
	}
}
