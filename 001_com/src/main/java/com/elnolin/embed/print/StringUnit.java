package com.elnolin.embed.print;

/**
 * 内容信息单元
 * 
 * 
 */
public class StringUnit implements IUnit {
}
