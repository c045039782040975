/*
 * AbstractBrandDAOImpl calls saveDo after saves, and updateDo after updates and deletes.
 */
package com.elnolin.eatery.server.dao;

public interface IBrandSyncShopTrigger {
    void saveDo(Object oldObj, String id);

    void updateDo(Object oldObj, String id);
}
