/*
 * Data change record entity with no members beyond those of its base class.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseDataChange;

/**
 * 数据变更记录
 */
public class DataChange extends BaseDataChange {

    private static final long serialVersionUID = 1L;

}
