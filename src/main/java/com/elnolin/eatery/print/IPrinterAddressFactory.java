/*
 * Derives the SocketAddress for a printer from its configuration.
 */
package com.elnolin.eatery.print;

import java.net.SocketAddress;

public interface IPrinterAddressFactory {

    SocketAddress createSocketAddress(PrinterConfig context);
}
