package com.elnolin.bo;

/**
 *  没有名字的对象，不需要进行替换操作
 */
public interface IChangeNotStore {

}
