/*
 * Generic iBatis data-access base that every entity DAO extends: it reads rows through an optional
 * cache and writes them with statements named "<SimpleClassName>.<suffix>". Each save or update
 * stamps Base objects (validity, version, ids, times, operator, owner type), runs the statement,
 * then calls insertSyncRecord to queue rows for the send, ZM and card sync tables, and finally
 * clearCache to drop stale cache keys. Updates and deletes throw MULTI_000518 when no row matches;
 * otherwise they raise the in-memory version before the sync records copy it. The paging helpers
 * overwrite the first, end and max-count bounds on the QueryBuilder they are given.
 */
package com.elnolin.eatery.server.dao.ibatis;

import com.elnolin.bo.Base;
import com.elnolin.bo.BaseDiff;
import com.elnolin.bo.BaseEntity;
import com.elnolin.bo.BaseSyncShop;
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
import com.elnolin.eatery.server.ITypeService;
import com.elnolin.eatery.server.dao.IAbstractDAO;
import com.elnolin.eatery.server.dao.IAfterSaveTrigger;
import com.elnolin.eatery.server.dao.IBeforeSaveTrigger;
import com.elnolin.eatery.utils.ProtocolUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.protocol.ITableClassRegist;
import com.elnolin.protocol.bo.WaitSendRecord2;
import com.elnolin.protocol.bo.WaitWriteRecord2;
import com.elnolin.protocol.bo.ZMWaitSendRecord2;
import com.elnolin.query.QueryBuilder;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 基础DAO
 * 
 */
public abstract class AbstractDAOImpl extends AnnotationSqlMapClientDaoSupport implements IAbstractDAO {
    /**
     * Optional client. When it is absent, get always goes to the database and clearCache does
     * nothing.
     */
    @Autowired(required = false)
    ICacheClient cacheClient;
    /**
     * Used only to fetch the localized text of MULTI_003208 when the owner-type check in update or
     * delete fails.
     */
    @Autowired(required = true)
    IMapService mapService;
    
    /**
     * The statement suffixes below are joined to the entity's simple class name by getFullName, so
     * each mapped entity's SQL map must declare an id with that suffix.
     */
    public static final String GET = "selectByPrimaryKey";

    public static final String FIND = "findByExample";

    public static final String SAVE = "insertExample";

    public static final String UPDATE = "updateByExample";

    public static final String QUERY = "queryByQueryBuilder";

    public static final String COUNT = "countByQueryBuilder";

    /**
     * A single static generator supplies the ids of new entities and of every queued sync record.
     */
    private static final UUIDGenerator UUID_GENERATOR = new UUIDGenerator();

    /**
     * Every insert path resets lastVer to this value. Updates and deletes raise it only after the
     * statement affects at least one row.
     */
    private static final Integer DEFAULT_VERSION = 0;

    /**
     * Delete reuses the update statement. Rows are soft-deleted by writing isValid = FALSE, not
     * removed.
     */
    private static final String DELETE = "updateByExample";

    /**
     * Decides per class which sync queues get a record and under which table name. A null table
     * name skips that queue.
     */
    private ITableClassRegist tableClassRegist;

    /**
     * isServer() selects between server and client behaviour in the sync queues and in
     * checkEntityIdValid.
     */
    protected ITypeService typeService;

    /**
     * Optional hooks: beforeUpdate runs before update statements, afterSaveOrUpdate runs inside
     * insertSyncRecord, and afterSave runs after inserts. Each call is skipped when no bean is
     * present.
     */
    private IAfterSaveTrigger afterSaveTrigger;

    /**
     * Optional. It is consulted only by insertWaitRecord, to veto the card queue record.
     */
    private IBeforeSaveTrigger beforeSaveTrigger;

    @Autowired(required = false)
    public void setAfterSaveTrigger(IAfterSaveTrigger afterSaveTrigger) {
        this.afterSaveTrigger = afterSaveTrigger;
    }

    @Autowired(required = false)
    public void setBeforeSaveTrigger(IBeforeSaveTrigger beforeSaveTrigger) {
        this.beforeSaveTrigger = beforeSaveTrigger;
    }

    @Autowired(required = true)
    public void setTypeService(ITypeService typeService) {
        this.typeService = typeService;
    }

    /**
     * The qualifier picks the bean named tableClassRegist when several ITableClassRegist beans
     * exist.
     */
    @Autowired(required = true)
    public void setTableClassRegist(@Qualifier("tableClassRegist") ITableClassRegist tableClassRegist) {
        this.tableClassRegist = tableClassRegist;
    }
    
    
    
    
    /**
     * Statements are looked up by the entity's simple class name without its package, e.g.
     * Shop.class with GET gives "Shop.selectByPrimaryKey".
     */
    protected String getFullName(Class<?> clazz, String name) {
        StringBuilder sb = new StringBuilder();
        sb.append(clazz.getSimpleName()).append('.').append(name);
        return sb.toString();
    }

    /**
     * Runs the entity's findByExample statement with param as the example object.
     */
    @Override
    public <T> List<T> find(Class<T> clazz, Object param) {
        return this.getSqlMapClientTemplate().queryForList(this.getFullName(clazz, FIND), param);
    }

    /**
     * Here queryName is the full statement id and is used as given, without a class-name prefix.
     */
    @Override
    public <T> List<T> find(String queryName, Object param) {
        return this.getSqlMapClientTemplate().queryForList(queryName, param);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(Class<T> clazz, Serializable id) {
        // A null id returns null before touching the cache or the database.
        if (id == null) {
            return null;
        }
        // The cache key is the fully qualified class name, an underscore and the id; for example,
        // a class com.x.Shop with id a1 gives "com.x.Shop_a1". Only ICacheIdClass types read or
        // write the cache.
        Object obj = null;
        //读缓存
        if (cacheClient != null && ICacheIdClass.class.isAssignableFrom(clazz)) {
            obj = cacheClient.get(String.format("%s_%s", clazz.getName(), id), queryCacheLevel(clazz));
        }

        if (obj == null) {
            // Reached on a cache miss or for types that are not cacheable. A null result is not
            // cached, so repeated lookups of a missing id always reach the database.
            obj = this.getSqlMapClientTemplate().queryForObject(this.getFullName(clazz, GET), id);
            if (obj != null) {
                //写缓存
                if (cacheClient != null && ICacheIdClass.class.isAssignableFrom(clazz)) {
                    // Public-cache types supply their own expiry; others are stored with expiry 0.
                    cacheClient.set(String.format("%s_%s", clazz.getName(), id),
                            ICachePublicClass.class.isAssignableFrom(clazz) ? ((ICachePublicClass) obj).getCacheExpireTime()
                                    : 0, obj, queryCacheLevel(clazz));

                }
            }
        }
        return (T) obj;
    }

    @Override
    public <T> T saveWithId(T object) {
        // Unlike save, this keeps whatever id the caller set, and it runs process even for
        // IRegister objects.
        if (object instanceof IServer) {
            IServer server = (IServer) object;
            server.setServer(Platform.getFileServer());
        }
        
        if (object instanceof Base) {
            Base base = (Base) object;
            base.setIsValid(Base.TRUE);
            base.setLastVer(AbstractDAOImpl.DEFAULT_VERSION);
            base.setCreateTime(System.currentTimeMillis());
            this.process(base);

            processOwnerType(object);
        }

        this.getSqlMapClientTemplate().insert(this.getFullName(object.getClass(), SAVE), object);

        insertSyncRecord(object);

        if (object instanceof Base) {
            if (this.afterSaveTrigger != null) {
                Base baseObject = (Base) object;
                this.afterSaveTrigger.afterSave(baseObject);
            }
        }

        this.clearCache(object, ICacheClass.CACHE_SAVE_TYPE);

        return object;
    }

    /**
     * A lighter insert: it sets no file server, create time, operator, entity id or owner type.
     * Any Base that is not an ISignKey gets a new UUID; an ISignKey keeps its id, even a null one.
     */
    @Override
    public <T> T saveExist(T object) {
        if (object instanceof Base) {
            Base base = (Base) object;
            base.setIsValid(Base.TRUE);
            base.setLastVer(AbstractDAOImpl.DEFAULT_VERSION);
            if (!(base instanceof ISignKey)) {
                base.setId((String) this.getId());
            }
        }

        this.getSqlMapClientTemplate().insert(this.getFullName(object.getClass(), SAVE), object);

        insertSyncRecord(object);

        if (object instanceof Base) {
            if (this.afterSaveTrigger != null) {
                Base baseObject = (Base) object;
                this.afterSaveTrigger.afterSave(baseObject);
            }
        }

        this.clearCache(object, ICacheClass.CACHE_SAVE_TYPE);

        return object;
    }
    
    /**
     * Runs only the update statement plus the before-update trigger, version bump, sync queueing
     * and cache clearing. It stamps no op time or operator and checks neither entity id nor owner
     * type.
     */
    @Override
    public <T> int updateSimple(T object) {
    	      
        if (object instanceof Base) {
            if (this.afterSaveTrigger != null) {
                Base baseObject = (Base) object;
                this.afterSaveTrigger.beforeUpdate(baseObject);
            }
        }

        int i = this.getSqlMapClientTemplate().update(this.getFullName(object.getClass(), UPDATE), object);

        // Zero affected rows raises MULTI_000518, so callers never get 0 back. The version is
        // bumped in memory only after a successful update.
        if (i == 0) {
            throw new BizException("MULTI_000518");
        } else {
            if (object instanceof Base) {
                Base base = (Base) object;
                base.increaseVersion();
            }
        }
        // This runs after increaseVersion, so queued sync records carry the incremented lastVer.
        insertSyncRecord(object);

        this.clearCache(object, ICacheClass.CACHE_UPDATE_TYPE);

        return i;
    }
    

    /**
     * Like save, but op time and operator come from processWithoutModify, so no entity id or owner
     * type is written. An ISignKey keeps its id even when it is null, unlike save, which fills a
     * null one.
     */
    @Override
    public <T> T saveWithoutModify(T object) {
        if (object instanceof IServer) {
            IServer server = (IServer) object;
            server.setServer(Platform.getFileServer());
        }
        if (object instanceof Base) {
            Base base = (Base) object;
            if (!(base instanceof ISignKey)) {
                base.setId((String) this.getId());
            }
            base.setIsValid(Base.TRUE);
            base.setLastVer(AbstractDAOImpl.DEFAULT_VERSION);
            base.setCreateTime(System.currentTimeMillis());
            if (!(base instanceof IRegister)) {
                this.processWithoutModify(base);
            }
        }

        this.getSqlMapClientTemplate().insert(this.getFullName(object.getClass(), SAVE), object);

        insertSyncRecord(object);

        if (object instanceof Base) {
            if (this.afterSaveTrigger != null) {
                Base baseObject = (Base) object;
                this.afterSaveTrigger.afterSave(baseObject);
            }
        }

        this.clearCache(object, ICacheClass.CACHE_SAVE_TYPE);

        return object;
    }

    /**
     * Same sequence as updateNoLimit but without checkEntityIdValid, so a server can update rows
     * of another entity through it.
     */
    @Override
    public <T> int updateWithoutModify(T object) {
        if (object instanceof IServer) {
            IServer server = (IServer) object;
            server.setServer(Platform.getFileServer());
        }
        if (object instanceof Base) {
            Base base = (Base) object;
            this.processWithoutModify(base);
        }
        if (object instanceof Base) {
            if (this.afterSaveTrigger != null) {
                Base baseObject = (Base) object;
                this.afterSaveTrigger.beforeUpdate(baseObject);
            }
        }

        int i = this.getSqlMapClientTemplate().update(this.getFullName(object.getClass(), UPDATE), object);

        if (i == 0) {
            throw new BizException("MULTI_000518");
        } else {
            if (object instanceof Base) {
                Base base = (Base) object;
                base.increaseVersion();
            }
        }
        insertSyncRecord(object);

        this.clearCache(object, ICacheClass.CACHE_UPDATE_TYPE);

        return i;
    }

    @Override
    public <T> T save(T object) {
        // IServer objects are stamped with the platform file server before the insert.
        if (object instanceof IServer) {
            IServer server = (IServer) object;
            server.setServer(Platform.getFileServer());
        }
        if (object instanceof Base) {
            Base base = (Base) object;
            // ISignKey objects keep their own key when they have one. Every other Base gets a new UUID.
            if (!(base instanceof ISignKey) || base.getId() == null) {
                base.setId((String) this.getId());
            }
            base.setIsValid(Base.TRUE);
            base.setLastVer(AbstractDAOImpl.DEFAULT_VERSION);
            base.setCreateTime(System.currentTimeMillis());
            // IRegister objects are not stamped with op time, operator or entity id.
            if (!(base instanceof IRegister)) {
                this.process(base);
            }
            this.processOwnerType(object);
        }

        // The insert follows the stamping so the row holds the generated id. The sync records
        // below reference base.getId().
        this.getSqlMapClientTemplate().insert(this.getFullName(object.getClass(), SAVE), object);

        insertSyncRecord(object);

        if (object instanceof Base) {
            if (this.afterSaveTrigger != null) {
                Base baseObject = (Base) object;
                this.afterSaveTrigger.afterSave(baseObject);
            }
        }

        this.clearCache(object, ICacheClass.CACHE_SAVE_TYPE);

        return object;
    }

    /**
     * Stamps the platform type as owner, which lets later update and delete calls on the same
     * platform pass their owner-type check.
     */
    public <T> void processOwnerType(T object) {
        if (object instanceof BaseSyncShop) {
            BaseSyncShop baseSyncShop = (BaseSyncShop) object;
            baseSyncShop.setOwnerType(Platform.getPlatformType());
        }
    }

    /**
     * The entity id is written only when the platform has one. The operator is overwritten
     * whenever the current user is non-null, even if blank.
     */
    private void process(Base base) {
        // The op time is always refreshed. For example, a BaseEntity saved while the platform has
        // no entity id keeps whatever entityId it already had.
        base.setOpTime(System.currentTimeMillis());
        if (Platform.getEntityId() != null) {
            if (base instanceof BaseEntity) {
                BaseEntity baseEntity = (BaseEntity) base;
                baseEntity.setEntityId(Platform.getEntityId());
            }
            if (base instanceof BaseDiff) {
                BaseDiff baseDiff = (BaseDiff) base;
                baseDiff.setEntityId(Platform.getEntityId());
            }
        }
        if (Platform.getCurrentUser() != null) {
            base.setOpUserId(Platform.getCurrentUser());
        }
    }

    /**
     * Unlike process, this never touches the entity id, so updates cannot move a row to another
     * entity.
     */
    private void processWithoutModify(Base base) {
        base.setOpTime(System.currentTimeMillis());
        // A blank current user leaves the existing opUserId untouched.
        if (StringUtils.isNotBlank(Platform.getCurrentUser())) {
            base.setOpUserId(Platform.getCurrentUser());
        }
    }

    

    /**
     * Only BaseSyncShop objects are checked. A null owner type is treated as shop-owned; if it
     * then differs from the platform type, the update is refused before anything is stamped.
     */
    @Override
    public int update(Object object){
        if(object instanceof BaseSyncShop){
            BaseSyncShop baseSyncShop = (BaseSyncShop)object;
            if(baseSyncShop.getOwnerType() == null){
                baseSyncShop.setOwnerType(BaseSyncShop.OWNERTYPE_SHOP);
            }
            
            if(!Platform.getPlatformType().equals(baseSyncShop.getOwnerType())){
                // The MULTI_003208 text is used as a format string with the owner-type message key
                // as its argument; for example, a brand-owned row on another platform passes
                // "MULTI_003210".
                throw new BizException(String.format(new String(this.mapService.getSourceValue("MULTI_003208", Platform.getCurrentLanguage(), Platform.getCurrentShopKind(),Platform.getEntityId())),this.getOwnerType(baseSyncShop.getOwnerType())));
            }
        }

        // Objects without an owner type, and objects whose owner type matches the platform,
        // continue through the unrestricted update path.
        return updateNoLimit(object);
    }
    
    /**
     * Skips the owner-type check of update, but on a server the entity-id check still applies.
     */
    @Override
    public int updateNoLimit(Object object) {
        if (object instanceof IServer) {
            IServer server = (IServer) object;
            server.setServer(Platform.getFileServer());
        }
        // The entity check runs before any stamping, so a refused object is left unmodified.
        checkEntityIdValid(object);
        if (object instanceof Base) {
            Base base = (Base) object;
            this.processWithoutModify(base);
        }
        // The before-update trigger sees the object after op time and operator are set but before
        // the statement runs.
        if (object instanceof Base) {
            if (this.afterSaveTrigger != null) {
                Base baseObject = (Base) object;
                this.afterSaveTrigger.beforeUpdate(baseObject);
            }
        }

        int i = this.getSqlMapClientTemplate().update(this.getFullName(object.getClass(), UPDATE), object);

        // The version is raised only on success, so a failed update leaves lastVer as the caller
        // sent it.
        if (i == 0) {
            throw new BizException("MULTI_000518");
        } else {
            if (object instanceof Base) {
                Base base = (Base) object;
                base.increaseVersion();
            }
        }
        // The sync records copy the incremented lastVer.
        insertSyncRecord(object);

        // Update type clearing removes the id-keyed entry, so the next get reloads the row.
        this.clearCache(object, ICacheClass.CACHE_UPDATE_TYPE);

        return i;
    }

    private void checkEntityIdValid(Object object) {
        // Only on the server, the object's entity id must equal the current platform entity id, or
        // MULTI_001163 is thrown; a BaseDiff without an entity id passes.
        if (this.typeService.isServer()) {
            if (object instanceof BaseEntity) {
                if (!((BaseEntity) object).getEntityId().equals(Platform.getEntityId())) {
                    throw new BizException("MULTI_001163");
                }
            } else if (object instanceof BaseDiff) {
                if (!StringUtil.isEmpty(((BaseDiff) object).getEntityId())
                        && !((BaseDiff) object).getEntityId().equals(Platform.getEntityId())) {
                    throw new BizException("MULTI_001163");
                }
            }

        }
    }
    
    /**
     * Maps owner type to a message key: null gives MULTI_000362, shop gives MULTI_003209, brand
     * gives MULTI_003210, and any other value gives MULTI_003211.
     */
    private String getOwnerType(Integer type) {
    	if (type == null)
            return "MULTI_000362";
        return type.equals(BaseSyncShop.OWNERTYPE_SHOP) ? "MULTI_003209" : type.equals(BaseSyncShop.OWNERTYPE_BRAND) ? "MULTI_003210" : "MULTI_003211"; 
    }

    /**
     * Returns a fresh UUID on each call. Callers cast it to String for ids.
     */
    private Serializable getId() {
        return UUID_GENERATOR.generate();
    }

    /**
     * Order is the afterSaveOrUpdate trigger, then the send, ZM and card queues, then
     * ProtocolUtils.refresh. Objects that are not Base queue nothing and skip the refresh.
     */
    protected void insertSyncRecord(Object instance) {
        // Objects that are not Base pass through silently, so non-Base DAOs can share the write
        // methods.
        if (instance instanceof Base) {
        	Base base = (Base) instance;
            if (this.afterSaveTrigger != null) {
                this.afterSaveTrigger.afterSaveOrUpdate(base);
            }
            // Each queue method applies its own server or client and permission filters, so any
            // number of the three records may be written for one object.
            this.insertSendRecord(base);
            this.insertZMSendRecord(base);
            this.insertWaitRecord(base);
            
            ProtocolUtils.refresh();
        }
    }

    /**
     * The argument is cast to Base without a check, so a caller must pass a Base. Records are
     * queued only on a server, for classes permitted to the ZM server that also have a ZM table
     * name.
     */
    public void insertZMSendRecord(Object instance) {
    	if (logger.isDebugEnabled()) {
    		logger.debug("insertZMSendRecord(T) - start");
    	}
    	
        Base base = (Base) instance;
        
        if (this.typeService.isServer() && this.tableClassRegist.hasPermissionToZMServer(base.getClass())) {
            String tableName = this.tableClassRegist.getZMTableName(base.getClass());
            if (tableName == null) {
            	if (logger.isDebugEnabled()) {
            		logger.debug("insertZMSendRecord(T) - end");
            	}
            	
                return;
            }
            // Each record gets its own UUID and points back to the source row through sourceId.
            // Unlike the card record, it does not set isValid.
            ZMWaitSendRecord2 zmWaitSendRecord2 = new ZMWaitSendRecord2();
            zmWaitSendRecord2.setId((String) this.getId());
            zmWaitSendRecord2.setSourceId(base.getId());
            // A BaseDiff with a non-empty entity id targets that entity. Anything else targets the
            // current platform entity.
            if (instance instanceof BaseDiff && !StringUtil.isEmpty(((BaseDiff) instance).getEntityId())) {
                zmWaitSendRecord2.setTargetId(((BaseDiff) instance).getEntityId());
            } else {
                zmWaitSendRecord2.setTargetId(Platform.getEntityId());
            }
            zmWaitSendRecord2.setName(tableName);
            // The lastVer is read after any version bump, so the receiver can order the changes it
            // gets for the same source row.
            zmWaitSendRecord2.setLastVer(base.getLastVer());
            this.getSqlMapClientTemplate().insert(this.getFullName(ZMWaitSendRecord2.class, SAVE), zmWaitSendRecord2);
        }
        
        if (logger.isDebugEnabled()) {
    		logger.debug("insertZMSendRecord(T) - end");
    	}
    }

    /**
     * Server-only queue for classes permitted to the card table. The argument must be a Base,
     * because of the unchecked cast.
     */
    protected void insertWaitRecord(Object instance) {
    	if (logger.isDebugEnabled()) {
    		logger.debug("insertWaitRecord(T) - start");
    	}
        Base base = (Base) instance;
        if (this.typeService.isServer() && this.tableClassRegist.hasPermissionToCard(base.getClass())) {
            String tableName = this.tableClassRegist.getCardTableName(base.getClass());
            if (tableName == null) {
            	if (logger.isDebugEnabled()) {
            		logger.debug("insertWaitRecord(T) - end");
            	}
            	
                return;
            }
            // The before-save trigger can veto only this card queue record. The main row and the
            // other queue records are already written.
            if (this.beforeSaveTrigger != null && !this.beforeSaveTrigger.shouldSave(instance))
                return;
            WaitWriteRecord2 waitWriteRecord = new WaitWriteRecord2();
            waitWriteRecord.setId((String) this.getId());
            waitWriteRecord.setSourceId(base.getId());
            // Card records are always queued as valid, even when the source row was just
            // soft-deleted.
            waitWriteRecord.setIsValid(Base.TRUE);
            if (instance instanceof BaseDiff && !StringUtil.isEmpty(((BaseDiff) instance).getEntityId())) {
                waitWriteRecord.setTargetId(((BaseDiff) instance).getEntityId());
            } else {
                waitWriteRecord.setTargetId(Platform.getEntityId());
            }
            waitWriteRecord.setName(tableName);
            waitWriteRecord.setLastVer(base.getLastVer());
            this.getSqlMapClientTemplate().insert(this.getFullName(WaitWriteRecord2.class, SAVE), waitWriteRecord);
        }
        
        if (logger.isDebugEnabled()) {
    		logger.debug("insertWaitRecord(T) - end");
    	}
    }

    /**
     * For example, on a client with shop customer kind 2 and a class permitted to the server, a
     * record with target "0" is queued. A kind other than 2 queues nothing.
     */
    protected void insertSendRecord(Base base) {
    	if (logger.isDebugEnabled()) {
    		logger.debug("insertSendRecord(T) - start");
    	}
        // A server queues a send record only for classes permitted to clients. A client queues one
        // only when the shop customer kind is 2 and the class is permitted to the server. && binds
        // tighter than ||, so the two branches are exclusive on isServer().
        if (this.typeService.isServer() && !this.tableClassRegist.hasPermissionToClient(base.getClass())
                ||
                !this.typeService.isServer() && (!Short.valueOf((short) 2).equals(Platform.getShopCustomerKind()) || !this.tableClassRegist.hasPermissionToServer(base.getClass()))) {
            return;
        }
        // A class without a registered table name gets no send record, even when it passes the
        // permission checks.
        String tableName = this.tableClassRegist.getTableName(base.getClass());
        if (tableName == null) {
        	if (logger.isDebugEnabled()) {
        		logger.debug("insertSendRecord(T) - end");
        	}
        	
            return;
        }
        WaitSendRecord2 waitSendRecord = new WaitSendRecord2();
        waitSendRecord.setId((String) this.getId());
        waitSendRecord.setSourceId(base.getId());
        // On a server, the target follows the same rule as the ZM and card queues.
        if (this.typeService.isServer()) {
            if (base instanceof BaseDiff && !StringUtil.isEmpty(((BaseDiff) base).getEntityId())) {
                waitSendRecord.setTargetId(((BaseDiff) base).getEntityId());
            } else {
                waitSendRecord.setTargetId(Platform.getEntityId());
            }
        } else {
            // On a client, records target "0" rather than an entity id.
            waitSendRecord.setTargetId("0");
        }
        waitSendRecord.setName(tableName);
        waitSendRecord.setLastVer(base.getLastVer());
        this.getSqlMapClientTemplate().insert(this.getFullName(WaitSendRecord2.class, SAVE), waitSendRecord);
        
        if (logger.isDebugEnabled()) {
    		logger.debug("insertSendRecord(T) - end");
    	}
    }

    /**
     * A soft delete: it marks the row invalid through the update statement and keeps it in the
     * table.
     */
    @Override
    public <T> void delete(Class<T> clazz, String id, Integer lastVer) {
        // This loads through get, so a cached copy may be used. A missing row returns silently.
        // Unlike update, a null owner type is not defaulted here, so it fails the owner check and
        // throws.
        Object object = this.get(clazz, id);
        if (object == null) {
            return;
        }

        if(object instanceof BaseSyncShop){
            BaseSyncShop baseSyncShop = (BaseSyncShop)object;
            if(!Platform.getPlatformType().equals(baseSyncShop.getOwnerType())){
                throw new BizException(String.format(new String(this.mapService.getSourceValue("MULTI_003208", Platform.getCurrentLanguage(), Platform.getCurrentShopKind(),Platform.getEntityId())),this.getOwnerType(baseSyncShop.getOwnerType())));
            }
        }

        // Only op time, lastVer and validity change. The operator and entity id stay as loaded,
        // and no entity-id check runs.
        if (object instanceof Base) {
            Base base = (Base) object;
            base.setOpTime(System.currentTimeMillis());
            // The caller's lastVer replaces the loaded one before the update statement runs.
            base.setLastVer(lastVer);
            base.setIsValid(Base.FALSE);
        }

        if (object instanceof Base) {
            if (this.afterSaveTrigger != null) {
                Base baseObject = (Base) object;
                this.afterSaveTrigger.beforeUpdate(baseObject);
            }
        }
        // An update statement that matches no row, for example because lastVer is stale or the row
        // is gone, raises MULTI_000518.
        int i = this.getSqlMapClientTemplate().update(this.getFullName(object.getClass(), DELETE), object);
        if (i == 0) {
            throw new BizException("MULTI_000518");
        } else {
            if (object instanceof Base) {
                Base base = (Base) object;
                base.increaseVersion();
            }
        }
        // Queued records carry the row's soft-deleted state and incremented version, so receivers
        // learn of the delete.
        insertSyncRecord(object);

        this.clearCache(object, ICacheClass.CACHE_UPDATE_TYPE);

    }

    /**
     * Runs two statements: the count, then the page query. The builder keeps the page bounds
     * afterwards.
     */
    @Override
    public <T> Page<T> query(Class<T> clazz, QueryBuilder queryBuilder, int pageNum, int pageSize) {
        Page<T> page = new Page<T>();
        page.setShowPage(pageNum);
        page.setPageSize(pageSize);
        // The count runs first and page() runs after the record count is set, so the first result
        // it yields can depend on the count.
        Integer count = (Integer) this.getSqlMapClientTemplate().queryForObject(this.getFullName(clazz, COUNT), queryBuilder);

        page.setRecordCount(count);

        page.page();

        // Bounds are 1-based and inclusive. For example, a first result of 20 with page size 10
        // gives first 21 and end 30.
        queryBuilder.setFirst(page.getFirstResult() + 1);

        queryBuilder.setEnd(page.getFirstResult() + pageSize);
        // The maximum row count is set as well as the end bound, so the SQL map may use either.
        queryBuilder.setMaxCount(pageSize);

        // Records are read after the count, so a concurrent write can make the two disagree.
        page.setRecords(this.getSqlMapClientTemplate().queryForList(this.getFullName(clazz, QUERY), queryBuilder));

        return page;

    }

    /**
     * Also used after paged calls, because it resets the bounds first.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> List<T> query(Class<T> clazz, QueryBuilder queryBuilder) {
        // The builder is mutated. Clearing the bounds left by an earlier paged call makes this
        // return the whole result.
        queryBuilder.setFirst(null);

        queryBuilder.setEnd(null);
        queryBuilder.setMaxCount(null);
        return this.getSqlMapClientTemplate().queryForList(this.getFullName(clazz, QUERY), queryBuilder);

    }

    /**
     * Bounds are cleared so the count covers every matching row, not a page left over from an
     * earlier call.
     */
    @Override
    public <T> int count(Class<T> clazz, QueryBuilder queryBuilder) {
        queryBuilder.setFirst(null);

        queryBuilder.setEnd(null);
        queryBuilder.setMaxCount(null);
        return (Integer) this.getSqlMapClientTemplate().queryForObject(this.getFullName(clazz, COUNT), queryBuilder);

    }

    /**
     * Positions are 1-based and inclusive; for example, firstPosition 11 with maxResult 10 asks
     * for rows 11 to 20.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> List<T> queryForList(Class<T> clazz, QueryBuilder queryBuilder, int firstPosition, int maxResult) {

        // 起始位置和条数至少为1
        firstPosition = firstPosition > 0 ? firstPosition : 1;
        // For example, firstPosition 0 and maxResult 0 become 1 and 1, giving first 1, end 1 and
        // max 1.
        maxResult = maxResult > 0 ? maxResult : 1;
        queryBuilder.setFirst(firstPosition);

        queryBuilder.setEnd(firstPosition + maxResult - 1);
        queryBuilder.setMaxCount(maxResult);
        return this.getSqlMapClientTemplate().queryForList(this.getFullName(clazz, QUERY), queryBuilder);

    }

    /**
     * 清除缓存，如需其他处理请重载
     * 
     * @param object
     *            数据对象
     * @param clearType
     *            清除类型（新增或更新）
     */
    protected void clearCache(Object object, Integer clearType) {
        // Only updates remove the id-keyed entry. Saves delete just the object's save keys.
        if (cacheClient != null) {
            // The key is built the same way as in get, so the entry it removes is the one get
            // cached.
            if (ICacheClass.CACHE_UPDATE_TYPE.equals(clearType) && object instanceof ICacheIdClass) {
                cacheClient.delete(String.format("%s_%s", object.getClass().getName(), ((ICacheIdClass) object).getId()), queryCacheLevel(object));
            }
            // Each key in the class's save or update list is deleted at the object's cache level.
            // A null key list deletes nothing.
            if (object instanceof ICacheClass) {
                String[] keys = null;
                if (ICacheClass.CACHE_SAVE_TYPE.equals(clearType)) {
                    keys = ((ICacheClass) object).getSaveCacheKeys();
                } else if (ICacheClass.CACHE_UPDATE_TYPE.equals(clearType)) {
                    keys = ((ICacheClass) object).getUpdateCacheKeys();
                }
                if (keys != null) {
                    for (String key : keys) {
                        cacheClient.delete(key, queryCacheLevel(object));
                    }
                }
            }
        }
    }

    /**
     * 缓存级别取决于是否为{@link ICachePublicClass}的类型
     * 
     * @return <code>2</code> : <code>1</code>
     */
    private <T> int queryCacheLevel(Class<T> clazz) {
        // Level 2 for ICachePublicClass and 1 otherwise. Both overloads must agree so set, get and
        // delete use the same level.
        return ICachePublicClass.class.isAssignableFrom(clazz) ? 2 : 1;
    }

    /**
     * Works on an instance, for callers that have the object rather than its class. It must stay
     * consistent with the class overload above.
     */
    private int queryCacheLevel(Object object) {
        return object instanceof ICachePublicClass ? 2 : 1;
    }

}
