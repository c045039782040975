/*
 * A bill to print, held as an ordered list of lines; each line holds its text nodes.
 */
package com.elnolin.embed.print.template.target.bo;

/**
 * <b>说明：单据目标，由若干行组成<b><br>
 */
public class TBill {
  /**
   * Starts empty, and the setter swaps in the caller's list as is.
   */
  private java.util.List<TLine> lineList = new java.util.ArrayList<TLine>();

  public java.util.List<TLine> getLineList() {
    return lineList;
  }

  public void setLineList(java.util.List<TLine> lineList) {
    this.lineList = lineList;
  }
}
