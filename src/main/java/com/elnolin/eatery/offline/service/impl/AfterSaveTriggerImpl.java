/*
 * Persistence hooks that record saved business objects for offline sync and change notification.
 * afterSaveOrUpdate keeps one OfflineDataList row per table name and source id, inserting or
 * refreshing it. beforeUpdate and afterSave ask the ObjectChangedRegist singleton for the object's
 * change kind, which also queues a per-thread pending change, then write a DataChange row through
 * saveDataChange. afterSave also signals printing for PrintBill objects. Ids for new rows come
 * from a shared UUID generator.
 */
package com.elnolin.eatery.offline.service.impl;

import com.elnolin.bo.Base;
import com.elnolin.bo.BaseDiff;
import com.elnolin.bo.IChangeNotStore;
import com.elnolin.bo.IChangeObject;
import com.elnolin.core.MessagePlatform;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.id.UUIDGenerator;
import com.elnolin.eatery.offline.bo.OfflineDataList;
import com.elnolin.eatery.regist.OfflineClassRegist;
import com.elnolin.eatery.server.ITypeService;
import com.elnolin.eatery.server.dao.IAfterSaveTrigger;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.work.bo.DataChange;
import com.elnolin.eatery.work.bo.PrintBill;
import com.elnolin.protocol.ITableClassRegist;
import com.elnolin.query.QueryBuilder;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Configurable(dependencyCheck = true)
@Repository("afterSaveTrigger")
public class AfterSaveTriggerImpl extends AnnotationSqlMapClientDaoSupport implements IAfterSaveTrigger {

	private static final UUIDGenerator idGenerator = new UUIDGenerator();
	// 默认版本值
	private static final Integer defaultLastVer = 0;
	private ITableClassRegist tableClassRegist;
	private OfflineClassRegist offlineClassRegist;
	@Autowired(required = true)
	private ITypeService typeService;

	@Override
	public void afterSaveOrUpdate(Base bo) {
		// Returns without writing until an OfflineClassRegist is injected, and for classes it has
		// not registered or that map to no table.
		if(offlineClassRegist == null){
			return;
		}
		if (!offlineClassRegist.hasRegist(bo.getClass())) {
			return;
		}
		Class<? extends Base> clazz = bo.getClass();
		// 获取类映射到表的名字
		String tableName = tableClassRegist.getTableName(clazz);
		if (tableName == null) {
			return;
		}
		QueryBuilder queryBuilder = new QueryBuilder();
		queryBuilder.eq("TABLENAME", tableName);
		queryBuilder.eq("SOURCEID", bo.getId());
		// The lookup key is the table name plus the saved object's id, so repeated saves of one
		// object reuse a single row.
		Integer count = (Integer) this.getSqlMapClientTemplate().queryForObject(
				"OfflineDataList.countByQueryBuilder", queryBuilder);
		if (count > 0) {
			// 更新
			OfflineDataList offlineDataList = (OfflineDataList) this.getSqlMapClientTemplate()
					.queryForList("OfflineDataList.queryByQueryBuilder", queryBuilder).iterator().next();
			offlineDataList.setIsValid(bo.getIsValid());
			offlineDataList.setLastVer(bo.getLastVer());
			if (bo instanceof BaseDiff) {
				BaseDiff baseDiff = (BaseDiff) bo;
				offlineDataList.setEntityId(baseDiff.getEntityId());
			}
			this.getSqlMapClientTemplate().insert("OfflineDataList.updateByProtocol", offlineDataList);
		} else {
			// 插入
			OfflineDataList offlineDataList = new OfflineDataList();
			// Inserts get a new UUID id and the current user as operator; creation and operation
			// times come from two separate clock reads.
			offlineDataList.setId((String) this.getId());
			offlineDataList.setIsValid(bo.getIsValid());
			offlineDataList.setLastVer(bo.getLastVer());
			offlineDataList.setSourceId(bo.getId());
			offlineDataList.setTableName(tableName);
			if (bo instanceof BaseDiff) {
				BaseDiff baseDiff = (BaseDiff) bo;
				offlineDataList.setEntityId(baseDiff.getEntityId());
			}
			offlineDataList.setCreateTime(System.currentTimeMillis());
			offlineDataList.setOpTime(System.currentTimeMillis());
			offlineDataList.setOpUserId(Platform.getCurrentUser());
			this.getSqlMapClientTemplate().insert("OfflineDataList.insertExample", offlineDataList);
		}
	}


	public void beforeUpdate(Base bo) {
		// The statement name is built from the class's simple name, so an Order looks up
		// Order.selectByPrimaryKey to fetch the stored copy before delegating.
		String sqlStatementName = bo.getClass().getSimpleName();
		Base oldBo = (Base)getSqlMapClientTemplate().queryForObject(sqlStatementName + ".selectByPrimaryKey", bo.getId());
		this.beforeUpdate(bo, oldBo);
	}

	private Serializable getId() {
		return idGenerator.generate();
	}

	@Override
	public void beforeUpdate(Base bo, Base oldBo) {
		// 對象变更触发离线变更和及时业务变更
		if (bo instanceof BaseDiff) {
			String entityId = ((BaseDiff) bo).getEntityId();
			// 客户端不按实体区分数据变更
			if (!typeService.isServer()) {
				entityId = null;
			}
			// 执行触发动作
			Short dataKind = ObjectChangedRegist.getInstance().registerChange(entityId, bo.getClass());
			if (dataKind != null) {
				if (bo instanceof IChangeObject) {
					IChangeObject objectBo = (IChangeObject) bo;
					// An IChangeObject that reports no change against the stored copy writes no
					// DataChange row, though the pending change queued above remains. When there
					// is no old copy, the change is always recorded.
					if (oldBo != null && !objectBo.isChanged(oldBo)) {
						return;
					}
				}
				saveDataChange(dataKind, bo);
			}
		}
	}

	private void saveDataChange(Short dataKind, Base bo) {
		// Objects marked IChangeNotStore are never stored as change records.
		if (bo instanceof IChangeNotStore) {
			return;
		}
		DataChange dataChange = new DataChange();
		dataChange.setId((String) this.getId());
		dataChange.setIsValid(Base.TRUE);
		dataChange.setLastVer(defaultLastVer);
		dataChange.setSourceId(bo.getId());
		dataChange.setDataKind(dataKind);
		dataChange.setOpTime(System.currentTimeMillis());
		dataChange.setCreateTime(System.currentTimeMillis());
		dataChange.setUpdateTime(System.currentTimeMillis());
		// 区分实体的对象记录实体标识
		if (bo instanceof BaseDiff) {
			String entityId = ((BaseDiff) bo).getEntityId();
			dataChange.setEntityId(entityId);
		}
		// 插入变更记录
		this.getSqlMapClientTemplate().insert("DataChange.insertExample", dataChange);
	}

	@Override
	public void afterSave(Base bo) {
		// 对象变更触发离线变更和及时业务变更
		if (bo instanceof BaseDiff) {
			String entityId = ((BaseDiff) bo).getEntityId();
			// 客户端不按实体区分数据变更
			if (!typeService.isServer()) {
				entityId = null;
			}
			Short dataKind = ObjectChangedRegist.getInstance().registerChange(entityId, bo.getClass());
			if (dataKind != null) {
				saveDataChange(dataKind, bo);
			}
		}
		// 自动打印
		if (bo instanceof PrintBill) {
			// Runs for any PrintBill, independent of the BaseDiff branch above.
			MessagePlatform.needPrint();
		}
	}

	@Autowired
	public void setTableClassRegist(@Qualifier("tableClassRegist") ITableClassRegist tableClassRegist) {
		this.tableClassRegist = tableClassRegist;
	}

	@Autowired
	public void setOfflineClassRegist(OfflineClassRegist offlineClassRegist) {
		this.offlineClassRegist = offlineClassRegist;
	}
	
}
