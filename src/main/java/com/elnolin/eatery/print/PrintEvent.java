package com.elnolin.eatery.print;

import java.net.SocketAddress;
import java.util.Date;
import java.util.EventObject;

/**
 * Describes one print occurrence. Apart from time, every field stays null until its setter is
 * called.
 */
public class PrintEvent extends EventObject {

    private static final long serialVersionUID = 9124204908544726429L;

    private PrinterConfig context;

    private SocketAddress address;

    private Object target;

    private Throwable throwable;

    /**
     * Set when the event is constructed, not when it is filled in. getTime returns this same Date
     * object, so changing that object changes the event.
     */
    private Date time = new Date();

    private EventType type;

    public PrintEvent(Object source) {
        super(source);
    }

    /**
     * @return the address
     */
    public SocketAddress getAddress() {
        return this.address;
    }

    /**
     * @return the context
     */
    public PrinterConfig getContext() {
        return this.context;
    }

    /**
     * @return the target
     */
    public Object getTarget() {
        return this.target;
    }

    /**
     * @return the throwable
     */
    public Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * @return the time
     */
    public Date getTime() {
        return this.time;
    }

    /**
     * @return the type
     */
    public EventType getType() {
        return this.type;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(SocketAddress address) {
        this.address = address;
    }

    /**
     * @param ctx the context to set
     */
    public void setContext(PrinterConfig ctx) {
        this.context = ctx;
    }

    /**
     * @param target the target to set
     */
    public void setTarget(Object target) {
        this.target = target;
    }

    /**
     * @param throwable the throwable to set
     */
    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * @param type the type to set
     */
    public void setType(EventType type) {
        this.type = type;
    }
}
