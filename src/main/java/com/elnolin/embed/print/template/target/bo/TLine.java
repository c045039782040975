/*
 * One printed line, holding its nodes in the order they are added. addNode appends to the current
 * list.
 */
package com.elnolin.embed.print.template.target.bo;

public class TLine {
  private java.util.List<TNode> nodeList = new java.util.ArrayList<TNode>();

  public java.util.List<TNode> getNodeList() {
    return nodeList;
  }

  public void setNodeList(java.util.List<TNode> nodeList) {
    this.nodeList = nodeList;
  }

  /**
   * Marked final so subclasses cannot change how nodes are appended.
   */
  public final void addNode(TNode node) {
    nodeList.add(node);
  }
}
