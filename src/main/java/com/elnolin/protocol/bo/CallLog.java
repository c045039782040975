/*
 * Concrete call log record; every field and column comes from BaseCallLog.
 */
package com.elnolin.protocol.bo;

import com.elnolin.protocol.bo.base.BaseCallLog;

/**
 * 调用日志
 */
public class CallLog extends BaseCallLog {
	private static final long serialVersionUID = 1L;
}
