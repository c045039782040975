/*
 * One piece of a printed line: a format command, its text, and the counts of blank space to put
 * before and after it. All four fields can be changed after construction.
 */
package com.elnolin.embed.print.template.target.bo;

public class TNode {

  //	格式命令
  private String cmd;
  //	内容
  private String text;
  //	前置空白
  private int preSpace;
  //	后置空白
  private int endSpace;

  /**
   * preSpace and endSpace stay at their default of 0 with this constructor.
   */
  public TNode(String cmd, String text) {
    super();
    this.cmd = cmd;
    this.text = text;
  }

  public TNode(String cmd, String text, int preSpace, int endSpace) {
    super();
    this.cmd = cmd;
    this.text = text;
    this.preSpace = preSpace;
    this.endSpace = endSpace;
  }

  public String getCmd() {
    return cmd;
  }

  public String getText() {
    return text;
  }

  public void setCmd(String cmd) {
    this.cmd = cmd;
  }

  public void setText(String text) {
    this.text = text;
  }

  public int getPreSpace() {
    return preSpace;
  }

  public void setPreSpace(int preSpace) {
    this.preSpace = preSpace;
  }

  public int getEndSpace() {
    return endSpace;
  }

  public void setEndSpace(int endSpace) {
    this.endSpace = endSpace;
  }
}
