/*
 * Process-wide holder for the data and web root directories, each of which can be set only once.
 * The setters are synchronized, so two racing callers cannot both pass the null check, and any
 * later call throws IllegalArgumentException carrying a message key. The getters return null until
 * the matching setter has run.
 */
package com.elnolin.core;

import java.io.File;

/**
 * 平台框架类，不允许平台重复赋值
 */
public final class CorePlatform {

    private static File platformDataRoot = null;

    private static File platformWebRoot = null;

    /**
     * 服务器平台
     */
    private CorePlatform() {

    }

    /**
     * 设置数据存放目录
     * @param dataRoot
     */
    public synchronized static void setDataRoot(File dataRoot) {

        // Passing null leaves the slot empty, so a later call can still set it without throwing.
        if (platformDataRoot == null) {
            platformDataRoot = dataRoot;
        } else {
            throw new IllegalArgumentException("MULTI_000538");
        }
    }

    /**
     * 得到数据存放目录
     * @return
     */
    public static File getDataRoot() {

        return platformDataRoot;
    }

    /**
     * 设置WebRoot目录
     * @param webRoot
     */
    public synchronized static void setWebRoot(File webRoot) {

        if (platformWebRoot == null) {
            platformWebRoot = webRoot;
        } else {
            throw new IllegalArgumentException("MULTI_000537");
        }
    }

    /**
     * 得到WebRoot目录
     * @return
     */
    public static File getWebRoot() {

        return platformWebRoot;
    }
}
