/*
 * Wraps the write methods of AbstractDAOImpl so that each one ends by notifying
 * IBrandSyncShopTrigger. After the parent write finishes, the entity is read again by id through
 * super.get. That fresh copy and the id go to saveDo for saves, or to updateDo for updates and
 * deletes. The id comes from getOrgId, so only Base entities carry a real id into the re-read and
 * the trigger.
 */
package com.elnolin.eatery.server.dao.ibatis;

import com.elnolin.bo.Base;
import com.elnolin.core.ICacheClient;
import com.elnolin.eatery.server.dao.IBrandSyncShopTrigger;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractBrandDAOImpl extends AbstractDAOImpl{

    @Autowired(required = false)
    ICacheClient cacheClient;

    /**
     * With required=true, Spring refuses to create this bean when no IBrandSyncShopTrigger bean
     * exists.
     */
    @Autowired(required = true)
    private IBrandSyncShopTrigger brandSyncShopTrigger;

     @Override
    public <T> T save(T obj) {
         // processOwnerType runs before the parent save, so the stored row already includes its
         // result.
         super.processOwnerType(obj);
        super.save(obj);
        // The id is read after super.save, so it reflects any id that save assigned to obj.
        String oldId= getOrgId(obj);
        T  oldObj=(T)super.get(obj.getClass(),oldId);
        this.brandSyncShopTrigger.saveDo(oldObj, oldId);
        return obj;
    }

    /**
     * Returns the entity's id when obj is a Base and null for any other type.
     */
    private <T> String getOrgId(T obj) {
        String oldId =null;
        if (obj instanceof Base) {
            Base base = (Base) obj;
            oldId = base.getId();
        }
        return oldId;
    }

    @Override
    public <T> T saveWithId(T obj) {
        super.processOwnerType(obj);
        super.saveWithId(obj);
        String oldId= getOrgId(obj);
        T  oldObj=(T)super.get(obj.getClass(),oldId);
        this.brandSyncShopTrigger.saveDo(oldObj, oldId);
        return obj;
    }
    @Override
    public int update(Object obj) {
        // The id is captured before the update and then used to read back the updated row for
        // updateDo.
        String oldId= getOrgId(obj);
        int result = super.update(obj);
        Object  oldObj=super.get(obj.getClass(),oldId);
        this.brandSyncShopTrigger.updateDo(oldObj, oldId);
        return result;
    }

    @Override
    public int updateNoLimit(Object obj) {
        String oldId= getOrgId(obj);
        int result = super.updateNoLimit(obj);
        Object  oldObj= super.get(obj.getClass(),oldId);
        this.brandSyncShopTrigger.updateDo(oldObj, oldId);
        return result;
    }

    @Override
    public <T> void delete(Class<T> clazz, String id, Integer lastVer) {
        // The lookup runs after the delete, so updateDo receives whatever super.get returns for
        // the removed id.
        super.delete(clazz, id, lastVer);
        T obj= super.get(clazz,id);
        this.brandSyncShopTrigger.updateDo(obj, id);
    }

}
