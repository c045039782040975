/*
 * Concrete record that adds nothing to BaseOfflineInstance except its serialization version.
 */
package com.elnolin.eatery.offline.bo;

import com.elnolin.eatery.offline.bo.base.BaseOfflineInstance;

/**
 * 离线点菜与点菜记录的对应
 */
public class OfflineInstance extends BaseOfflineInstance {

    private static final long serialVersionUID = 1L;

}
