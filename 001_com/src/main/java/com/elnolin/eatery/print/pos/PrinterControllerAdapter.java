/*
 * Holds the output stream and gives every PrinterController method except image an empty body. A
 * subclass overrides only the commands its printer supports and must supply image itself; every
 * method it leaves alone writes nothing.
 */
package com.elnolin.eatery.print.pos;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PrinterControllerAdapter implements PrinterController {

    /**
     * Set once in the constructor; subclasses reach it only through getOutputStream.
     */
    private final OutputStream output;

    public PrinterControllerAdapter(OutputStream output) {
        this.output = output;
    }

    public OutputStream getOutputStream() {
        return output;
    }

    @Override
    public void beep() {
    }

    @Override
    public void beepTime(int beepTime) {
    }

    @Override
    public void bold() {
    }

    @Override
    public void standard() {
    }

    @Override
    public void newLine() {
    }

    @Override
    public void normal() {
    }

    @Override
    public void revers(int n) throws IOException {
    }

    @Override
    public void write(byte[] str) {
    }

    @Override
    public void feed(int n) throws IOException {
    }

    @Override
    public void chinese() {
    }

    @Override
    public void reset() throws IOException {
    }

    @Override
    public void fontSize(int wh) {
    }

    @Override
    public void fontStyle(int width, int height) {
    }

    @Override
    public void fontFamily(int pitchType) throws IOException {
    }

    @Override
    public void color(int color) {
    }

    @Override
    public void autoStatusReturn() {
    }

    @Override
    public void cutPaper() throws IOException {
    }

    @Override
    public void openCashDrawer() throws IOException {
    }
}
