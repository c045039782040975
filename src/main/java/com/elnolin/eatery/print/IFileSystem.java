/*
 * Reads and writes whole print files as strings, throwing IOException on failure.
 */
package com.elnolin.eatery.print;

import java.io.IOException;

/**
 * 打印文件的存取，文件名为相对路径
 */
public interface IFileSystem {

    String readFile(String fileName) throws IOException;

    void write(String fileName, String content) throws IOException;
}
