/*
 * One template line and its SNodes. toTLine first gives at most one auto-width node ("p0") the
 * width left over in the bill. It then splits every node into wrapped pieces and regroups them row
 * by row into TLines. The bill width comes from the SBill set through setBill, so setBill must run
 * before toTLine whenever a node is auto-width.
 */
package com.elnolin.embed.print.template.source.bo;

import com.elnolin.embed.print.template.target.bo.TEmptyNode;
import com.elnolin.embed.print.template.target.bo.TLine;
import com.elnolin.embed.print.template.target.bo.TNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 原始模板的业务对象
 */
public class SLine {
    // 所属的单据
    private SBill sbill;
    // 内部包含的节点
    private List<SNode> nodeList;
    // 当前的打印行
    private List<TLine> lineList;

    public SLine() {
        this.nodeList = new ArrayList<SNode>();
    }

    public SLine(List<SNode> nodeList) {
        this.nodeList = nodeList;
    }

    // 添加节点
    public void addNode(SNode sNode) {
        this.nodeList.add(sNode);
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

    // 对本次行进行处理
    // 1、自动填充宽度
    // 2、对齐处理
    public List<TLine> toTLine() {
        // Auto width is applied before splitting because processMultiLine wraps each node at its
        // current width. The TLine list is computed once and then reused on later calls.
        processAutoWidth();
        // 处理多行
        if (lineList == null) {
            processMultiLine();
        }
        return lineList;
    }

    // 对其中某个宽度设置为0的内容进行重新设置
    private void processAutoWidth() {
        if (nodeList.isEmpty()) {
            return;
        }
        // 需要自动重置长度的节点
        SNode autoWidthNode = null;
        // Only the first auto-width node is resized; any further "p0" nodes keep width 0.
        for (SNode sNode : nodeList) {
            if (sNode.isAutoWidth()) {
                autoWidthNode = sNode;
                break;
            }
        }
        // 不存在指定重置长度
        if (autoWidthNode == null) {
            return;
        }
        // 自动重置长度的节点: autoWidthNode
        int totalWidth = 0;
        // 求当前行其他节点宽度之和
        for (SNode sNode : nodeList) {
            if (sNode == autoWidthNode) {
                continue;
            }
            totalWidth += sNode.getWidth();
        }
        // 计算出剩余长度
        int realWidth = sbill.getWidth() - totalWidth;
        // 允许的宽度不够，最小为1个占位符的长度
        if (realWidth < 1) {
            realWidth = 1;
        }
        autoWidthNode.changeWidth(realWidth);
    }

    // 对一行进行多行处理
    // 实现同行有多行数据
    private void processMultiLine() {
        List<SNode> nodes = this.getNodeList();
        // A line with no nodes still yields one empty TLine, so a blank row is printed.
        if (nodes.isEmpty()) {
            this.lineList = new ArrayList<TLine>();
            this.lineList.add(new TLine());
            return;
        }
        // 处理每个节点的多行
        // 按最大的行进行显示
        int maxLine = 0;
        for (SNode sNode : nodes) {
            sNode.processMultiLine();
            // The line is as tall as its tallest node; each node must be split here before
            // getShowLineNumber or getNodes is used.
            maxLine = Math.max(maxLine, sNode.getShowLineNumber());
        }
        // 所有的行数据
        this.lineList = new ArrayList<TLine>();
        // 初始化TLine
        for (int i = 0; i < maxLine; i++) {
            this.lineList.add(new TLine());
        }
        // 向每个TLine置入数据
        for (SNode sNode : nodes) {
            // 节点生成的每行
            List<TNode> nodeList = sNode.getNodes();
            for (int i = 0; i < maxLine; i++) {
                // 该行有数据进行显示
                if (nodeList.size() > i) {
                    lineList.get(i).addNode(nodeList.get(i));
                } else {
                    // Shorter nodes are padded with blank nodes of their own width so the columns
                    // stay aligned. For example, if node A wraps to 2 rows and node B fits in 1,
                    // row 2 holds A's second piece and a blank of B's width.
                    lineList.get(i).addNode(new TEmptyNode(sNode.getWidth()));
                }
            }
        }

    }

    public void setBill(SBill sbill) {
        this.sbill = sbill;
    }
}
