package com.elnolin.eatery.print.provider;

import java.io.File;
import java.io.IOException;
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

    private final Map<String, String> currentKeys = new HashMap<String, String>();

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
            String oldKey = currentKeys.put(jarFile.getAbsolutePath(), key);
            ClassLoader old = oldKey == null ? null : classLoaders.remove(oldKey);
            if (old instanceof URLClassLoader) {
                try {
                    ((URLClassLoader) old).close();
                } catch (IOException e) {
                    // the old loader is already out of the cache
                }
            }
        }
        return classLoader;
    }
}
