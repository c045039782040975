package com.elnolin.embed.print;

import android.graphics.Bitmap;

/**
 * 命令集获取接口
 */
public interface ICommonProvider {

    /**
     * Keys passed to getCommond. BILL and LINE match the CMD values used by Bill and Line.
     */
    String BILL = "BILL";
    String LINE = "LINE";
    String ALIGN_CENTER = "AC";
    String ALIGN_LEFT = "AL";
    String ALIGN_RIGHT = "AR";
    String W2 = "W2";
    String H2 = "H2";
    String W2H2 = "W2H2";
    String H2W2 = "H2W2";
    String CUT = "CUT";

    /**
     * CommonUnit tolerates a null result; Bill and Line do not.
     */
    Common getCommond(String bill);

	/**
	 * 打印机初始化指令
	 * 
	 * @return
	 */
	byte[] initPrinter();

	/**
	 * 蜂鸣器指令
	 * 
	 * @return
	 */
	byte[] beep();

	/**
	 * 切纸指令（实际上是结束打印）
	 * 
	 * @return
	 */
	byte[] endPrint();

	/**
	 * 开钱箱指令
	 * 
	 * @return
	 */
	byte[] openCashDrawer();

	/**
	 * 打印机组选择指令
	 * 
	 * @return
	 */
	byte[] getSelectPrinter();

	/**
	 * image to bytes array
	 * 
	 * @param src
	 * @return
	 */
	byte[] transImage(Bitmap src);

}
