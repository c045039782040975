package com.elnolin.eatery.print;

import com.elnolin.bo.Base;

import java.util.List;

/**
 * 轮询到的数据处理器
 *
 * @param <T> 数据类型
 */
public interface IDataHandler<T extends Base> {

    /**
     * 处理前的准备，在排序之后调用
     */
    void preHandle(List<T> list);

    /**
     * 处理数据
     */
    void handle(List<? extends Base> list);
}
