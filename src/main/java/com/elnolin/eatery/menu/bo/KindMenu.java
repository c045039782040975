/*
 * Dish category extending BaseKindMenu, typed as a tree node and as an entity-convertible record.
 * It carries names filled in from related records, a taste list both as a comma-separated id
 * string and as MenuKindTaste objects, and category type codes. changeEntity passes the parent id
 * and the group id through SyncShopIDUtil.convert with the given entity id and stores the results.
 */
package com.elnolin.eatery.menu.bo;

import com.elnolin.bo.IChangeEntity;
import com.elnolin.eatery.menu.bo.base.BaseKindMenu;
import com.elnolin.eatery.tree.ITreeNode;
import com.elnolin.eatery.utils.SyncShopIDUtil;

import java.util.List;

public class KindMenu extends BaseKindMenu implements ITreeNode,IChangeEntity{

	private static final long serialVersionUID = 1L;	 
	
	/**
	 * -1 lies outside the stored type codes 0 to 2, so it can mark a query that does not filter by
	 * type.
	 */
	public final static int TYPE_ALL=-1;                   //查询所有菜品类型
	
	public final static int TYPE_NORMAL=0;                   //普通菜品
	
	public final static int TYPE_SUIT=1;                     //套餐
	
	public final static int TYPE_ADDITION=2;                     //加料品类
	
	private String proplanName = null;
	
	//口味_taste表的ID 如't1,t2'
	private String tasteArr;
	
	private List<MenuKindTaste> menuKindTastes;

	/**
	 * 品类分类名称
	 */
	private String groupKindMenuName;
	
	/**
	 * 父品类名称
	 */
	private String parentKindMenuName;
	
	private String wareHouseName;
	
	private Short isCheck;
	
	public String getTasteArr() {
		return tasteArr;
	}

	public void setTasteArr(String tasteArr) {
		this.tasteArr = tasteArr;
	}
	
	public String getProplanName() {
		return proplanName;
	}

	public void setProplanName(String proplanName) {
		this.proplanName = proplanName;
	}

	public List<MenuKindTaste> getMenuKindTastes() {
		return menuKindTastes;
	}
	
	public void setMenuKindTastes(List<MenuKindTaste> menuKindTastes) {
		this.menuKindTastes = menuKindTastes;
	}

	public String getGroupKindMenuName() {
		return groupKindMenuName;
	}

	public void setGroupKindMenuName(String groupKindMenuName) {
		this.groupKindMenuName = groupKindMenuName;
	}

	public String getParentKindMenuName() {
		return parentKindMenuName;
	}

	public void setParentKindMenuName(String parentKindMenuName) {
		this.parentKindMenuName = parentKindMenuName;
	}

	public String getWareHouseName() {
		return wareHouseName;
	}

	public void setWareHouseName(String wareHouseName) {
		this.wareHouseName = wareHouseName;
	}

	public Short getIsCheck() {
		return isCheck;
	}

	public void setIsCheck(Short isCheck) {
		this.isCheck = isCheck;
	}

    @Override
    public void changeEntity(String entityId) {
        // Each id is read, converted and written back in place, so calling changeEntity again
        // passes the already converted ids through convert a second time.
        setParentId(SyncShopIDUtil.convert(getParentId(), entityId));
        setGroupKindId(SyncShopIDUtil.convert(getGroupKindId(), entityId));
    }
    
	
}
