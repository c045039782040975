/*
 * DicSysItem is an item of a dictionary built on BaseDicSysItem. It adds a state, which starts at
 * 0, and an image path. Every cache key it returns for save or update starts with the class name
 * and the dic id, so changing one item evicts that dic's list and its per-value entries.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.core.ICachePublicClass;
import com.elnolin.core.IMultiLang;
import com.elnolin.core.ISystemType;
import com.elnolin.eatery.system.bo.base.BaseDicSysItem;

public class DicSysItem extends BaseDicSysItem implements ISystemType, ICachePublicClass,IMultiLang {

	private static final long serialVersionUID = 1L;

	public static final String CACHE_DICID_FORMAT = "%s_DICID_%s";

	public static final String CACHE_DICID_VAL_FORMAT = "%s_DICID_%s_VAL_%s";

	public static final String CACHE_DICID_NAME_FORMAT = "%s_DICID_%s_NAME_%s";

	/**
	 * Defaults to 0 when not set.
	 */
	private int state=0;
	
	private String imgPath;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
	
	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}


    @Override
    public String[] getSaveCacheKeys() {
        // Saving returns the same three keys as updating.
        return this.getUpdateCacheKeys();
    }

    /**
     * All three keys are scoped by dic id, so one change evicts the dic's list and the per-value
     * entries.
     */
    @Override
    public String[] getUpdateCacheKeys() {
        String[] cacheKeys = new String[3];
        // For example, dic id d1 gives "com.elnolin.eatery.system.bo.DicSysItem_DICID_d1".
        cacheKeys[0] = String.format(CACHE_DICID_FORMAT, this.getClass().getName(), this.getDicId());
        cacheKeys[1] = String.format(CACHE_DICID_VAL_FORMAT, this.getClass().getName(), this.getDicId(), this.getVal());
        // The NAME key is also filled from getVal(), so dic d1 and val 5 give
        // "com.elnolin.eatery.system.bo.DicSysItem_DICID_d1_NAME_5".
        cacheKeys[2] = String.format(CACHE_DICID_NAME_FORMAT, this.getClass().getName(), this.getDicId(), this.getVal());
        return cacheKeys;
    }

	@Override
	public String[] getMultiableFields() {
		// val is listed as multi-language and is also used in the cache keys above.
		String[] multiableFields = new String[2];
		multiableFields[0] = "name";
		multiableFields[1] = "val";
		return multiableFields;
	}

}
