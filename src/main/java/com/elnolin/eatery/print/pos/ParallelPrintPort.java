/*
 * Inherits everything from SerialPrintPort except the port name, which it reads from the address
 * cast to ParallelAddress.
 */
package com.elnolin.eatery.print.pos;

import java.net.SocketAddress;

public class ParallelPrintPort extends SerialPrintPort {
    public ParallelPrintPort(SocketAddress address) {
        super(address);
    }

    @Override
    protected String getPortName() {
        ParallelAddress address = (ParallelAddress) getAddress();
        return address.getName();
    }
}
