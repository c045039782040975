/*
 * Concrete record that adds nothing to BaseOfflineOrder except its serialization version.
 */
package com.elnolin.eatery.offline.bo;

import com.elnolin.eatery.offline.bo.base.BaseOfflineOrder;

/**
 * 离线点单与点单的对应
 */
public class OfflineOrder extends BaseOfflineOrder {

    private static final long serialVersionUID = 1L;

}
