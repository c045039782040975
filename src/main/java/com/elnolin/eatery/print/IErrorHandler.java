package com.elnolin.eatery.print;

/**
 * 数据出错时的处理
 *
 * @param <T> 数据类型
 */
public interface IErrorHandler<T> {

    void handleError(T data, String message);
}
