package com.elnolin.core;

/**
 * 标识该对象的属性是可以进行缓存的
 */
public interface ICacheClass extends ICacheIdClass {

    /**
     * Type codes matching getSaveCacheKeys (1) and getUpdateCacheKeys (2).
     */
    public static Integer CACHE_SAVE_TYPE = 1;

    public static Integer CACHE_UPDATE_TYPE = 2;

    /**
     * get the fields which are cached
     *
     * @return
     */
    public String[] getSaveCacheKeys();

    /**
     * get the fields which will cache the object again
     *
     * @return
     */
    public String[] getUpdateCacheKeys();
}
