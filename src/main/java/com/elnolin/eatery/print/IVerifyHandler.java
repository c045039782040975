package com.elnolin.eatery.print;

/**
 * 检查数据并构造任务项，数据无效时抛出异常
 *
 * @param <T> 数据类型
 * @param <E> 任务项类型
 */
public interface IVerifyHandler<T, E> {

    E verify(T data);
}
