/*
 * Base for printer ports: subclasses own opening, closing and the raw streams, and each read,
 * write, flush and available call is forwarded to whatever stream getInputStream or
 * getOutputStream returns at that moment. Outgoing bytes are throttled by a
 * FlowControlOutputStream: after opening, a subclass calls applyFlowControl, which wraps the
 * current output stream and installs the wrapper through setOutputStream, so later writes pass
 * through it. The rate is kept both here and in the wrapper, so a port opened later starts with
 * the latest value.
 */
package com.elnolin.eatery.print.pos;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketAddress;

/**
 * 端口基类：读写委托给子类打开的流，输出流按流控限速
 */
public abstract class AbstractPort implements IPort {

    private final SocketAddress address;

    /**
     * Bytes per second; 0 or less means no limit.
     */
    private int flowControl;

    /**
     * The wrapper from the last applyFlowControl call, kept so setFlowControl can change the rate
     * of a stream already open; null until then.
     */
    private FlowControlOutputStream flowControlOutputStream;

    public AbstractPort(SocketAddress address) {
        this.address = address;
    }

    @Override
    public SocketAddress getAddress() {
        return address;
    }

    /**
     * Also applies to a stream that is already open.
     */
    @Override
    public void setFlowControl(int flowControl) {
        this.flowControl = flowControl;
        if (flowControlOutputStream != null) {
            flowControlOutputStream.setFlowControl(flowControl);
        }
    }

    public int getFlowControl() {
        return flowControl;
    }

    /**
     * 子类打开端口后调用，以流控流包装其输出流
     */
    protected void applyFlowControl() throws IOException {
        // Order matters: the subclass's current stream is fetched first, then replaced by its
        // wrapper.
        flowControlOutputStream = new FlowControlOutputStream(getOutputStream(), flowControl);
        setOutputStream(flowControlOutputStream);
    }

    /**
     * 替换子类持有的输出流
     */
    protected abstract void setOutputStream(OutputStream outputStream);

    @Override
    public void write(int b) throws IOException {
        getOutputStream().write(b);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        getOutputStream().write(buffer, offset, length);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        getOutputStream().write(buffer);
    }

    @Override
    public int available() throws IOException {
        return getInputStream().available();
    }

    @Override
    public int read() throws IOException {
        return getInputStream().read();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return getInputStream().read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return getInputStream().read(buffer, offset, length);
    }

    @Override
    public void flush() throws IOException {
        getOutputStream().flush();
    }

    /**
     * Closes the port; the next stream request opens it again.
     */
    @Override
    public void reset() throws IOException {
        close();
    }

    @Override
    public String toString() {
        // A port with no address prints as null.
        return String.valueOf(address);
    }
}
