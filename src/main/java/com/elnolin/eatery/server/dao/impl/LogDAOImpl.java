/*
 * Writes operation log entries as OpInfo rows through the injected IBaseDAO: one row for the main
 * object, then one per source entity. All the rows share the same kind, action, values and
 * operator. The kind is derived from the action code before any row is written.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.ILogDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.system.bo.OpInfo;
import com.elnolin.eatery.view.internal.bo.SourceEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 操作流水({@link OpInfo})。每次操作记一条，涉及的每个对象另记一条
 */
@Repository
public class LogDAOImpl extends AnnotationSqlMapClientDaoSupport implements ILogDAO {

	/**
	 * Set through the autowired setter; every log row is saved through it.
	 */
	private IBaseDAO baseDAO;

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * @param logType 操作，{@link OpInfo}的ACTION_*，十位数为操作种类
	 * @param entityId 操作的对象ID
	 * @param userId 原值
	 * @param title 新值
	 * @param content 备注
	 * @param sourceEntities 涉及的对象
	 * @param remark 操作员ID
	 */
	@Override
	public void saveLog(Short logType, String entityId, String userId, String title, String content,
	                    List<SourceEntity> sourceEntities, String remark) {
		Short kind = getKind(logType);
		save(kind, logType, entityId, userId, title, content, remark);
		// A null list writes only the main row. Each source row takes the source's id and content
		// but keeps the userId, title and remark from the call.
		if (sourceEntities != null) {
			for (SourceEntity sourceEntity : sourceEntities) {
				save(kind, logType, sourceEntity.getSourceId(), userId, title, sourceEntity.getContent(), remark);
			}
		}
	}

	@Override
	public void saveLogWithEntities(Short logType, String entityId, String userId, String title, String content,
	                                String remark, List<SourceEntity> sourceEntities) {
		// Only reorders the arguments and passes them to saveLog.
		saveLog(logType, entityId, userId, title, content, sourceEntities, remark);
	}

	private void save(Short kind, Short action, String sourceId, String oldValue, String newValue, String memo,
	                  String operatorId) {
		OpInfo opInfo = new OpInfo();
		opInfo.setKind(kind);
		opInfo.setAction(action);
		opInfo.setSourceId(sourceId);
		opInfo.setOldValue(oldValue);
		opInfo.setNewValue(newValue);
		opInfo.setMemo(memo);
		opInfo.setOpUserId(operatorId);
		baseDAO.save(opInfo);
	}

	/**
	 * 操作编码的十位数即操作种类，其他为未知种类
	 */
	private static Short getKind(Short action) {
		if (action != null) {
			// Integer division drops the units digit, so action 23 gives 2. A result outside
			// KIND_INSTANCE..KIND_RATIO, or a null action, maps to KIND_UNKNOWN.
			int kind = action / 10;
			if (kind >= OpInfo.KIND_INSTANCE && kind <= OpInfo.KIND_RATIO) {
				return (short) kind;
			}
		}
		return OpInfo.KIND_UNKNOWN;
	}
}
