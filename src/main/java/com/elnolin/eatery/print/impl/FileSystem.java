/*
 * Reads and writes print files under Platform.getDataRoot(), resolving each name relative to that
 * folder. Reading goes through ResourceUtil.readStream, and writing encodes as UTF-8.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.print.IFileSystem;
import com.elnolin.eatery.print.utils.ResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 打印文件存放在数据根目录下，内容为UTF-8文本
 */
public class FileSystem implements IFileSystem {

    private File getFile(String fileName) throws IOException {
        File root = Platform.getDataRoot();
        // An unset data root fails with IOException instead of resolving names against the working
        // directory.
        if (root == null) {
            throw new IOException("Data root is not set");
        }
        return new File(root, fileName);
    }

    @Override
    public String readFile(String fileName) throws IOException {
        InputStream in = new FileInputStream(getFile(fileName));
        // The stream is closed in finally even when reading throws.
        try {
            return ResourceUtil.readStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Missing parent folders are created; an existing file is overwritten.
     */
    @Override
    public void write(String fileName, String content) throws IOException {
        File file = getFile(fileName);
        File parent = file.getParentFile();
        // parent.exists is checked first, so mkdirs returning false for a folder that already
        // exists is not treated as a failure.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Can not create folder " + parent);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
