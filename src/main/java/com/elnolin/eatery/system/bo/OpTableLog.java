/*
 * Deprecated table-change log record that adds nothing to BaseOpTableLog.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseOpTableLog;

/**
 * [变更表记录日志]
 * 
 * 
 */
@Deprecated
public class OpTableLog extends BaseOpTableLog {

	private static final long serialVersionUID = 1L;

}
