/*
 * ICacheClient backed by the Ehcache cache named "zmCache" from an optionally injected
 * CacheManager. Every operation looks that cache up again and does nothing when there is no
 * manager or no cache of that name; in that case get returns null. The expiry time and cache level
 * arguments are ignored, so entries follow the cache's own configuration.
 */
package com.elnolin.core.cache.local;

import com.elnolin.core.ICacheClient;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.springframework.beans.factory.annotation.Autowired;

public class LocalCacheClient implements ICacheClient {
	
	
	/**
	 * Optional injection lets the bean be created even when no CacheManager is configured.
	 */
	@Autowired(required = false)
	private CacheManager cacheManager;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T get(String name, int cacheLevel) {
		Cache localCache = getLocalCache();
		if(localCache != null) {
			Element e = localCache.get(name);
			if(e != null) {
				// Unchecked cast: if the caller asks for the wrong T, the ClassCastException
				// appears at the caller, not here.
				return (T) e.getObjectValue();
			}
		}
		return null;
	}
	
	
	private Cache getLocalCache() {
		if(cacheManager != null) {
			Cache localCache = cacheManager.getCache("zmCache");
			return localCache;
		}
		return null;
	}

	@Override
	public void set(String name, int expiredTime, Object value, int cacheLevel) {
		Cache localCache = getLocalCache();
		if(localCache != null) {
			localCache.put(new Element(name, value));
		}
	}

	@Override
	public void delete(String name, int cacheLevel) {
		Cache localCache = getLocalCache();
		if(localCache != null) {
			localCache.remove(name);
		}
	}
}
