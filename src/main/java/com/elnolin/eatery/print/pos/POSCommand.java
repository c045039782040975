/*
 * Mutable holder for one printer command: its name, which CommandProvider uses as the lookup key,
 * a description, and the argument text.
 */
package com.elnolin.eatery.print.pos;

/**
 * 打印机命令：名称为PrinterController的方法名，参数为以";;"分隔的写出步骤
 */
public class POSCommand {

    private String command;

    private String description;

    private String argument;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getArgument() {
        return argument;
    }

    public void setArgument(String argument) {
        this.argument = argument;
    }

    @Override
    public String toString() {
        // The description is left out; only name and argument show.
        return "POSCommand [command=" + command + ", argument=" + argument + "]";
    }
}
