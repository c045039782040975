/*
 * Wraps a system printer name as a SocketAddress so it can be used wherever a SocketAddress is
 * expected; equality and hashing follow the name alone.
 */
package com.elnolin.eatery.print.driver;

import java.net.SocketAddress;

/**
 * 驱动打印机的地址：系统中的打印机名称
 */
public class DriverAddress extends SocketAddress {

    private static final long serialVersionUID = -2317203462417513393L;

    private final String name;

    public DriverAddress(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverAddress)) {
            return false;
        }
        DriverAddress other = (DriverAddress) obj;
        // Two addresses with null names are equal, which matches hashCode returning 0 for null.
        return name == null ? other.name == null : name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        return "driver:" + name;
    }
}
