/*
 * Builds a nested TreeObject tree, with child lists, under a synthetic root "0" from beans read by
 * reflection. Getter methods are resolved once from the first element's class and reused for every
 * element, with the prop and state getters optional. The walk sets the hasNonZeroState field,
 * which is reset at each treeFormat call and decides the root's state, so one instance should not
 * serve overlapping calls. Failures are logged and yield null.
 */
package com.elnolin.eatery.utils;

import com.elnolin.eatery.tree.TreeObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TreeUtil<T> {
	private static final Logger logger=LoggerFactory.getLogger(TreeUtil.class);
	private String idMethod = "getId"; // id方法
	private String nameMethod = "getName"; // 名称方法
	private String parentIdMethod = "getParentId";
	private String propMethod = "getProp";
	private String stateMethod = "getState"; // 状态
	
	private String rootName = "MULTI_000521";
	
	/**
	 * This is reset at the start of each treeFormat call.
	 */
	private boolean hasNonZeroState = false; // 任一节点状态非0时，根节点状态置为1
	/**
	 * 树形转换
	 * 
	 * @param objectList
	 * @return 树
	 */
	public List<TreeObject> treeFormat(List<T> objectList) {
		
		try {
			List<TreeObject> returnList = new ArrayList<TreeObject>();
			// The flag persists on the instance, so it is reset each time or an earlier call's
			// result would leak into this one.
			hasNonZeroState = false;

			TreeObject treeObject = new TreeObject();
			treeObject.setId("0");
			treeObject.setParentId("-1");
			treeObject.setName(rootName);
			treeObject.setProp(0);
			if (objectList != null && objectList.size() > 0) {
				T object = objectList.get(0);
				// Method objects come from the first element, so every element must be of a type
				// they can be invoked on.
				Method getIdMth = object.getClass().getMethod(idMethod);
				Method getNameMth = object.getClass().getMethod(nameMethod);
				Method getParentIdMth = object.getClass().getMethod(
						parentIdMethod);
				Method getPropMethod = null;
				// A missing optional getter leaves null here, and getChildren then uses 0 for prop
				// or state.
				try {
					getPropMethod = object.getClass().getMethod(propMethod);
				} catch (Exception e) {
				}
				Method stateMth = null;

				try {
					stateMth = object.getClass().getMethod(stateMethod);
				} catch (Exception e) {
				}
// 是根节点 treeObject.getId()代表根节点id
				if (getChildren(treeObject, objectList, getIdMth, getNameMth,
						getParentIdMth, getPropMethod, stateMth).size() > 0) {
					// getChildren runs once to test for children and again to attach them, so each
					// subtree is built twice. The state getter runs on every element during these
					// scans, so the flag reflects the whole list, not just nodes under the root.
					treeObject.setChildren(getChildren(treeObject, objectList,
							getIdMth, getNameMth, getParentIdMth,
							getPropMethod, stateMth));
				}
				// For example, element states 0, 0 and 2 give the root state 1.
				if (hasNonZeroState) {
					treeObject.setState(1);
				}
				returnList.add(treeObject);
			} else {
				returnList.add(treeObject);
			}
			return returnList;
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		// Reached only after an exception, so callers must handle null.
		return null;
	}

	private List<TreeObject> getChildren(TreeObject treeObject,
			List<T> objectList, Method getIdMth, Method getNameMth,
			Method getParentIdMth, Method getPropMethod, Method stateMth) {
		try {
			List<TreeObject> childrenList = new ArrayList<TreeObject>();
			TreeObject treeObjectNew;
			for (T object : objectList) {
				Short prop = 0;
				if (getPropMethod != null) {
					// The prop getter must return a Short.
					prop = (Short) getPropMethod.invoke(object);
				}

				String parentId = (String) getParentIdMth.invoke(object); // 父节点ID
				String name = (String) getNameMth.invoke(object); // 名称
				String id = (String) getIdMth.invoke(object); // 该节点ID
				Integer state = 0;
				if (stateMth != null) {
					state = NumberUtils.nullToZero((Integer) stateMth.invoke(object));
					// The flag is set for every scanned element, whether or not it is a child of
					// the current node.
					if (!state.equals(0)) {
						hasNonZeroState = true;
					}
				}

				// A null parent id never matches, and nodes whose chain does not reach "0" are
				// omitted.
				if (parentId != null
						&& parentId.equals(treeObject.getId())) {
					treeObjectNew = new TreeObject();
					treeObjectNew.setId(id);
					treeObjectNew.setName(name);
					treeObjectNew.setState(state);
					treeObjectNew.setProp(prop.intValue());
					treeObjectNew.setParentId(parentId);

					// Each level calls getChildren twice, so a node at depth d is rebuilt about
					// 2^d times. For example, a depth-3 chain builds its leaf 8 times.
					if (getChildren(treeObjectNew, objectList, getIdMth,
							getNameMth, getParentIdMth, getPropMethod, stateMth)
							.size() > 0) {
						treeObjectNew
								.setChildren(getChildren(treeObjectNew,
										objectList, getIdMth, getNameMth,
										getParentIdMth, getPropMethod,
										stateMth));
					}

					childrenList.add(treeObjectNew);
				}
			}

			return childrenList;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// A null here makes the caller's size() throw inside its own try, so one failure
		// propagates upward until treeFormat returns null.
		return null;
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

	public void setStateMethod(String stateMethod) {
		this.stateMethod = stateMethod;
	}

	public void setPropMethod(String propMethod) {
		this.propMethod = propMethod;
	}

}
