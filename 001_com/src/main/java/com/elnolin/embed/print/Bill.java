/*
 * Holds a receipt as a list of Line objects, starting empty.
 */
package com.elnolin.embed.print;

import java.util.ArrayList;
import java.util.List;

/**
 * 消小票
 * 
 * 
 */
public class Bill implements IPrint {
    private List<Line> lineList = new ArrayList<Line>();

}
