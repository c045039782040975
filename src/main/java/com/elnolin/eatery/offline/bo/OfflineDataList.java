/*
 * Concrete OFFLINEDATALIST record; all fields and accessors come from BaseOfflineDataList.
 */
package com.elnolin.eatery.offline.bo;

import com.elnolin.eatery.offline.bo.base.BaseOfflineDataList;

/**
 * 离线数据列表
 */
public class OfflineDataList extends BaseOfflineDataList {

    private static final long serialVersionUID = 1L;

}
