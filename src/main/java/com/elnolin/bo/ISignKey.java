package com.elnolin.bo;

/**
 *  必须签名的对象
 */
public interface ISignKey {

}
