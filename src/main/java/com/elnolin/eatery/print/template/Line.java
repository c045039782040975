/*
 * A template row of elements with a height. adjustWidth fits the elements to a characters-per-line
 * count: elements with a non-zero width keep it, and zero-width elements share what is left, with
 * the last one taking the remainder. If the total still exceeds the line, up to five passes shave
 * one column at a time from elements wider than their minimum width. clone deep-copies the
 * elements, and equals and hashCode compare the elements and the height.
 */
package com.elnolin.eatery.print.template;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Line implements Cloneable {

	private Element[] elements = new Element[0];
	private int height = 0;

	public void addElement(Element element) {
		if (element != null) {
			Element[] temps = new Element[elements.length + 1];
			System.arraycopy(elements, 0, temps, 0, elements.length);
			temps[elements.length] = element;
	        elements = temps;
		}
	}
	
	public void adjustWidth(int cpl){
		int total = 0;
		Element[] elements = getElements();
		// A lone element is given the whole line; it then has a non-zero width, so the steps below
		// leave its width as it is.
		if(elements.length == 1){
			elements[0].setWidth(cpl);
		}
		List<Element> list = new ArrayList<Element>();
		for (Element element : elements) {
			// Negative widths count by their magnitude but are not treated as flexible.
			total += element.getWidth() > 0 ? element.getWidth() : Math.abs(element.getWidth());
			if(element.getWidth() == 0)list.add(element);
		}
		int w = cpl - total;
		// If the space left is smaller than the number of flexible elements, whole lines are
		// added. For example, cpl 32, total 40 and 2 flexible elements give w = -8, then 24, so
		// each element gets 12.
		while (w<list.size()){
			w+=cpl;
		}
		if(list.size() > 0) {
			int width = w / list.size();
			int last = 0;
			for (Element element : list) {
				element.setWidth(Math.max(1, width));
				// The last flexible element takes whatever earlier ones left, but at least its
				// minimum width. For example, w = 25 shared by 2 gives 12 and then 13.
				if(list.indexOf(element) == list.size() - 1) element.setWidth(Math.max(element.getMinWidth(),w - last));
				last += element.getWidth();
				total += element.getWidth();
			}
		}
		int count = 5;
		// At most five shrink passes, so the total can still exceed cpl afterwards.
		while (total > cpl && count -- > 0){
			//超过列宽，
			int minus = total - cpl;
			total = adjustWidth(elements, minus);
		}
	}
	/**
	 * Walks the elements in order, taking one column from each element wider than its minimum
	 * until the excess reaches 0. It returns the summed widths of the elements visited up to that
	 * point. For example, an excess of 3 over widths 10, 10, 10 with minimums of 2 gives 9, 9, 9
	 * and returns 27.
	 */
	private int adjustWidth(Element[] elements, int over) {
		int value = over, length = 0;
		for (int i = 0; i < elements.length; i++) {
			if(elements[i].getWidth() > elements[i].getMinWidth()){
				if(value < 0) {
					elements[i].setWidth(elements[i].getMinWidth() + 1);
					value ++;
				}else {
					elements[i].setWidth(elements[i].getWidth() - 1);
					value --;
				}
			}
			length =length + elements[i].getWidth();
			if (value == 0) break;
		}
		return length;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		Line obj = (Line) super.clone();
		if (elements != null) {
			// Starts from an empty array and adds clones, so the copy shares neither the array nor
			// its elements with the original.
			obj.elements = new Element[0];
			for (Element element : elements) {
				obj.addElement((Element) element.clone());
			}
		}
		return obj;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Line other = (Line) obj;
		if (!Arrays.equals(elements, other.elements)) {
			return false;
		}
		if (height != other.height) {
			return false;
		}
		return true;
	}

	public Element[] getElements() {
		return elements;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(elements);
		result = prime * result + height;
		return result;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	
	@Override
	public String toString() {
		return "Line [height=" + height + ", elements="
				+ Arrays.toString(elements) + "]";
	}
}
