package com.elnolin.eatery.print.provider;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

/**
 * 为店铺模板附带的数据提供器包（jar）提供类加载器。
 * 同一文件未修改时复用同一个加载器。
 */
public class ClassloaderProvider {

    private final Map<String, ClassLoader> classLoaders = new HashMap<String, ClassLoader>();

    /**
     * The key joins the absolute path and the modification time, so a rewritten jar gets a new
     * loader.
     */
    public synchronized ClassLoader getClassLoader(File jarFile) throws MalformedURLException {
        String key = jarFile.getAbsolutePath() + jarFile.lastModified();
        ClassLoader classLoader = classLoaders.get(key);
        if (classLoader == null) {
            classLoader = new URLClassLoader(new URL[] {jarFile.toURI().toURL()}, getClass().getClassLoader());
            classLoaders.put(key, classLoader);
        }
        return classLoader;
    }
}
