/*
 * Resolves a model by parsing its XML command file again on every call; nothing is cached.
 */
package com.elnolin.eatery.print.pos;

import com.elnolin.eatery.print.PrintException;

public class DefaultCommandProviderFactory implements CommandProviderFactory {

    @Override
    public CommandProvider getCommandProvider(String model) throws PrintException {
        return CommandParser.parseModel(model);
    }

}
