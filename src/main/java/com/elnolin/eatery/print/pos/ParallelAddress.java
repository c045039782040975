/*
 * Names a parallel port as a SocketAddress; equality, hashing and text all come from the name
 * alone, with a null name allowed.
 */
package com.elnolin.eatery.print.pos;

import java.net.SocketAddress;

/**
 * 并口地址：端口名称，如 LPT1
 */
public class ParallelAddress extends SocketAddress {

    private static final long serialVersionUID = -7045214426271869547L;

    /**
     * Mutable and part of hashCode, so it should not change while the address serves as a map key
     * or set entry.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParallelAddress)) {
            return false;
        }
        ParallelAddress other = (ParallelAddress) obj;
        return name == null ? other.name == null : name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
