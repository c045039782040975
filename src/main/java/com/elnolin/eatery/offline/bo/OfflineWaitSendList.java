/*
 * Concrete entity for the wait-send rows; all columns and accessors come from
 * BaseOfflineWaitSendList.
 */
package com.elnolin.eatery.offline.bo;

import com.elnolin.eatery.offline.bo.base.BaseOfflineWaitSendList;

/**
 * 待同步列表
 */
public class OfflineWaitSendList extends BaseOfflineWaitSendList {

    private static final long serialVersionUID = 1L;
}
