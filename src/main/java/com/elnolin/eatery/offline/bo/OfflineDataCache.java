/*
 * Concrete offline data cache record that adds nothing beyond its base fields and the ISignKey
 * type.
 */
package com.elnolin.eatery.offline.bo;

import com.elnolin.bo.ISignKey;
import com.elnolin.eatery.offline.bo.base.BaseOfflineDataCache;

public class OfflineDataCache extends BaseOfflineDataCache implements ISignKey {
	private static final long serialVersionUID = 1L;
}
