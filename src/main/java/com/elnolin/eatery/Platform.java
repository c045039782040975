/*
 * Static context for the server, with two kinds of state. Per-thread values are set when a request
 * starts. Process-wide values are settings, the map service, the MAC string, the system type id,
 * and the language and kind per entity. The ThreadLocals stay on a pooled thread after its request
 * ends, so clear() has to run before the thread is reused, or the next request sees the old user
 * and entity. The entity id and the shop customer kind fall back to the last non-null value any
 * thread set.
 */
package com.elnolin.eatery;

import com.elnolin.bo.BaseSyncShop;
import com.elnolin.core.CorePlatform;
import com.elnolin.core.multi.IMapService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * 平台上下文：每个请求(线程)的当前用户、实体、语言等，以及进程级的目录、服务与设置.
 * 进程级设置读自 /config.properties，同名的系统属性优先。
 */
public final class Platform {

    /**
     * Plain ThreadLocals, not inherited by child threads, so work handed to another thread reads
     * null here.
     */
    private static final ThreadLocal<String> CURRENT_USER = new ThreadLocal<String>();
    private static final ThreadLocal<String> ENTITY_ID = new ThreadLocal<String>();
    private static final ThreadLocal<String> UUID_ENTITY_ID = new ThreadLocal<String>();
    private static final ThreadLocal<String> CURRENT_LANGUAGE = new ThreadLocal<String>();
    private static final ThreadLocal<Locale> CURRENT_LOCAL = new ThreadLocal<Locale>();
    private static final ThreadLocal<Integer> CURRENT_SHOP_KIND = new ThreadLocal<Integer>();
    private static final ThreadLocal<Short> SHOP_CUSTOMER_KIND = new ThreadLocal<Short>();

    /** 各实体的语言与店铺类型，键可为 null(本店) */
    private static final Map<String, String> ENTITY_LANGUAGE = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * The synchronized wrappers serialize each single get and put across threads. HashMap also
     * accepts the null key used for the local shop.
     */
    private static final Map<String, Integer> ENTITY_KIND = Collections.synchronizedMap(new HashMap<String, Integer>());

    /**
     * Filled once by the static block and only read afterwards.
     */
    private static final Properties SETTINGS = new Properties();

    /** 本店的顾客类型与云端实体：线程未设置时取最近一次设置的值(一台服务器只服务一家店) */
    private static volatile Short lastShopCustomerKind;
    /**
     * volatile, so a value written by one request thread is visible to the others. A null write
     * never resets it.
     */
    private static volatile String lastUuidEntityId;

    private static volatile IMapService mapService;
    private static volatile String macString;
    private static volatile String staticSystemTypeId;

    static {
        // If the resource is missing, SETTINGS stays empty and only system properties apply. A
        // read error fails class initialization, and every later use of Platform then throws
        // NoClassDefFoundError.
        InputStream in = Platform.class.getResourceAsStream("/config.properties");
        if (in != null) {
            try {
                SETTINGS.load(in);
                in.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Platform() {
    }

    /** 设置值：系统属性优先于 config.properties */
    public static String getSetting(String key) {
        // A key found in neither place returns null.
        return System.getProperty(key, SETTINGS.getProperty(key));
    }

    public static String getCurrentUser() {
        return CURRENT_USER.get();
    }

    public static void setCurrentUser(String userId) {
        CURRENT_USER.set(userId);
    }

    /** 当前实体；未设置时为本店的云端实体(uuid entity) */
    public static String getEntityId() {
        // Resolution order is the explicit entity id, then this thread's uuid entity, then the
        // last uuid entity any thread set, and otherwise null.
        String entityId = ENTITY_ID.get();
        if (entityId != null) {
            return entityId;
        }
        entityId = UUID_ENTITY_ID.get();
        return entityId != null ? entityId : lastUuidEntityId;
    }

    public static void setEntityId(String entityId) {
        ENTITY_ID.set(entityId);
    }

    public static void setUuidEntityId(String uuidEntityId) {
        UUID_ENTITY_ID.set(uuidEntityId);
        // Only non-null values update the shared fallback. Passing null clears this thread's
        // value, but getEntityId can still return the last shop's id.
        if (uuidEntityId != null) {
            lastUuidEntityId = uuidEntityId;
        }
    }

    public static String getCurrentLanguage() {
        return CURRENT_LANGUAGE.get();
    }

    public static void setCurrentLanguage(String language) {
        CURRENT_LANGUAGE.set(language);
    }

    public static Locale getCurrentLocal() {
        return CURRENT_LOCAL.get();
    }

    public static void setCurrentLocal(Locale locale) {
        CURRENT_LOCAL.set(locale);
    }

    public static Integer getCurrentShopKind() {
        return CURRENT_SHOP_KIND.get();
    }

    public static void setCurrentShopKind(Integer shopKind) {
        CURRENT_SHOP_KIND.set(shopKind);
    }

    public static Short getShopCustomerKind() {
        Short kind = SHOP_CUSTOMER_KIND.get();
        // Same fallback rule as getEntityId: this thread's value, else the last non-null one set
        // by any thread.
        return kind != null ? kind : lastShopCustomerKind;
    }

    public static void setShopCustomerKind(Short customerKind) {
        SHOP_CUSTOMER_KIND.set(customerKind);
        if (customerKind != null) {
            lastShopCustomerKind = customerKind;
        }
    }

    /** 清除本线程的上下文 */
    public static void clear() {
        CURRENT_USER.remove();
        ENTITY_ID.remove();
        UUID_ENTITY_ID.remove();
        CURRENT_LANGUAGE.remove();
        CURRENT_LOCAL.remove();
        CURRENT_SHOP_KIND.remove();
        SHOP_CUSTOMER_KIND.remove();
    }

    public static String getEntityLanguage(String entityId) {
        return ENTITY_LANGUAGE.get(entityId);
    }

    /**
     * A second call for the same entity replaces the first, and entries stay for the life of the
     * process.
     */
    public static void setEntityLanguage(String entityId, String language) {
        ENTITY_LANGUAGE.put(entityId, language);
    }

    public static Integer getEntityKind(String entityId) {
        return ENTITY_KIND.get(entityId);
    }

    public static void setEntityKind(String entityId, Integer shopKind) {
        ENTITY_KIND.put(entityId, shopKind);
    }

    public static String getSystemTypeId() {
        return staticSystemTypeId;
    }

    /**
     * Named differently from its getter; getSystemTypeId reads the value this stores.
     */
    public static void setStaticSystemTypeId(String systemTypeId) {
        staticSystemTypeId = systemTypeId;
    }

    public static IMapService getMapService() {
        return mapService;
    }

    public static void setMapService(IMapService service) {
        mapService = service;
    }

    public static String getMacString() {
        return macString;
    }

    public static void setMacString(String mac) {
        macString = mac;
    }

    public static File getDataRoot() {
        // Delegates to CorePlatform, so both roots come from there and not from SETTINGS.
        return CorePlatform.getDataRoot();
    }

    public static File getWebRoot() {
        return CorePlatform.getWebRoot();
    }

    /** 文件服务器地址 */
    public static String getFileServer() {
        return getSetting("fileServer");
    }

    /** 店铺服务器的数据归属类型 */
    public static Integer getPlatformType() {
        // Fixed to the shop owner type, whatever the settings say.
        return BaseSyncShop.OWNERTYPE_SHOP;
    }

    /** 是否与云端同步数据(单机版为 false) */
    public static boolean getNeedSyncData() {
        // Sync stays on unless the setting is exactly the lowercase word false. A missing key,
        // FALSE or any other value keeps it on.
        return !"false".equals(getSetting("needSyncData"));
    }
}
