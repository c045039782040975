/*
 * Holds the printer id and port text of a printer whose address is misconfigured, as a
 * SocketAddress so it can stand wherever a real address is expected. Equality and hashing cover
 * both fields and accept nulls, so entries for the same id and port match as map keys.
 */
package com.elnolin.eatery.print.pos;

import java.net.SocketAddress;

/**
 * 配置有误、无法建立连接的打印机地址
 */
public class ErrorAddress extends SocketAddress {

    private static final long serialVersionUID = 2640713236364402185L;

    private final String id;

    private final String port;

    public ErrorAddress(String id, String port) {
        this.id = id;
        this.port = port;
    }

    public String getId() {
        return id;
    }

    public String getPort() {
        return port;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorAddress)) {
            return false;
        }
        ErrorAddress other = (ErrorAddress) obj;
        return (id == null ? other.id == null : id.equals(other.id))
                && (port == null ? other.port == null : port.equals(other.port));
    }

    @Override
    public int hashCode() {
        return 31 * (id == null ? 0 : id.hashCode()) + (port == null ? 0 : port.hashCode());
    }

    @Override
    public String toString() {
        // Nulls print as null, e.g. error:P1:null.
        return "error:" + id + ":" + port;
    }
}
