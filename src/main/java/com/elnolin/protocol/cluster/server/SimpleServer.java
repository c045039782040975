/*
 * Serializable holder for one sync server endpoint, the type returned when a shop is assigned a
 * server. Its getters and setters pass values through unchanged.
 */
package com.elnolin.protocol.cluster.server;

import java.io.Serializable;

/**
 * 同步服务器地址。ip 可以是以';'分隔的多个地址,共用一个端口;type 1 为 TCP,其它为 UDP。
 */
public class SimpleServer implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ip;

    private int port;

    /**
     * On a new object the int defaults to 0, which falls in the UDP case because only 1 means TCP.
     */
    private int type;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SimpleServer [ip=" + ip + ", port=" + port + ", type=" + type + "]";
    }
}
