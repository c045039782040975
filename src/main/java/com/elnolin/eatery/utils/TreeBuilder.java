/*
 * Turns a flat list of ITreeNode items into linked TreeNode trees. Every wrapped node is first
 * indexed by id, and a second pass attaches each node to the node its parent id names. The static
 * buildTree returns a forest in which nodes with a missing parent become extra roots. The instance
 * method buildRootTree instead makes one synthetic root with id "0" from the supplied class and
 * hangs everything under it. rootName is the only instance state and must be set through
 * setRootName before buildRootTree to take effect.
 */
package com.elnolin.eatery.utils;

import com.elnolin.eatery.tree.ITreeNode;
import com.elnolin.eatery.tree.TreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能说明：树型构建器
 *
 */
public class TreeBuilder {

    /**
     * 构建多根树
     *
     * @param sourceNode
     * @return
     */
    public static List<TreeNode> buildTree(List<? extends ITreeNode> sourceNode) {
        // The empty result is Collections.emptyList(), which cannot be added to.
        if (sourceNode == null || sourceNode.isEmpty()) {
            return Collections.emptyList();
        }

        // 定义一个map 用来存放树节点
        Map<String, TreeNode> parentTreeNodeMap = new HashMap<String, TreeNode>();

        // 存放顶层节点
        List<TreeNode> rootTreeNodes = new ArrayList<TreeNode>();

        // 存放子节点
        List<TreeNode> childNodes = new ArrayList<TreeNode>();

        // Indexing every node before any linking lets children appear before their parents in the
        // input. With duplicate ids the later node replaces the earlier one in the map.
        for (ITreeNode iTreeNode : sourceNode) {
            TreeNode treeNode = new TreeNode(iTreeNode);
            if (treeNode.isRoot()) {// 说明是根节点
                rootTreeNodes.add(treeNode);
            } else {
                childNodes.add(treeNode);
            }
            parentTreeNodeMap.put(treeNode.getId(), treeNode);

        }

        // A child whose parent id is absent is promoted to a root, so buildTree drops no node.
        for (TreeNode treeNode : childNodes) {
            if (parentTreeNodeMap.containsKey(treeNode.getParentId())) {// 如果有父节点，则将自己添加自己的父节点下
                TreeNode parent = parentTreeNodeMap.get(treeNode.getParentId());
                parent.addChild(treeNode);
            } else {
                rootTreeNodes.add(treeNode);
            }
        }
        return rootTreeNodes;
    }

    /**
     * Name given to the synthetic root in buildRootTree.
     */
    private String rootName = "MULTI_000521";

    /**
     * 构建单根树
     *
     * @param sourceNode
     * @return
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public List<TreeNode> buildRootTree(List<? extends ITreeNode> sourceNode, Class<? extends ITreeNode> clazz)
            throws InstantiationException, IllegalAccessException {
        // 定义一个map 用来存放树节点
        Map<String, TreeNode> parentTreeNodeMap = new HashMap<String, TreeNode>();

        // 存放顶层节点
        List<TreeNode> rootTreeNodes = new ArrayList<TreeNode>();

        // 存放子节点
        List<TreeNode> childNodes = new ArrayList<TreeNode>();

        // 增加根节点
        ITreeNode orign = clazz.newInstance();
        // "0" is the key that root-flagged source nodes attach to below.
        orign.setId("0");
        orign.setName(rootName);

        TreeNode root = new TreeNode(orign);
        rootTreeNodes.add(root);

        // Even for null or empty input the caller gets the synthetic root alone.
        if (sourceNode == null || sourceNode.isEmpty()) {
            return rootTreeNodes;
        }

        // A source node whose id is "0" would replace this entry at the put below.
        parentTreeNodeMap.put(root.getId(), root);

        for (ITreeNode iTreeNode : sourceNode) {
            // 加入map中
            TreeNode treeNode = new TreeNode(iTreeNode);
            childNodes.add(treeNode);
            parentTreeNodeMap.put(treeNode.getId(), treeNode);

        }

        // 构建树
        for (TreeNode treeNode : childNodes) {
            String key = null;
            // Source nodes flagged as roots hang directly under the synthetic root.
            if (treeNode.isRoot()) {// 说明是根节点
                key = "0";// 根节点ID, 设为0
            } else {
                key = treeNode.getParentId();
            }

            // Unlike buildTree, a node whose parent id is not found is left out of the result.
            if (parentTreeNodeMap.containsKey(key)) {// 如果有父节点，则将自己添加自己的父节点下
                TreeNode parent = parentTreeNodeMap.get(key);
                parent.addChild(treeNode);
            }
        }

        return rootTreeNodes;
    }

    public void setRootName(String rootName) {
        this.rootName = rootName;
    }

}
