/*
 * Cache abstraction keyed by name, taking an expiry time and a level that selects local or public
 * storage.
 */
package com.elnolin.core;

public interface ICacheClient {

    /**
     * LOCAL_LEVEL and PUBLIC_LEVEL are the values callers pass as cacheLevel.
     */
    public static int LOCAL_LEVEL = 1;

    public static int PUBLIC_LEVEL = 2;


    public <T> T get(String name, int cacheLevel);

    public void set(String name, int expiredTime, Object value, int cacheLevel);

    public void delete(String name, int cacheLevel);
}
