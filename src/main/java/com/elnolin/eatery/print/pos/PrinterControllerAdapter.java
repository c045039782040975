/*
 * Gives every PrinterController operation except image an empty body, so a subclass overrides only
 * the commands its printer handles and inherits silent no-ops for the rest. Because image stays
 * abstract, each concrete subclass must supply it. The stream passed to the constructor is kept
 * and handed out by getOutputStream, and no method here writes to it.
 */
package com.elnolin.eatery.print.pos;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PrinterControllerAdapter implements PrinterController {
	

	

	/**
	 * Set once at construction and private, so subclasses reach it only through getOutputStream.
	 */
	private final OutputStream outputStream;
	
	public PrinterControllerAdapter(OutputStream outputStream) {
		super();
		this.outputStream = outputStream;
	}

	@Override
	public void beep() throws IOException {
	
	}

	@Override
	public void beepTime(int i) throws IOException {
		
	}





	@Override
	public void autoStatusReturn() throws IOException {
		
	}





	@Override
	public void chinese() throws IOException {
		
	}





	@Override
	public void cutPaper() throws IOException {
		
	}





	@Override
	public void feed(int i) throws IOException {
		
	}





	@Override
	public void newLine() throws IOException {
		
	}





	@Override
	public void normal() throws IOException {
		
	}





	@Override
	public void reset() throws IOException {
		
	}





	@Override
	public void revers(int i) throws IOException {
		
	}





	@Override
	public void standard() throws IOException {
		
	}





	@Override
	public void openCashDrawer() throws IOException {
		
	}





	/**
	 * Also a no-op here, so bytes passed in are dropped unless a subclass overrides write.
	 */
	@Override
	public void write(byte[] value) throws IOException {
		
	}





	@Override
	public void fontSize(int size) throws IOException {
		
	}





	@Override
	public void fontStyle(int size, int chineseSize) throws IOException {
		
	}





	@Override
	public void fontFamily(int i) throws IOException {
		
	}





	@Override
	public void bold() throws IOException {
		
	}





	@Override
	public void color(int ordinal) throws IOException {
		
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

}
