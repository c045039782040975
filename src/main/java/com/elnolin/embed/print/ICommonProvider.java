package com.elnolin.embed.print;

import android.graphics.Bitmap;

/**
 * 提供打印指令.
 * 
 * 
 */
public interface ICommonProvider {

    /**
     * 生成指定的指令
     * 
     * @param cmd
     * @return
     */
    Common getCommon(String cmd);

    /**
     * 生成打印初始化指令
     * 
     * @return
     */
    byte[] getInit();

    /**
     * 生成打印结束指令.
     * 
     * @return
     */
    byte[] getFooter();

    /**
     * 选择打印机指令
     * 
     * @return
     */
    byte[] getSelectPrinter();

    /**
     * 获取图片的字节数组
     * 
     * @param logo
     * @return
     */
    byte[] getImageBytes(Bitmap logo);
}
