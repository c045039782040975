/*
 * Defines one printable unit that writes itself to an output stream.
 */
package com.elnolin.embed.print;

import java.io.OutputStream;

/**
 * 打印单元
 */
public interface IUnit {

    void print(OutputStream out, ICommonProvider commonProvider);
}
