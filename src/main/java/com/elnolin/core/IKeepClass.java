package com.elnolin.core;

/**
 * 为转换为Json中使用：当加上了该注释后，则该类的所有属性都不会被优化，针对于group属性，如Map<String, Object> 等字段
 */
public interface IKeepClass {
}
