package com.elnolin.embed.print;

/**
 * 不可显示字符
 */
public interface AsciiCode {
}
