/*
 * Holds one receipt line as a list of IUnit pieces, starting empty.
 */
package com.elnolin.embed.print;

import java.util.ArrayList;
import java.util.List;

/**
 * 小票中的一行
 * 
 * 
 */
public class Line implements IPrint {
	private List<IUnit> unitList = new ArrayList<IUnit>();

}
