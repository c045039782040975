/*
 * Lets queue elements carry a mutable long sequence index.
 */
package com.elnolin.eatery.print;

/**
 * 队列中带序号的元素
 */
public interface IIndexable {

    long getIndex();

    void setIndex(long index);
}
