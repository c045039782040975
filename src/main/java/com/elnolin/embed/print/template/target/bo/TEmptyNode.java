/*
 * A node whose text is count spaces and whose command is empty, used to pad a line.
 */
package com.elnolin.embed.print.template.target.bo;

public class TEmptyNode extends TNode {
  public TEmptyNode(int count) {
    super("", "");
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < count; i++) {
      builder.append(' ');
    }
    this.setText(builder.toString());
  }
}
