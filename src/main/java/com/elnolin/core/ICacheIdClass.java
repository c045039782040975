/*
 * Contract for cacheable objects that expose an id; CACHE_ID_FORMAT joins two values with an
 * underscore, so "a" and "b" give "a_b".
 */
package com.elnolin.core;

public interface ICacheIdClass {

    public static String CACHE_ID_FORMAT = "%s_%s";


    public String getId();
}
