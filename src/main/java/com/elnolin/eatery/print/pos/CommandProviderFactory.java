/*
 * Strategy for obtaining the command set that matches a printer model name.
 */
package com.elnolin.eatery.print.pos;

import com.elnolin.eatery.print.PrintException;

public interface CommandProviderFactory {

    CommandProvider getCommandProvider(String model) throws PrintException;
}
