/*
 * Deprecated front-desk operation log type adding only a serialization version number.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseFrontOpLog;

/**
 * 前台操作日志
 */
@Deprecated
public class FrontOpLog extends BaseFrontOpLog {

    private static final long serialVersionUID = 1L;
}
