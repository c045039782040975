package com.elnolin.protocol.cluster.server;

import com.elnolin.core.IKeepClass;

public interface IRequestServer extends IKeepClass {
    /**
     * 为店铺分配同步服务器
     * @param shopCode 店铺编码
     * @param key 调用密钥
     * @return 分配的服务器,无可分配时为 null
     */
    SimpleServer assignServer(String shopCode, String key);
}
