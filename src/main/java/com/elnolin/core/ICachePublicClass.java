/*
 * Cacheable type that also supplies the expiry time for its entry in the public cache.
 */
package com.elnolin.core;

/**
 * 缓存到公共缓存
 */
public interface ICachePublicClass extends ICacheClass {

    public int getCacheExpireTime();
}
