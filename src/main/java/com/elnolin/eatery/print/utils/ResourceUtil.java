/*
 * Reads an entire input stream into a string decoded as UTF-8, 4096 bytes at a time. The caller
 * keeps the stream and must close it; readString is only an alias.
 */
package com.elnolin.eatery.print.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 资源读取
 */
public final class ResourceUtil {

    private static final String CHARSET = "UTF-8";

    private ResourceUtil() {
    }

    /**
     * 以UTF-8读出流的全部内容，流不关闭
     */
    public static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // Decoding happens once, at the end, so a multi-byte character split across two reads is
        // still decoded correctly.
        return new String(out.toByteArray(), CHARSET);
    }

    /**
     * 同 readStream
     */
    public static String readString(InputStream inputStream) throws IOException {
        return readStream(inputStream);
    }
}
