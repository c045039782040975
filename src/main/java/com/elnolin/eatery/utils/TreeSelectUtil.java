/*
 * Flattens a list of arbitrary beans into a depth-first list of TreeObject rows whose names carry
 * indentation for display. treeFormat reads id, name, parent id and an optional Short include flag
 * by reflection through configurable getter names. make then adds a synthetic root "0", shown only
 * when isShowRoot is 1, and getSub walks from "0", listing each node right after its parent. The
 * setters change the getter names and root settings and should be called before treeFormat.
 */
package com.elnolin.eatery.utils;

import com.elnolin.eatery.tree.TreeObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TreeSelectUtil<T> {

    private static final Logger            logger          = LoggerFactory
                                                                   .getLogger(TreeSelectUtil.class);
    /**
     * Resolved with getMethod, so each must be a public no-argument getter. Its result is cast to
     * String.
     */
    private String                         idMethod        = "getId";                                          // id方法
    private String                         nameMethod      = "getName";                                        // 名称方法
    private String                         parentIdMethod  = "getParentId";
    /**
     * Optional getter. Beans without it get prop 0.
     */
    private String                         includeMethod   = "getIsInclude";

    private String                         rootName        = "MULTI_000521";
    /**
     * Any value other than 1 hides the synthetic root row.
     */
    private int                            isShowRoot      = 1;                                                // 是否显示根节点 0不显示 1显示 ;默认值为1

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

                // Used only to test whether the include getter exists, so its absence does not
                // throw.
                Method[] methods = element.getClass().getMethods();
                Method getIdMth = element.getClass().getMethod(idMethod);
                Method getNameMth = element.getClass().getMethod(nameMethod);
                Method getParentIdMth = element.getClass().getMethod(parentIdMethod);
                String parentId = (String) getParentIdMth.invoke(element); // 父节点ID
                String name = (String) getNameMth.invoke(element);
                String id = (String) getIdMth.invoke(element);

                // 默认值为0，includeMethod不存在时使用
                Short isInclude = 0;
                if (existsMethod(methods, includeMethod)) {
                    Method getIsIncludeMth = element.getClass().getMethod(includeMethod);
                    isInclude = (Short) getIsIncludeMth.invoke(element);
                }

                TreeObject treeObject = new TreeObject();
                treeObject.setId(id);
                treeObject.setName(name);
                treeObject.setParentId(parentId);
                treeObject.setProp(isInclude.intValue());
                trees.add(treeObject);
            }
        } catch (Exception e) {
            // The first reflection failure stops conversion. Elements converted before it are
            // still formatted, and the rest are missing from the output.
            logger.error(e.getMessage(), e);
        }
        List<TreeObject> returnList = new ArrayList<TreeObject>();
        return make(trees, returnList, selfId);

    }

    /**
     * Matches by name only, whatever the parameters.
     */
    private boolean existsMethod(Method[] methods, String methodName) {
        for (Method method : methods) {
            if (method.getName().equals(methodName)) {
                return true;
            }
        }
        return false;
    }

    private List<TreeObject> make(List<TreeObject> trees, List<TreeObject> returnList,
            String selfId) {

        int level = 0; // 初始化为零级目录
        TreeObject treeObject = new TreeObject();
        treeObject.setId("0");
        treeObject.setParentId("-1");
        treeObject.setName(rootName);
        if (isShowRoot == 1) {
            returnList.add(treeObject);
        }

        // Only nodes whose parent chain reaches "0" are listed. Each recursive call scans the
        // whole list, so the cost grows with the square of the list size.
        getSub(trees, "0", returnList, level, selfId);

        return returnList;
    }

    private void getSub(List<TreeObject> list, String pid, List<TreeObject> returnList, int level,
            String selfId) {

        for (TreeObject element : list) { // 遍历记录集
            // The excluded node is skipped, and since its children are only reached through it,
            // its whole subtree is left out too. For example, selfId "5" removes node 5 and all
            // its descendants.
            if (!element.getId().equals(selfId)) {
                // A parent id that StringUtil.isEmpty reports as empty is rewritten to "0" in the
                // working list, so the node counts as top level on this and every later scan.
                if (StringUtil.isEmpty(element.getParentId())) {
                    element.setParentId("0");
                }
                if (element.getParentId().equals(pid)) {// 找到节点

                    // For example, at level 2 the name becomes two full-width spaces, then "┗",
                    // then the name.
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

                    // The level is raised around the recursive call and restored after it, so
                    // siblings that follow keep their parent's depth.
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

    public void setIncludeMethod(String includeMethod) {
        this.includeMethod = includeMethod;
    }

    public void setRootName(String rootName) {
        this.rootName = rootName;
    }

    public void setIsShowRoot(int isShowRoot) {
        this.isShowRoot = isShowRoot;
    }

}
