package com.elnolin.core;

/**
 * 为转换为Json中使用：当加上了该注释后，则该字段名字不会被优化，通用于转换为Json中
 */
public interface IKeepClassName {
}
