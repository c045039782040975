/*
 * Builds a Printer for a printer config. It first asks the injected address factory for a socket
 * address, then chooses the printer class by the config's runtime type: DriverPrinter or
 * POSPrinter. Spring must inject the address factory, which is marked required, before
 * createPrinter is called, because the address is resolved before anything else.
 */
package com.elnolin.eatery.print.queue.impl;

import com.elnolin.eatery.print.IPrinterAddressFactory;
import com.elnolin.eatery.print.IPrinterFactory;
import com.elnolin.eatery.print.Printer;
import com.elnolin.eatery.print.PrinterConfig;
import com.elnolin.eatery.print.driver.DriverPrinter;
import com.elnolin.eatery.print.driver.DriverPrinterConfig;
import com.elnolin.eatery.print.pos.POSPrinter;
import com.elnolin.eatery.print.pos.POSPrinterConfig;

import java.net.SocketAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public final class DefaultPrinterFactory implements IPrinterFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultPrinterFactory.class);
    private IPrinterAddressFactory addressFactory;

    @Override
    public Printer createPrinter(PrinterConfig context) {
        // Delegates with wait false and timeout 0; the three-argument form ignores both values.
        return createPrinter(context, false, 0);
    }

    @Autowired(required = true)
    public void setAddressFactory(IPrinterAddressFactory addressFactory) {
        this.addressFactory = addressFactory;
    }

    @Override
    public Printer createPrinter(PrinterConfig context, boolean wait, long timeout) {
        Printer printer = null;
        SocketAddress address = this.addressFactory.createSocketAddress(context);
        // The id, formatted as "contextId:address", is used only as the message of the exception
        // below.
        String id = getId(context, address);
        // DriverPrinterConfig is checked first, so it wins for a config that is an instance of
        // both types.
        if (context instanceof DriverPrinterConfig) {
            printer = new DriverPrinter(address, context);
        } else if (context instanceof POSPrinterConfig) {

            try {
                // If construction fails, the error is logged and null is returned, so callers must
                // be ready for a null printer.
                printer = new POSPrinter(address, context);
            } catch (Exception e) {
                LOGGER.error("Create printer error: {}", e.getMessage());
            }
        } else {
            // Any other config type is rejected, with the id as the exception message.
            throw new UnsupportedOperationException(String.valueOf(id));
        }
        return printer;
    }

    private String getId(PrinterConfig context, SocketAddress address) {
        String id =
                String.format("%s:%s", String.valueOf(context.getContextId()), String.valueOf(address));
        return id;
    }

}
