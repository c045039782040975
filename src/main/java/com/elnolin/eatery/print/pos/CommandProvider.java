package com.elnolin.eatery.print.pos;

import java.util.HashMap;
import java.util.Map;

/**
 * 某型号打印机的命令集合，按命令名查找
 */
public class CommandProvider {

    private String model;

    private final Map<String, POSCommand> commands = new HashMap<String, POSCommand>();

    /**
     * A command with the same name replaces the earlier one.
     */
    public void addCommand(POSCommand command) {
        if (command != null && command.getCommand() != null) {
            commands.put(command.getCommand(), command);
        }
    }

    /**
     * Returns null for an unknown name.
     */
    public POSCommand getCommand(String name) {
        return commands.get(name);
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
