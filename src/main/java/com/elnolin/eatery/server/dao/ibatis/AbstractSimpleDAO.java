/*
 * Generic iBATIS data access keyed by class: every statement id is built as
 * "SimpleClassName.operation" and run through the Spring SqlMapClientTemplate. Before each write,
 * Base records are stamped with validity, version, times, entity and operator taken from Platform.
 * After each write, cache entries are evicted through the optional cache client. get reads through
 * the cache for ICacheIdClass types and fills it on a miss. Deletes are soft updates that set
 * isValid to FALSE. The paging methods write first, end and max bounds into the caller's
 * QueryBuilder, so a builder that is reused later still carries them.
 */
package com.elnolin.eatery.server.dao.ibatis;

import com.elnolin.bo.Base;
import com.elnolin.bo.BaseDiff;
import com.elnolin.bo.BaseEntity;
import com.elnolin.bo.IRegister;
import com.elnolin.bo.IServer;
import com.elnolin.bo.ISignKey;
import com.elnolin.core.ICacheClass;
import com.elnolin.core.ICacheClient;
import com.elnolin.core.ICacheIdClass;
import com.elnolin.core.ICachePublicClass;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.bo.Page;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.id.UUIDGenerator;
import com.elnolin.query.QueryBuilder;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class AbstractSimpleDAO extends AnnotationSqlMapClientDaoSupport {

	
	/**
	 * When no ICacheClient bean exists this stays null, and every cache step in get and clearCache
	 * is skipped.
	 */
	@Autowired(required = false)
	ICacheClient cacheClient;
	
	@Autowired(required = false)
	IMapService mapService;

	/**
	 * These are appended to a class's simple name by getFullName, so each mapped class needs these
	 * statements under a namespace equal to its simple name.
	 */
	public static final String GET = "selectByPrimaryKey";
	public static final String FIND = "findByExample";
	public static final String SAVE = "insertExample";
	public static final String UPDATE = "updateByExample";
	public static final String QUERY = "queryByQueryBuilder";
	public static final String COUNT = "countByQueryBuilder";

	private static final UUIDGenerator UUID_GENERATOR = new UUIDGenerator();

	private static final Integer DEFAULT_VERSION = 0;

	private static final String DELETE = "updateByExample";

	/**
	 * For example, a class com.a.Order with FIND gives "Order.findByExample". The package is
	 * dropped, so two classes with the same simple name share statement ids.
	 */
	protected String getFullName(final Class<?> clazz, final String name) {
		final StringBuilder sb = new StringBuilder();
		sb.append(clazz.getSimpleName()).append('.').append(name);
		return sb.toString();
	}

	public <T> List<T> find(final Class<T> clazz, final Object param) {
		return getSqlMapClientTemplate().queryForList(getFullName(clazz, FIND), param);
	}

	public <T> List<T> find(final String queryName, final Object param) {
		return getSqlMapClientTemplate().queryForList(queryName, param);
	}

	/**
	 * A null id returns null without any query. The cache key is the full class name, an
	 * underscore and the id, for example "com.a.Order_42". ICachePublicClass types use cache level
	 * 2 and all others level 1.
	 */
	public <T> T get(final Class<T> clazz, final Serializable id) {
		if (id == null) {
			return null;
		}
		Object obj = null;
		if (cacheClient != null && ICacheIdClass.class.isAssignableFrom(clazz)) {
			obj = cacheClient.get(String.format("%s_%s",clazz.getName(), id), this.queryCacheLevel(clazz));
		}
		if (obj == null) {
			// Runs on a cache miss or for types that are not cached. Only non-null results are
			// cached, so an absent row is queried again on every call.
			obj = getSqlMapClientTemplate().queryForObject(getFullName(clazz, GET), id);
			if (obj != null && cacheClient != null && ICacheIdClass.class.isAssignableFrom(clazz)) {
				// The expiry comes from the loaded object when its class is ICachePublicClass;
				// otherwise 0 is passed.
				cacheClient.set(String.format("%s_%s",clazz.getName(), id), ICachePublicClass.class.isAssignableFrom(clazz)?((ICachePublicClass)obj).getCacheExpireTime():0, obj, this.queryCacheLevel(clazz));
			}
		}
		
		return (T) obj;
	}

	/**
	 * Unlike save, this keeps the id the caller set and always applies process, including for
	 * IRegister objects.
	 */
	public <T> T saveWithId(final T object) {
		if (object instanceof IServer) {
			final IServer server = (IServer) object;
			server.setServer(Platform.getFileServer());
		}
		if (object instanceof Base) {
			final Base base = (Base) object;
			base.setIsValid(Base.TRUE);
			base.setLastVer(DEFAULT_VERSION);
			base.setCreateTime(System.currentTimeMillis());
			process(base);
		}

		// Eviction runs only after the insert returns, so a failing insert propagates its
		// exception and leaves the cache as it was.
		getSqlMapClientTemplate().insert(getFullName(object.getClass(), SAVE), object);
		this.clearCache(object, ICacheClass.CACHE_SAVE_TYPE);

		return object;
	}

	/**
	 * New Base records get a fresh UUID id unless they are ISignKey, and they start valid at
	 * version 0 with the current create time. IRegister records skip the entity and operator
	 * stamping done by process.
	 */
	public <T> T save(final T object) {
		if (object instanceof IServer) {
			final IServer server = (IServer) object;
			server.setServer(Platform.getFileServer());
		}
		if (object instanceof Base) {
			final Base base = (Base) object;
			if (!(base instanceof ISignKey)) {
				base.setId((String) getId());
			}
			base.setIsValid(Base.TRUE);
			base.setLastVer(DEFAULT_VERSION);
			base.setCreateTime(System.currentTimeMillis());
			if (!(base instanceof IRegister)) {
				process(base);
			}
		}

		getSqlMapClientTemplate().insert(getFullName(object.getClass(), SAVE), object);
		this.clearCache(object, ICacheClass.CACHE_SAVE_TYPE);
		return object;
	}

	/**
	 * Stamps the operation time. Copies the platform entity id onto BaseEntity or BaseDiff records
	 * only when one is set, and sets the current user as operator only when present. A null
	 * platform value leaves the field as it was.
	 */
	private void process(final Base base) {
		base.setOpTime(System.currentTimeMillis());
		if (Platform.getEntityId() != null) {
			if (base instanceof BaseEntity) {
				final BaseEntity baseEntity = (BaseEntity) base;
				baseEntity.setEntityId(Platform.getEntityId());
			}

			if (base instanceof BaseDiff) {
				final BaseDiff baseDiff = (BaseDiff) base;
				baseDiff.setEntityId(Platform.getEntityId());
			}
		}
		if (Platform.getCurrentUser() != null) {
			base.setOpUserId(Platform.getCurrentUser());
		}
	}

	public int update(final Object object) {
		if (object instanceof IServer) {
			final IServer server = (IServer) object;
			server.setServer(Platform.getFileServer());
		}
		if (object instanceof Base) {
			final Base base = (Base) object;
			process(base);
		}
		// Zero affected rows counts as failure and raises BizException before the cache is
		// touched. The in-memory version is raised only after a successful write, which keeps it
		// in step with the stored row.
		final int i = getSqlMapClientTemplate().update(getFullName(object.getClass(), UPDATE), object);
		if (i == 0) {
			throw new BizException("MULTI_000518");
		} else if (object instanceof Base) {
			final Base base = (Base) object;
			base.increaseVersion();
		}
		this.clearCache(object, ICacheClass.CACHE_UPDATE_TYPE);
		return i;
	}
	
	/**
	 * On update, the per-id entry of an ICacheIdClass object is removed. Saves leave that entry
	 * alone, because get never caches a missing row. After that, the object's own save or update
	 * key list is evicted, and a null list evicts nothing.
	 */
	private void clearCache(Object object, Integer clearType) {
		if (this.cacheClient != null) {
			
			if (ICacheClass.CACHE_UPDATE_TYPE.equals(clearType) && (object instanceof ICacheIdClass)) {
				this.cacheClient.delete(String.format("%s_%s",object.getClass().getName(), ((ICacheIdClass)object).getId()), this.queryCacheLevel(object));
			}
			
			if (object instanceof ICacheClass) {
				String[] keys = null;
				if (ICacheClass.CACHE_SAVE_TYPE.equals(clearType)) {
					keys = ((ICacheClass)object).getSaveCacheKeys();
				} else if (ICacheClass.CACHE_UPDATE_TYPE.equals(clearType)) {
					keys = ((ICacheClass)object).getUpdateCacheKeys();
				}
				
				if (keys != null) {
					for (String key : keys) {
						this.cacheClient.delete(key, this.queryCacheLevel(object));
					}
				}
			}
		}
	}

	public Serializable getId() {
		return UUID_GENERATOR.generate();
	}

	/**
	 * Soft delete: reloads the record (possibly from cache), marks it invalid with the caller's
	 * lastVer and a new operation time, and writes it with the update statement. A missing record
	 * returns quietly, while zero updated rows throws BizException.
	 */
	public <T> void delete(final Class<T> clazz, final String id, final Integer lastVer) {
		final Object object = get(clazz, id);
		if (object == null) {
			return;
		}
		if (object instanceof Base) {
			final Base base = (Base) object;
			base.setOpTime(System.currentTimeMillis());
			base.setLastVer(lastVer);
			base.setIsValid(Base.FALSE);
		}
		final int i = getSqlMapClientTemplate().update(getFullName(object.getClass(), UPDATE), object);
		if (i == 0) {
			throw new BizException("MULTI_000518");
		}
		this.clearCache(object, ICacheClass.CACHE_UPDATE_TYPE);
	}

	/**
	 * Counts first, then reads getFirstResult() only after page() has run, and sets inclusive
	 * bounds from it. If getFirstResult() is 20 and pageSize is 10, first becomes 21 and end
	 * becomes 30.
	 */
	public <T> Page<T> query(final Class<T> clazz, final QueryBuilder queryBuilder, final int pageNum, final int pageSize) {
		final Page<T> page = new Page<T>();
		page.setShowPage(pageNum);
		page.setPageSize(pageSize);
		final Integer count = (Integer) getSqlMapClientTemplate().queryForObject(getFullName(clazz, COUNT), queryBuilder);
		page.setRecordCount(count);
		page.page();
		queryBuilder.setFirst(page.getFirstResult() + 1);
		queryBuilder.setEnd(page.getFirstResult() + pageSize);
		queryBuilder.setMaxCount(pageSize);
		page.setRecords(getSqlMapClientTemplate().queryForList(getFullName(clazz, QUERY), queryBuilder));
		return page;
	}

	/**
	 * Clears any bounds left by an earlier paged call, so all matching rows come back.
	 */
	public <T> List<T> query(final Class<T> clazz, final QueryBuilder queryBuilder) {
		queryBuilder.setFirst(null);
		queryBuilder.setEnd(null);
		queryBuilder.setMaxCount(null);
		return getSqlMapClientTemplate().queryForList(getFullName(clazz, QUERY), queryBuilder);
	}

	public <T> int count(final Class<T> clazz, final QueryBuilder queryBuilder) {
		// Bounds are cleared here too, so the count covers every matching row.
		queryBuilder.setFirst(null);
		queryBuilder.setEnd(null);
		queryBuilder.setMaxCount(null);
		return (Integer) getSqlMapClientTemplate().queryForObject(getFullName(clazz, COUNT), queryBuilder);
	}

	public <T> List<T> queryForList(final Class<T> clazz, final QueryBuilder queryBuilder, int firstPosition, int maxResult) {
		// Non-positive arguments are raised to 1. Bounds are inclusive, so firstPosition 11 with
		// maxResult 10 gives first 11 and end 20.
		firstPosition = firstPosition > 0 ? firstPosition : 1;
		maxResult = maxResult > 0 ? maxResult : 1;
		queryBuilder.setFirst(firstPosition);
		queryBuilder.setEnd(firstPosition + maxResult - 1);
		return getSqlMapClientTemplate().queryForList(getFullName(clazz, QUERY), queryBuilder);
	}
	
	// public cache classes use cache level 2, all others level 1
	private <T> int queryCacheLevel(Class<T> clazz) {
		return ICachePublicClass.class.isAssignableFrom(clazz)? 2 : 1;
	}
	
	/**
	 * Applies the same level rule as the class-based overload, but to an instance, for use when
	 * evicting.
	 */
	private int queryCacheLevel(Object object) {
		return object instanceof ICachePublicClass? 2 : 1;
	}
}
