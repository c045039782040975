/*
 * Holds a bill's print width and its source lines in order. addLine links each line back to the
 * bill so the line can read the bill width when it sizes an auto-width node.
 */
package com.elnolin.embed.print.template.source.bo;

import java.util.ArrayList;
import java.util.List;

public class SBill {

    private int width;

    /**
     * Only addLine sets each line's back-reference; setSlineList stores the list as given.
     */
    private List<SLine> slineList;

    public SBill(int width) {
        super();
        this.width = width;
        slineList = new ArrayList<SLine>();
    }

    /**
     * 增加一行
     * @param line
     */
    public final void addLine(SLine line) {
        // The back-reference must be set before buildLines runs on a line that has an auto-width
        // node, because that code reads the bill's width.
        line.setBill(this);
        slineList.add(line);
    }

    public int getWidth() {
        return width;
    }

    public List<SLine> getSlineList() {
        return slineList;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSlineList(List<SLine> slineList) {
        this.slineList = slineList;
    }

    @Override
    public String toString() {
        return slineList.toString() + "\n";
    }
}
