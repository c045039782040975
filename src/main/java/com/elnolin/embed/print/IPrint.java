/*
 * Contract for an element that writes itself to a stream using provider commands.
 */
package com.elnolin.embed.print;

import java.io.OutputStream;

/**
 * 打印实现支持
 * 
 */
public interface IPrint {

    void print(OutputStream out, ICommonProvider commonProvider);
}
