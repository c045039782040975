/*
 * Keeps an in-memory, insertion-ordered list of changed objects for one kind, along with two
 * timestamps. Every method except getKind is synchronized on the instance, so the list and times
 * are read and written under one lock. refreshLastTime stamps the last change, addDatas appends
 * loaded objects and records when they were loaded, getChangedObjects returns the latest copy per
 * key from a given time, and deleteDataBeforeTime prunes old entries.
 */
package com.elnolin.eatery.server.change;

import com.elnolin.bo.IChangeObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 一个实体下一类数据的变更缓存：变更对象按加入顺序保存，并记录两个时间。
 * lastRefreshTime是该类数据最后一次变更的时间（客户端下次传入的since），
 * dataRefreshTime是变更对象已读入缓存的时间点。
 */
public class Change<T extends IChangeObject> {

	/**
	 * 变更种类标识
	 */
	private final Short kind;

	/**
	 * 最后变更时间，未变更过时为null
	 */
	private Long lastRefreshTime;

	/**
	 * 数据读入时间，未读入过时为null
	 */
	private Long dataRefreshTime;

	/**
	 * addDatas appends to this list and deleteDataBeforeTime removes from it. It may hold several
	 * entries with the same key.
	 */
	private final LinkedList<ChangedObject<T>> datas = new LinkedList<ChangedObject<T>>();

	public Change(Short kind) {
		this.kind = kind;
	}

	public Short getKind() {
		return kind;
	}

	/**
	 * 标记数据已变更（变更时间为当前时间）
	 */
	public synchronized void refreshLastTime() {
		// Uses wall-clock milliseconds, the same clock that deleteDataBeforeTime compares against.
		this.lastRefreshTime = System.currentTimeMillis();
	}

	public synchronized Long getLastRefreshTime() {
		return lastRefreshTime;
	}

	public synchronized Long getDataRefreshTime() {
		return dataRefreshTime;
	}

	/**
	 * 加入已读出的变更对象，并把数据读入时间设为time
	 */
	public synchronized void addDatas(Long time, List<ChangedObject<T>> objects) {
		// Appends after existing entries and does not merge duplicates; getChangedObjects
		// collapses them later.
		this.datas.addAll(objects);
		// Stores the caller's time, not the clock, even when objects is empty.
		this.dataRefreshTime = time;
	}

	/**
	 * 更新时间不早于since的变更对象；同一对象只返回最后加入的一份，按其加入顺序排列
	 */
	public synchronized List<T> getChangedObjects(String entityId, long since) {
		Map<String, T> objects = new LinkedHashMap<String, T>();
		for (ChangedObject<T> data : datas) {
			// Entries with a null updateTime are skipped, and since is inclusive, so an entry
			// stamped exactly at since is returned.
			if (data.getUpdateTime() != null && data.getUpdateTime() >= since) {
				// A plain put on a LinkedHashMap keeps a key's first position, so removing first
				// moves the key to the end. For keys A, B, A the result is B then A, with the
				// object from the later A.
				objects.remove(data.getKey());
				objects.put(data.getKey(), data.getObject());
			}
		}
		return new ArrayList<T>(objects.values());
	}

	/**
	 * 删除更新时间早于ttl毫秒之前的变更对象
	 */
	public synchronized void deleteDataBeforeTime(long ttl) {
		// Cutoff is now minus ttl. With ttl 60000 at now 1000000, entries updated before 940000
		// are dropped, along with any entry whose updateTime is null.
		long time = System.currentTimeMillis() - ttl;
		for (Iterator<ChangedObject<T>> iter = datas.iterator(); iter.hasNext();) {
			Long updateTime = iter.next().getUpdateTime();
			if (updateTime == null || updateTime < time) {
				// Removing through the iterator avoids a ConcurrentModificationException while
				// walking the list.
				iter.remove();
			}
		}
	}
}
