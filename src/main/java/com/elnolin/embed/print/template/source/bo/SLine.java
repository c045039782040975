/*
 * Holds one logical template line as an ordered list of source nodes and turns it into one or more
 * physical print lines. buildLines first gives the first auto-width node the bill width left over
 * after the other nodes. It then has each node split its text into pieces and lays the pieces out
 * row by row, filling in empty nodes of the node's width where a node has fewer pieces. The
 * physical lines are built on the first call and the same list is returned afterwards.
 */
package com.elnolin.embed.print.template.source.bo;

import com.elnolin.embed.print.template.target.bo.TEmptyNode;
import com.elnolin.embed.print.template.target.bo.TLine;
import com.elnolin.embed.print.template.target.bo.TNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 行Line
 * 
 */
public class SLine {

    /**
     * Set by SBill.addLine and read only when a node has auto width.
     */
    private SBill          bill;

    private List<SNode>    nodeList = new ArrayList<SNode>();

    /**
     * Built on the first buildLines call and returned unchanged by later calls, even if the nodes
     * change.
     */
    private List<TLine> tLines;

    /**
     * 添加节点
     * @param node
     */
    public final void addNode(SNode node) {
        nodeList.add(node);

    }

    public List<SNode> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<SNode> nodeList) {
        this.nodeList = nodeList;
    }

    @Override
    public String toString() {
        return nodeList.toString() + "\n";
    }

    /**
     * 构建物理打印行
     */
    public final List<TLine> buildLines() {
        if (!nodeList.isEmpty()) {
            SNode autoNode = null;
            for (SNode node : nodeList) {
                // Only the first auto-width node is sized here. Any later auto-width node keeps
                // its parsed width of zero, which is also what it adds to used.
                if (node.isAutoWidth()) {
                    autoNode = node;
                    break;
                }
            }
            if (autoNode != null) {
                int used = 0;
                for (SNode node : nodeList) {
                    if (node != autoNode) {
                        used += node.getWidth();
                    }
                }
                // For example, bill width 32 with other nodes using 20 gives the auto node 12. If
                // the others use 32 or more, it still gets width 1.
                int canUse = bill.getWidth() - used;
                if (canUse <= 0) {
                    canUse = 1;
                }
                //设置auto_width的长度
                autoNode.setFixedWidth(canUse);
            }
        }
        if (tLines == null) {
            List<SNode> nodes = getNodeList();
            // A line with no nodes still yields one empty physical line.
            if (nodes.isEmpty()) {
                tLines = new ArrayList<TLine>();
                TLine physicalLine = new TLine();
                tLines.add(physicalLine);
            } else {
                //多行判断
                int maxShowLineNumber = 0;
                //计算showLineNumber
                for (SNode node : nodes) {
                    // buildNodes must run before getShowLineNumber, which reads the piece list
                    // that buildNodes creates.
                    node.buildNodes();
                    maxShowLineNumber = Math.max(maxShowLineNumber, node.getShowLineNumber());
                }
                tLines = new ArrayList<TLine>();
                // The row count is the largest piece count among the nodes. For example, nodes
                // with 1, 3 and 2 pieces give 3 rows.
                for (int i = 0; i < maxShowLineNumber; i++) {
                    TLine physicalLine = new TLine();
                    tLines.add(physicalLine);
                }
                //循环分配
                for (SNode node : nodes) {
                    List<TNode> physicalNodes = node.getNodes();
                    for (int i = 0; i < maxShowLineNumber; i++) {
                        if (physicalNodes.size() > i) {
                            tLines.get(i).addNode(physicalNodes.get(i));
                        } else {
                            // Missing rows are filled with an empty node of the node's width, so
                            // each row holds exactly one entry per node, in node order.
                            tLines.get(i).addNode(new TEmptyNode(node.getWidth()));
                        }
                    }
                }
            }
        }
        return tLines;
    }

    public void setBill(SBill bill) {
        this.bill = bill;
    }

}
