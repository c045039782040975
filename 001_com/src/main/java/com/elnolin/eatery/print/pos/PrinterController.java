package com.elnolin.eatery.print.pos;

import java.io.IOException;

/**
 * runCommand can call any method here by name with int arguments, so method names and int
 * signatures form part of the template's command contract.
 */
public interface PrinterController {

    void beep();

    void beepTime(int beepTime);

    /**
     * 设置打印机状态自动回传
     */
    void autoStatusReturn();

    /**
     * 汉字
     */
    void chinese();

    /**
     * 走纸，切纸
     *
     * @throws java.io.IOException 写流异常
     */
    void cutPaper() throws IOException;


    /**
     * 走纸
     *
     * @throws java.io.IOException 写流异常
     */
    void feed(int n) throws IOException;

    /**
     * 换行
     */
    void newLine();

    void normal();

    /**
     * 初始化打印机
     *
     * @throws java.io.IOException 写流异常
     */
    void reset() throws IOException;

    /**
     * 反显和取消反显
     *
     * @throws java.io.IOException 写流异常
     */
    void revers(int n) throws IOException;

    void standard();

    /**
     * 打开钱箱
     *
     * @throws java.io.IOException 写流异常
     */
    void openCashDrawer() throws IOException;

    void write(byte[] str);

    void fontSize(int wh);

    void fontStyle(int width, int height);

    /**
     * applyStyle passes only values 0..3.
     */
    void fontFamily(int pitchType) throws IOException;

    void bold();

    void color(int color);

    void image(byte[] data);
}
