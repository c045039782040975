/*
 * Printer settings for the driver path, adding left and right margins and a paper width and height
 * to the inherited configuration, each a plain int with no range checks.
 */
package com.elnolin.eatery.print.driver;

import com.elnolin.eatery.print.PrinterConfig;

public class DriverPrinterConfig extends PrinterConfig {

	private static final long serialVersionUID = -3979479728451601769L;
	
	private int marginLeft;
	private int marginRight;
	private int paperWidth;
	private int paperHeight;
	
	/**
	 * Equal only when the inherited state and both margins match and the runtime classes are
	 * identical, so an instance of a subclass never equals a plain instance.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		
		if (!super.equals(obj))
			return false;
		
		if (getClass() != obj.getClass())
			return false;
		
		DriverPrinterConfig other = (DriverPrinterConfig) obj;
		if (marginLeft != other.marginLeft)
			return false;
		if (marginRight != other.marginRight)
			return false;
		return true;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public int getMarginRight() {
		return marginRight;
	}

	/**
	 * Uses the same values as equals, starting from the inherited hash, so equal objects always
	 * get equal hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + marginLeft;
		result = prime * result + marginRight;
		return result;
	}

	public void setMarginLeft(int left) {
		marginLeft = left;
	}

	public void setMarginRight(int right) {
		marginRight = right;
	}

	@Override
	public String toString() {
		return super.toString() + " DriverPrinterConfig [ left=" + marginLeft + ", right=" + marginRight + "]";
	}

	public int getPaperHeight() {
		return paperHeight;
	}

	public void setPaperHeight(int height) {
		this.paperHeight = height;
	}

	public int getPaperWidth() {
		return paperWidth;
	}

	public void setPaperWidth(int width) {
		this.paperWidth = width;
	}

}
