/*
 * Declares two log-saving calls that take the same values and differ only in whether the source
 * entity list comes before or after the remark.
 */
package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.view.internal.bo.SourceEntity;

import java.util.List;

public abstract interface ILogDAO {
	public abstract void saveLog(Short logType, String entityId, String userId, String title,
								 String content, List<SourceEntity> sourceEntities, String remark);

	public abstract void saveLogWithEntities(Short logType, String entityId, String userId,
											 String title, String content, String remark, List<SourceEntity> sourceEntities);
}
