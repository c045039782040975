/*
 * Extends the base config item with a string value, a kind-config string and a list of its
 * options, and defines constants for config codes, shop-config flags and booking types. Every
 * cache key starts with the class name. Saving yields only the kind-config-id key, while updating
 * yields three keys: by system type and code, by code alone, and by kind-config id. The property
 * names name and memo are returned from getMultiableFields.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.core.ICachePublicClass;
import com.elnolin.core.IMultiLang;
import com.elnolin.core.ISystemType;
import com.elnolin.eatery.system.bo.base.BaseConfigItem;

import java.util.ArrayList;
import java.util.List;

public class ConfigItem extends BaseConfigItem implements ISystemType, ICachePublicClass, IMultiLang {

	private static final long serialVersionUID = 1L;

    public static final String CACHE_SYSTEMTYPEID_CODE_FORMAT = "%s_SYSTEMTYPEID_%s_CODE_%s";

	public static final String CACHE_CODE_FORMAT = "%s_CODE_%s";
	
	public static final String CACHE_KINDCONFIGID_FORMAT = "%s_KINDCONFIGID_%s";

	public static final String SHOP_LOCATION = "SHOP_LOCATION";

	private String val;

	/**
	 * Shop-config flags: 1 and 0 mean true and false, and -1 means both.
	 */
	public static final int ISSHOPCONFIG_TRUE = 1;
	
	public static final int ISSHOPCONFIG_FALSE = 0;
	
	public static final int ISSHOPCONFIG_BOTH = -1;
	
	/**
	 * Boxed Short values; the default book type has the same value as the single type, 1.
	 */
	public static final Short DEFAULT_BOOK_TYPE = 1;
	
	public static final Short BOOK_TYPE_SINGLE = 1;
	
	public static final Short BOOK_TYPE_MULTI = 2;
	
	public static final String CONFIGITEM_COFIG_EMENU_COVER="EMENU_COVER";
	
	public static final String CONFIGITEM_COFIG_EMENU_BG = "EMENU_BG";
	
	public static final String EMENU_NUMFORMAT= "EMENU_NUMFORMAT";
	
	public static final String EMENU_RESOLUTION= "EMENU_RESOLUTION";
	
	public static final String EMENU_EXPIRE= "EMENU_EXPIRE";
	
	public static final String BOOK_TYPE = "BOOK_TYPE";

	public static final String LINKMAN_LIMIT = "LINKMAN_LIMIT";
	
	public static final String USER_COUNT = "USER_COUNT";

	/**
	 * The constant is named LANGUAGE but its string is DEFAULT_LANGUAGE, so search for either name
	 * when tracing its use.
	 */
	public static final String LANGUAGE = "DEFAULT_LANGUAGE";

	public static final String RESERVE_PRE_DATE = "RESERVE_PRE_DATE";
	
	// 淘宝商家会员ID
	public static final String CONFIGITEM_TAOBAO_ACCOUNT = "TAOBAO_ACCOUNT";

	public static final String CONFIGITEM_ONLINEPAY_RATIO = "ONLINEPAY_RATIO";
	
	public static final String CONFIGITEM_ONLINEPAY_RATIOMODE = "ONLINEPAY_RATIOMODE";
	
	public static final String CONFIGITEM_ONLINEPAY_ENABLE = "ONLINEPAY_ENABLE";
	
	public static final String CONFIGITEM_ACCOUNT_TYPE = "ACCOUNT_TYPE";
	
	public static final String CONFIGITEM_ONLINEPAY_MSG = "ONLINEPAY_MSG";

	public static final String SERVICEFEE_CONFIG = "SERVICEFEE_CONFIG";
	
	public static final String SYS_CONFIG = "SYS_CONFIG";
	
	public static final String ZERO_CONFIG = "ZERO_CONFIG";
	
	public static final String CASHMENU_CONFIG = "CASHMENU_CONFIG";
	
	public static final String IS_IMPORT_DATA = "IS_IMPORT_DATA";

    public static final String CASH_DEVICE = "CASH_DEVICE";

	/**
	 * 时区配置
	 */
	public static final String TIME_ZONE = "TIME_ZONE";
	
	
	public List<ConfigItemOption> getConfigItemOptions() {
		return configItemOptions;
	}

	public void setConfigItemOptions(List<ConfigItemOption> configItemOptions) {
		this.configItemOptions = configItemOptions;
	}

	/**
	 * Starts as an empty list, so the getter returns a non-null list unless setConfigItemOptions
	 * is given null. The initializer runs at construction even though the field is declared below
	 * its accessors.
	 */
	private List<ConfigItemOption> configItemOptions = new ArrayList<ConfigItemOption>();

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

	private String kindConfig;
	
	

	public String getKindConfig() {
		return kindConfig;
	}

	public void setKindConfig(String kindConfig) {
		this.kindConfig = kindConfig;
	}

	@Override
	public String[] getSaveCacheKeys() {
		// Save produces only the kind-config-id key, one entry against the three produced on
		// update.
		String[] cacheKeys= new String[1];
		cacheKeys[0] = String.format(CACHE_KINDCONFIGID_FORMAT, this.getClass().getName(), this.getKindConfigId());
		return cacheKeys;
	}

	@Override
	public String[] getUpdateCacheKeys() {
		String[] cacheKeys= new String[3];
		// For example, system type s1 and code BOOK_TYPE give
		// "com.elnolin.eatery.system.bo.ConfigItem_SYSTEMTYPEID_s1_CODE_BOOK_TYPE".
		cacheKeys[0] = String.format(CACHE_SYSTEMTYPEID_CODE_FORMAT, this.getClass().getName(),this.getSystemTypeId(), this.getCode());
		// For code BOOK_TYPE this gives com.elnolin.eatery.system.bo.ConfigItem_CODE_BOOK_TYPE, a
		// key that leaves out the system type.
		cacheKeys[1] = String.format(CACHE_CODE_FORMAT, this.getClass().getName(), this.getCode());
		// For kind-config id k1 this gives
		// com.elnolin.eatery.system.bo.ConfigItem_KINDCONFIGID_k1, the same key that
		// getSaveCacheKeys builds.
		cacheKeys[2] = String.format(CACHE_KINDCONFIGID_FORMAT, this.getClass().getName(), this.getKindConfigId());
		return cacheKeys;
	}

	@Override
	public String[] getMultiableFields() {
		// A new array is built on each call, so a caller that changes it affects no other caller.
		String[] multiableFields = new String[2];
		multiableFields[0] = "name";
		multiableFields[1] = "memo";
		return multiableFields;
	}
}
