/*
 * Process-wide singleton that maps business object classes to change-kind ids and tracks, per
 * entity and class, a Change object with refresh times. Saves call registerChange, which queues an
 * entity/class key in a per-thread set. A later flushChangedKinds on the same thread drains that
 * set, returns the kinds as a comma list and refreshes each Change's last time. Readers query
 * those times through getChange and the refresh-time getters, which create Change entries lazily,
 * and deleteDataBefore prunes old data from every Change. Entity id -1 stands for no entity.
 */
package com.elnolin.eatery.offline.service.impl;

import com.elnolin.bo.IChangeObject;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.constants.IChangedKey;
import com.elnolin.eatery.menu.bo.BookMenu;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.menu.bo.MenuTimePrice;
import com.elnolin.eatery.offline.ChangeKey;
import com.elnolin.eatery.reserve.bo.Reserve;
import com.elnolin.eatery.reserve.bo.ReserveOrder;
import com.elnolin.eatery.server.change.Change;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.kitchen.bo.InstanceGetBill;
import com.elnolin.kitchen.bo.MsgBill;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 数据变更更触发器
 */
public class ObjectChangedRegist {

	// 变更改变元素集
	private Map<String, Map<Class<?>, Change<IChangeObject>>> changesByEntity = new HashMap<String, Map<Class<?>, Change<IChangeObject>>>();
	// 变更种类标识到类
	private Map<Short, Class<?>> classByKind = new HashMap<Short, Class<?>>();
	// 类转变到变更种类标识
	private Map<Class<?>, Short> kindByClass = new HashMap<Class<?>, Short>();
	// 对象注册实例
	private static ObjectChangedRegist instance = new ObjectChangedRegist();
	// 变更集
	private static ThreadLocal<Set<ChangeKey>> pendingChanges = new ThreadLocal<Set<ChangeKey>>();
	
	private ObjectChangedRegist(){
		this.bindKind(Order.class, IChangedKey.KEY_ORDER);
		this.bindKind(MenuBalance.class, IChangedKey.KEY_MENUBALANCE); 
		this.bindKind(Menu.class,IChangedKey.KEY_MENU);
		this.bindKind(BookMenu.class,IChangedKey.KEY_BOOKMENU);
		this.bindKind(MenuTimePrice.class,IChangedKey.KEY_MENU_TIME);
		this.bindKind(ReserveOrder.class, IChangedKey.KEY_RESERVE_ORDER);
		// Reserve shares the ReserveOrder kind. kindByClass keeps both, but classByKind keeps only
		// the later binding, so markChanged with that kind touches Reserve.
		this.bindKind(Reserve.class, IChangedKey.KEY_RESERVE_ORDER);
		this.bindKind(TotalPay.class, IChangedKey.KEY_TOTALPAY);
		this.bindKind(InstanceGetBill.class, IChangedKey.KEY_KITCHEN_BILL);
		this.bindKind(MsgBill.class, IChangedKey.KEY_KITCHEN_MESSAGE);
		this.bindKind(SeatStatus.class, IChangedKey.KEY_SEATSTATUS);
	}
	
	/**
	 * @return  ObjectChangedRegist
	 */
	public static ObjectChangedRegist getInstance(){
		return instance;
	}
	
	/**
	 * 绑定数据类型
	 * 
	 * @param clazz
	 * @param kindId
	 */
	private void bindKind(Class<?> clazz,Short kindId){
		this.classByKind.put(kindId, clazz);
		this.kindByClass.put(clazz, kindId);
	}

	/**
	 * 标记某一类已经发生变化
	 * 
	 * @param kindId
	 */
	public final void markChanged(Short kindId) {
		// Unbound kinds are ignored; the change is filed under the current platform entity, or
		// under -1 when that is empty.
		if (this.classByKind.containsKey(kindId)) {
			this.touchChange(getCurrentEntityId(), this.classByKind.get(kindId));
		}
	}
	
	/**
	 * 获取当前的实体标识
	 * @return
	 */
	private String getCurrentEntityId(){
		String currentEntityId = Platform.getEntityId();
		if(StringUtil.isEmpty(currentEntityId)){
			currentEntityId = "-1";
		}
		return currentEntityId;
	}
	
	/**
	 * 触发对象变更
	 * 
	 * @param entityId
	 * @param clazz
	 */
	private void touchChange(String entityId,Class<?> clazz){
		if (!this.kindByClass.containsKey(clazz)) {
			return;
		}
		// getChangeMap ensures the Change for clazz exists, so this get returns a value for any
		// bound class.
		this.getChangeMap(entityId,clazz).get(clazz).refreshLastTime();
	}

	/**
	 * 获取变更集
	 * 
	 * @param entityId
	 * @param clazz
	 * @return Map<Class<?>, Change<IChangeObject>>
	 */
	private synchronized Map<Class<?>,Change<IChangeObject>> getChangeMap(String entityId,Class<?> clazz){
		// 获取变更集对象镜像
		if(!changesByEntity.containsKey(entityId)){
			// 创建新的对象镜像变更集
			Map<Class<?>, Change<IChangeObject>> change = new HashMap<Class<?>, Change<IChangeObject>>();
			// 放入变更集
			changesByEntity.put(entityId, change);
		}
		// Held under the instance lock, so concurrent callers share one map per entity and one
		// Change per class.
		Map<Class<?>, Change<IChangeObject>> changes = changesByEntity.get(entityId);	
		// 创建内部元素镜像,并放置值到变更镜像集
		if(!changes.containsKey(clazz)){
			changes.put(clazz, new Change(this.kindByClass.get(clazz)));
		}
		return changes;
	}
	
	/**
	 * 获取数据变更触发时间
	 * 
	 * @param entityId
	 * @param clazz
	 * @return Long
	 */
	public final Long getDataRefreshTime2(String entityId, Class<?> clazz){
		if (!this.kindByClass.containsKey(clazz)) {
			// Unbound classes report 0 here, while getLastRefreshTime2 and getChange return null
			// for them.
			return 0L;
		}
		return this.getChangeMap(entityId, clazz).get(clazz).getDataRefreshTime();

	}

	/**
	 * 对象变更触发
	 * 
	 * @param entityId
	 * @param clazz
	 * @return 变更种类标识
	 */
	public final Short registerChange(String entityId,Class<?> clazz) {
		if (!this.kindByClass.containsKey(clazz)) {
			return null;
		}
		// The set is created only after the class passes the kind check and is added to at once,
		// so a non-null set holds at least one key.
		if (pendingChanges.get()==null) {
			pendingChanges.set(new HashSet<ChangeKey>());
		}
		Short dataKind = this.kindByClass.get(clazz);
		
		// Empty entity ids become -1, matching the markChanged fallback.
		if(StringUtil.isEmpty(entityId)){
			entityId = "-1";
		}
		// 放置变更对象
		pendingChanges.get().add(
				new ChangeKey(entityId, clazz));
		return dataKind;
	}
	
	/**
	 * 立刻刷新变更集合
	 * 
	 * @return
	 */
	public final String flushChangedKinds(){
		if (pendingChanges.get()==null) {
			return null;
		}
		Set<ChangeKey> changes = pendingChanges.get();
		// Cleared before the loop, so the next registration on this thread starts a new set and
		// isChanged turns false.
		pendingChanges.set(null);
		
		StringBuilder sb = new StringBuilder();
		for (ChangeKey item : changes) {
			// Kinds are joined in HashSet order and the trailing comma is cut below, so two
			// pending keys yield k1,k2. Reserve and ReserveOrder both pending give the same kind
			// twice.
			sb.append(this.kindByClass.get(item.getClazz())).append(",");
			
			// 触发数据对象变化
			this.touchChange(item.getEntityId(), item.getClazz());
		}
		if (sb.length()==0) {
			return null;
		}
		return sb.substring(0,sb.length()-1);
	}

	/**
	 * 判断是否有变化
	 * @return
	 */
	public boolean isChanged() {
		return pendingChanges.get() != null;
	}

	/**
	 * 获取注册数据最后更新时间
	 * 
	 * @param entityId
	 * @param clazz
	 * @return Long
	 */
	public final Long getLastRefreshTime2(String entityId,Class<?> clazz){
		if (!this.kindByClass.containsKey(clazz)) {
			return null;
		}
		return this.getChangeMap(entityId, clazz).get(clazz).getLastRefreshTime();
	}

	/**
	 * 获取变更元素实例
	 * 
	 * @param entityId
	 * @param clazz
	 * @return Change
	 */
	public final Change getChange(String entityId,Class<?> clazz){
		if(!this.kindByClass.containsKey(clazz)){
			return null;
		}
		return this.getChangeMap(entityId, clazz).get(clazz);
	}

	/**
	 * 定时删除无用数据
	 */
	public final synchronized void deleteDataBefore(final long ttl) {
		if (this.kindByClass == null || this.kindByClass.isEmpty()) {
			return;
		}
		// Returns early when no kinds are bound; otherwise holds the instance lock while every
		// Change drops data older than ttl.
		Collection<Map<Class<?>, Change<IChangeObject>>> changesMapList = this.changesByEntity.values();
		// 循环遍历
		for(Iterator<Map<Class<?>, Change<IChangeObject>>> iterChanges =  changesMapList.iterator();iterChanges.hasNext();){
			// 获取内部变更镜像集
			Map<Class<?>, Change<IChangeObject>> changesMap = iterChanges.next();
			Collection<Change<IChangeObject>> changes = changesMap.values();
			// 遍历变更镜像集
			for(Iterator<Change<IChangeObject>> iterChange = changes.iterator();iterChange.hasNext();){
				Change<IChangeObject> change = iterChange.next();
				change.deleteDataBeforeTime(ttl);
			}
		}
	}


}
