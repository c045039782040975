package com.elnolin.eatery.print.pos;

import java.io.IOException;

/**
 * When called through PrinterServiceInvocationHandler, the method name is the lookup key for the
 * printer command, so renaming a method changes which command it sends.
 */
public interface PrinterController {
	
	public void beep() throws IOException;
	
	public void beepTime(int i) throws IOException;
	
	public void autoStatusReturn() throws IOException;

	public void chinese() throws IOException;
	
	public void cutPaper() throws IOException;
	
	public void feed(int i) throws IOException;
	
	public void newLine() throws IOException;

	public void normal() throws IOException;
	
	public void reset() throws IOException;
	
	public void revers(int i) throws IOException;
	
	public void standard() throws IOException;

	public void openCashDrawer() throws IOException;
	
	/**
	 * Through that handler, a "write(%[B)" step sends this array's bytes unchanged.
	 */
	public void write(byte [] value) throws IOException;
	
	/**
	 * 设置字号大小
	 * @param size
	 * @throws IOException
	 */
	public void fontSize(int size) throws IOException;
	
	/**
	 * 设置中西文字号
	 * @param size
	 * @param chineseSize 
	 * @throws IOException
	 */
	public void fontStyle(int size, int chineseSize) throws IOException;
	
	/**
	 * 设置字体
	 * @param i
	 * @throws IOException
	 */
	public void fontFamily(int i) throws IOException;

	/**
	 * 加粗
	 * @throws IOException 
	 */
	public void bold() throws IOException;
	
	/**
	 * 设置前后景色
	 * @param ordinal
	 * @throws IOException
	 */
	public void color(int ordinal) throws IOException;

	/**
	 * 打印图片等
	 * @param bs
	 * @throws IOException
	 */
	public void image(byte[] bs) throws IOException;

	

	
}
