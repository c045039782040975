/*
 * Port factory that forwards every request to one factory that Spring injects into a static field,
 * so all instances share it.
 */
package com.elnolin.eatery.print.pos;

import java.io.IOException;
import java.net.SocketAddress;

import org.springframework.beans.factory.annotation.Autowired;

public class DefaultPortFactory implements IPortFactory {

    /**
     * Stays null until setFactory runs, and createPort fails before then.
     */
    private static IPortFactory factory;

    /**
     * Delegates to the injected factory.
     *
     * @throws IOException If create the port error.
     */
    @Override
    public IPort createPort(SocketAddress address, String model) throws IOException {
        return factory.createPort(address, model);
    }

    @Autowired
    public void setFactory(IPortFactory factory) {
        DefaultPortFactory.factory = factory;
    }

    public static IPortFactory getFactory() {
        return factory;
    }
}
