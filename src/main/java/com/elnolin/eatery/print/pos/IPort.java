/*
 * Byte-level connection to a device at a socket address. It opens, reads, writes, flushes, closes
 * and resets, and it also takes a timeout, a flow-control limit and urgent data. EventType names
 * the opened and closed states.
 */
package com.elnolin.eatery.print.pos;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketAddress;

public interface IPort extends Closeable, Flushable, IResetable {

    void sendUrgentData(int data) throws IOException;

    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;

    void setTimeout(int timeout) throws IOException;

    void write(int b) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void write(byte[] buffer) throws IOException;

    int available() throws IOException;

    int read() throws IOException;

    int read(byte[] buffer) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void open() throws IOException;

    void setFlowControl(int flowControl);

    SocketAddress getAddress();

    enum EventType {
        OPENED,
        CLOSED
    }
}
