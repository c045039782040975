/*
 * Describes one printer command run after a block: a method name and its string arguments. clone
 * copies the argument array so a clone can be changed on its own. equals and hashCode compare both
 * fields, checking the arrays element by element.
 */
package com.elnolin.eatery.print.template;

import java.util.Arrays;

/**
 * 块之后执行的打印机命令，method为PrinterController的方法名
 */
public class Command implements Cloneable {

    private String method;

    private String[] arguments;

    @Override
    public Object clone() throws CloneNotSupportedException {
        Command obj = (Command) super.clone();
        // super.clone shares the array, so copying it keeps the clone's arguments independent. A
        // null array simply stays null.
        if (arguments != null) {
            obj.arguments = arguments.clone();
        }
        return obj;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String[] getArguments() {
        return arguments;
    }

    public void setArguments(String[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Command other = (Command) obj;
        if (method == null ? other.method != null : !method.equals(other.method)) {
            return false;
        }
        // Arrays.equals compares contents, so two distinct arrays with equal elements match, and
        // two null arrays also count as equal.
        return Arrays.equals(arguments, other.arguments);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((method == null) ? 0 : method.hashCode());
        result = prime * result + Arrays.hashCode(arguments);
        return result;
    }

    @Override
    public String toString() {
        return "Command [method=" + method + ", arguments=" + Arrays.toString(arguments) + "]";
    }
}
