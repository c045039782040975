package com.elnolin.embed.print;

/**
 * 打印实现支持
 * 
 */
public interface IPrint {

}
