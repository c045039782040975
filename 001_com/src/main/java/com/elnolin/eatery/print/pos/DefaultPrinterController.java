/*
 * Turns the PrinterController calls into fixed command byte sequences and writes them to the
 * stream held by PrinterControllerAdapter. Parameterised commands write their prefix and then a
 * single argument byte. Methods marked @SneakyThrows pass an IOException on unchecked, because
 * their interface signatures declare none. Methods not overridden here (beep, beepTime, standard,
 * chinese, fontStyle, color, autoStatusReturn) fall back to the adapter's empty bodies and write
 * nothing.
 */
package com.elnolin.eatery.print.pos;

import java.io.IOException;
import java.io.OutputStream;

import lombok.SneakyThrows;

public class DefaultPrinterController extends PrinterControllerAdapter implements PrinterController {

    public DefaultPrinterController(OutputStream output) {
        super(output);
    }


    private byte[]	cutCommand = {0x1D, 0x56, 0x42, 0x0A};		//剪切   GS V B n
    private byte[] lineFeedCommand = {0x0a};//换行
    private byte[] feedCommand = {0x1B, 0x4A};//走纸 ESC J n
    private byte[] resetCommand = {0x1B, 0x40};//打印机初始化
    private byte[] normalCommand = {0x1B, 0x45, 0x00};//普通模式
    private byte[] boldCommand = {0x1B, 0x45, 0x01};//加粗模式
    private byte[] reverseCommand = {0x1D, 0x42};//反显
    private byte[] fontSizeCommand = {0x1D, 0x21};//字体大小
    private byte[] fontFamilyCommand = {0x1B, 0x4D};//字体样式
    private byte[] openCashDrawerCommand = {0x1B, 0x70, 0x00, 0x64, 0x00};//打开钱箱
    private byte[] imageCommand = {0x1D, 0x76, 0x30, 0x03};//图片

    @Override
    public void cutPaper() throws IOException {
        getOutputStream().write(cutCommand);
    }

    @Override
    public void feed(int n) throws IOException {
        getOutputStream().write(feedCommand);
        // OutputStream.write(int) sends only the low 8 bits, so n wraps: 256 becomes 0 and 300
        // becomes 44.
        getOutputStream().write(n);
    }

    @Override
    @SneakyThrows
    public void newLine() {
        getOutputStream().write(lineFeedCommand);
    }

    @Override
    @SneakyThrows
    public void normal() {
        getOutputStream().write(normalCommand);
    }

    @Override
    public void reset() throws IOException {
        getOutputStream().write(resetCommand);
    }

    @Override
    public void revers(int n) throws IOException {
        getOutputStream().write(reverseCommand);
        // Only the low 8 bits of n are sent, as in feed.
        getOutputStream().write(n);
    }

    @Override
    public void openCashDrawer() throws IOException {
        getOutputStream().write(openCashDrawerCommand);
    }

    @Override
    @SneakyThrows
    public void write(byte[] data) {
        getOutputStream().write(data);
    }

    @Override
    @SneakyThrows
    public void fontSize(int wh) {
        getOutputStream().write(fontSizeCommand);
        // The byte is the packed size built by POSPrinter.applyStyle, for example 0x12 for a 2x3
        // font.
        getOutputStream().write(wh);
    }

    @Override
    public void fontFamily(int family) throws IOException {
        getOutputStream().write(fontFamilyCommand);
        // The mask keeps only the lowest bit, so 0 and 2 send 0, and 1 and 3 send 1.
        getOutputStream().write(family & 1);
    }

    @Override
    @SneakyThrows
    public void bold() {
        getOutputStream().write(boldCommand);
    }

    @Override
    @SneakyThrows
    public void image(byte[] imageData) {
        getOutputStream().write(imageCommand);
        // The caller must supply imageData already in the layout that follows the prefix; it is
        // written unchanged.
        getOutputStream().write(imageData);
    }
}
