package com.elnolin.eatery.print.pos;

import java.io.IOException;
import java.net.SocketAddress;

/**
 * Creates a port for an address. persistKey is passed through as given.
 */
public interface IPortFactory {

    /**
     * @throws IOException If create the port error.
     */
    IPort createPort(SocketAddress address, String persistKey) throws IOException;

}
