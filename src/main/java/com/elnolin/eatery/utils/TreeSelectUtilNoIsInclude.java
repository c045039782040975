/*
 * Flattens beans into a depth-first list of indented TreeObject rows for display. Id, name and
 * parent id are read by reflection through configurable getter names. It has no include flag, and
 * the synthetic root "0" is always the first row. make seeds the root, and getSub walks from "0",
 * listing each node right after its parent. Setters should be called before treeFormat.
 */
package com.elnolin.eatery.utils;

import com.elnolin.eatery.tree.TreeObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TreeSelectUtilNoIsInclude<T> {

    private static final Logger logger         = LoggerFactory
                                                       .getLogger(TreeSelectUtilNoIsInclude.class);
    /**
     * Each getter name must be a public no-argument method whose result is a String.
     */
    private String              idMethod       = "getId";                                          // id方法
    private String              nameMethod     = "getName";                                        // 名称方法
    private String              parentIdMethod = "getParentId";

    private String              rootName       = "MULTI_000521";

    /**
     * 树形转换
     * 
     * @param list
     * @param selfId
     *            剔除的行（一般传当前的id 或top）
     * @return 生成集合格式
     */
    public List<TreeObject> treeFormat(List<T> list, String selfId) {

        List<TreeObject> trees = new ArrayList<TreeObject>(); // 将传递过来的list转换成TreeObject列表
        try {
            for (T element : list) {
                Method getIdMth = element.getClass().getMethod(idMethod);
                Method getNameMth = element.getClass().getMethod(nameMethod);
                Method getParentIdMth = element.getClass().getMethod(parentIdMethod);
                String parentId = (String) getParentIdMth.invoke(element);
                String name = (String) getNameMth.invoke(element);
                String id = (String) getIdMth.invoke(element);

                TreeObject treeObject = new TreeObject();
                treeObject.setId(id);
                treeObject.setName(name);
                treeObject.setParentId(parentId);
                trees.add(treeObject);
            }
        } catch (Exception e) {
            // Conversion stops at the first failure, and only the elements already converted reach
            // make.
            logger.error(e.getMessage(), e);
        }
        List<TreeObject> returnList = new ArrayList<TreeObject>();
        return make(trees, returnList, selfId);

    }

    private List<TreeObject> make(List<TreeObject> trees, List<TreeObject> returnList,
            String selfId) {

        int level = 0; // 初始化为零级目录
        TreeObject treeObject = new TreeObject();
        treeObject.setId("0");
        treeObject.setParentId("-1");
        treeObject.setName(rootName);

        // Unlike TreeSelectUtil, the root row is always added.
        returnList.add(treeObject);

        // Only nodes whose parent chain reaches "0" appear. Each call rescans the whole list.
        getSub(trees, "0", returnList, level, selfId);

        return returnList;
    }

    private void getSub(List<TreeObject> list, String pid, List<TreeObject> returnList, int level,
            String selfId) {

        for (TreeObject element : list) { // 遍历记录集
            // The excluded id drops that node and, since its subtree is reached only through it,
            // all its descendants.
            if (!element.getId().equals(selfId)) {
                // Parent ids are not normalised here, so each element needs a non-null parent id.
                // Top-level nodes must carry "0" to be found.
                if (element.getParentId().equals(pid)) {// 找到节点

                    // For example, at level 1 the name gets one full-width space and "┗" before
                    // it.
                    StringBuffer sb = new StringBuffer(); // 生成与本记录在树中的级差对应的全角空格字符串
                    for (int i = 0; i < level; i++) {
                        sb.append("　");
                    }
                    sb.append("┗");

                    TreeObject treeObject = new TreeObject();
                    treeObject.setId(element.getId());
                    treeObject.setParentId(pid);
                    treeObject.setName(sb.toString() + element.getName()); // 加入空格生成树的样式
                    treeObject.setProp(element.getProp());
                    returnList.add(treeObject);

                    // The level is incremented for the recursive call and restored so following
                    // siblings stay at the same depth.
                    level++; // 增大级差
                    getSub(list, element.getId(), returnList, level, selfId);
                    level--; // 减小级差
                }
            }
        }
    }

    public void setIdMethod(String idMethod) {
        this.idMethod = idMethod;
    }

    public void setNameMethod(String nameMethod) {
        this.nameMethod = nameMethod;
    }

    public void setParentIdMethod(String parentIdMethod) {
        this.parentIdMethod = parentIdMethod;
    }

    public void setRootName(String rootName) {
        this.rootName = rootName;
    }

}
