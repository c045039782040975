/*
 * Each printer operation writes one stored byte prefix to the stream kept by
 * PrinterControllerAdapter, and feed, revers, fontSize and fontFamily add one parameter byte after
 * it. Bytes go out in call order and nothing in these methods buffers or flushes them.
 */
package com.elnolin.eatery.print.pos;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes fixed command prefixes straight to the output stream. The prefixes are protected and
 * non-final, so a subclass can swap them per model.
 */
public class DefaultPrinterController extends PrinterControllerAdapter implements PrinterController {

    /**
     * The stream is handed to the adapter, and every method reads it back through
     * getOutputStream().
     */
    public DefaultPrinterController(OutputStream outputStream) {
        super(outputStream);
    }

    /**
     * These are instance arrays, set only after the super constructor returns, so each controller
     * holds its own arrays.
     */
    protected byte[] CMD_CUT_PAPER = new byte[]{29, 86, 66, 10};

    protected byte[] CMD_NEW_LINE = new byte[]{10};

    protected byte[] CMD_FEED = new byte[]{27, 74};

    protected byte[] CMD_RESET = new byte[]{27, 64};

    protected byte[] CMD_NORMAL = new byte[]{27, 69, 0};

    protected byte[] CMD_BOLD = new byte[]{27, 69, 1};

    protected byte[] CMD_REVERS = new byte[]{29, 66};

    protected byte[] CMD_FONT_SIZE = new byte[]{29, 33};

    protected byte[] CMD_FONT_FAMILY = new byte[]{27, 77};

    protected byte[] CMD_OPEN_CASHDRAWER = new byte[]{27, 112, 0, 100, 0};

    protected byte[] CMD_IMAGE = new byte[]{29, 118, 48, 3};

    @Override
    public void cutPaper() throws IOException {
        this.getOutputStream().write(this.CMD_CUT_PAPER);
    }

    @Override
    public void feed(final int n) throws IOException {
        this.getOutputStream().write(this.CMD_FEED);
        // OutputStream.write(int) keeps only the low 8 bits, so n of 256 is sent as 0 and -1 as
        // 255.
        this.getOutputStream().write(n);
    }

    @Override
    public void newLine() throws IOException {
        this.getOutputStream().write(this.CMD_NEW_LINE);
    }

    @Override
    public void normal() throws IOException {
        this.getOutputStream().write(this.CMD_NORMAL);
    }

    @Override
    public void reset() throws IOException {
        this.getOutputStream().write(this.CMD_RESET);
    }

    @Override
    public void revers(final int n) throws IOException {
        this.getOutputStream().write(this.CMD_REVERS);
        // The same 8-bit rule applies to n here: only the low byte follows the prefix.
        this.getOutputStream().write(n);
    }

    @Override
    public void openCashDrawer() throws IOException {
        this.getOutputStream().write(this.CMD_OPEN_CASHDRAWER);
    }

    @Override
    public void write(byte[] value) throws IOException {
        getOutputStream().write(value);
    }

    @Override
    public void fontSize(final int size) throws IOException {
        this.getOutputStream().write(this.CMD_FONT_SIZE);
        // The size is cut to its low byte, so 300 is sent as 44.
        this.getOutputStream().write(size);
    }

    @Override
    public void fontFamily(final int family) throws IOException {
        this.getOutputStream().write(this.CMD_FONT_FAMILY);
        // Only the lowest bit is sent, so family 2 becomes 0 and family 3 becomes 1.
        this.getOutputStream().write(family & 1);
    }

    @Override
    public void bold() throws IOException {
        this.getOutputStream().write(this.CMD_BOLD);
    }

    @Override
    public void image(final byte[] image) throws IOException {
        this.getOutputStream().write(this.CMD_IMAGE);
        // The image array is written unchanged right after the prefix, with no bytes added between
        // them.
        this.getOutputStream().write(image);
    }
}
