package com.elnolin.eatery.server;

/**
 * 服务类型接口
 */
public interface ITypeService {

    /**
     * 是否是服务端程序
     *
     * @return
     */
    public boolean isServer();
}
