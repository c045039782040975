/*
 * Picks an IPort by the runtime type of the address: InetSocketAddress gives a socket port,
 * ParallelAddress a parallel port and SerialAddress a serial port. A null address or any other
 * type throws IllegalArgumentException.
 */
package com.elnolin.eatery.print.pos;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

public final class PortFactory implements IPortFactory {
    public PortFactory() {
    }

    private static IPort createPort(SocketAddress address) {
        if (address == null) {
            throw new IllegalArgumentException("Argument address is null!");
        } else {
            IPort iPort = null;
            if (address instanceof InetSocketAddress) {
                iPort = new SocketPrintPort(address);
            } else if (address instanceof ParallelAddress) {
                iPort = new ParallelPrintPort(address);
            } else {
                if (!(address instanceof SerialAddress)) {
                    throw new IllegalArgumentException("Unknown port address: " + address);
                }

                iPort = new SerialPrintPort(address);
            }

            return iPort;
        }
    }

    @Override
    public IPort createPort(SocketAddress address, String model) throws IOException {
        // The model is not consulted, so every model gets the same port type for a given address.
        return createPort(address);
    }
}
