/*
 * Serves incremental refresh requests for orders, seat statuses, menus, balances, payments, time
 * prices and seat reservations, each scoped to the current entity. Most getters go through
 * loadChangedObjects, which reads DataChange rows newer than the last data refresh time and loads
 * the changed objects in batches of 30 through a QueryChangedData strategy. It appends them to the
 * shared ObjectChangedRegist change log and returns what changed after the caller's since, or null
 * if nothing did. Seat reservations skip the per-object log: the whole list is reloaded and cached
 * per entity under a lock.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.IChangeObject;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.constants.IChangedKey;
import com.elnolin.eatery.menu.bo.BookMenu;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.menu.bo.MenuTimePrice;
import com.elnolin.eatery.offline.service.impl.ObjectChangedRegist;
import com.elnolin.eatery.reserve.bo.ReserveOrder;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IRefreshService;
import com.elnolin.eatery.server.IReserveService;
import com.elnolin.eatery.server.ITypeService;
import com.elnolin.eatery.server.change.Change;
import com.elnolin.eatery.server.change.ChangedObject;
import com.elnolin.eatery.server.internal.IDataChangeInternalService;
import com.elnolin.eatery.server.vo.MenuBalanceList;
import com.elnolin.eatery.server.vo.MenuTimePriceList;
import com.elnolin.eatery.server.vo.SeatReserveList;
import com.elnolin.eatery.server.vo.SeatStatuses;
import com.elnolin.eatery.server.vo.ShowMenuVOList;
import com.elnolin.eatery.server.vo.TotalPayList;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.ShopOrders;
import com.elnolin.eatery.work.bo.DataChange;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RefreshServiceImpl implements IRefreshService, InitializingBean {

	// 按实体ID缓存预订列表
	private Map<String, SeatReserveList> seatReserveCache = new HashMap<String, SeatReserveList>();

	IBaseService baseService;

    /**
     * Decides in getCurrentEntityId whether requests are scoped to a real entity or to "-1".
     */
    @Autowired
	private ITypeService typeService;

	private IReserveService reserveService;

	IDataChangeInternalService dataChangeInternalService;

	@Autowired
	public void setReserveService(IReserveService reserveService) {
		this.reserveService = reserveService;
	}

	@Autowired
	public void setBaseService(IBaseService baseService) {
		this.baseService = baseService;
	}

	@Autowired
	public void setDataChangeInternalService(
			IDataChangeInternalService dataChangeInternalService) {
		this.dataChangeInternalService = dataChangeInternalService;
	}

	/**
	 * Process-wide registry shared by every getter; it holds per-entity, per-class change logs
	 * plus the data refresh time and last refresh time that drive each reload decision.
	 */
	private ObjectChangedRegist changedRegist = ObjectChangedRegist
			.getInstance();

	@Override
	public ShopOrders getOrders(long since) {
		String entityId = this.getCurrentEntityId();
		List<Order> list = this.loadChangedObjects(entityId,
				IChangedKey.KEY_ORDER, since, Order.class);

		// Null means nothing changed after since; callers get no empty wrapper.
		if (list == null)
			return null;
		// The registry's last refresh time is returned alongside the list, giving the caller the
		// time this result reflects.
		Long lastTime = changedRegist.getLastRefreshTime2(entityId,
				Order.class);
		return new ShopOrders(lastTime, list);
	}

	@Override
	public SeatStatuses getSeatStatuses(long since) {
		String entityId = this.getCurrentEntityId();
		List<SeatStatus> list = this.loadChangedObjects(entityId,
				IChangedKey.KEY_SEATSTATUS, since, SeatStatus.class);
		if (list == null)
			return null;
		Long lastTime = changedRegist.getLastRefreshTime2(entityId,
				SeatStatus.class);
		return new SeatStatuses(lastTime, list);
	}

	@Override
	public long getCurrentTime() {
		// Server wall-clock milliseconds, the same clock used when a registry last refresh time is
		// missing.
		return System.currentTimeMillis();
	}

	@Override
	public ShowMenuVOList getBookShowMenuVOList(long since) {
		String entityId = this.getCurrentEntityId();
		// Book menus load their changed rows through BookMenuQueryChangedData rather than the
		// default per-class query.
		List<BookMenu> bookMenus = this.loadChangedObjects(entityId,
				IChangedKey.KEY_BOOKMENU, since, BookMenu.class,
				new BookMenuQueryChangedData(this));

		if (bookMenus == null)
			return null;
		Long lastTime = changedRegist.getLastRefreshTime2(entityId,
				BookMenu.class);
		return new ShowMenuVOList(lastTime, bookMenus);
	}

	@Override
	public MenuBalanceList getMenuBalances(long since) {
		String entityId = this.getCurrentEntityId();
		List<MenuBalance> list = this.loadChangedObjects(entityId,
				IChangedKey.KEY_MENUBALANCE, since, MenuBalance.class);
		if (list == null)
			return null;
		Long lastTime = changedRegist.getLastRefreshTime2(entityId,
				MenuBalance.class);
		return new MenuBalanceList(lastTime, list);
	}

	@Override
	public ShowMenuVOList getShowMenuVOList(long since) {
		String entityId = this.getCurrentEntityId();
		// Menus also use their own fetch strategy, MenuQueryChangedData.
		List<Menu> menus = this.loadChangedObjects(entityId,
				IChangedKey.KEY_MENU, since, Menu.class,
				new MenuQueryChangedData(this));
		if (menus == null)
			return null;
		Long lastTime = changedRegist
				.getLastRefreshTime2(entityId, Menu.class);
		return new ShowMenuVOList(lastTime, menus);
	}

	@Override
	public TotalPayList getTotalPayList(long since) {
		String entityId = this.getCurrentEntityId();
		List<TotalPay> totalPays = this.loadChangedObjects(entityId,
				IChangedKey.KEY_TOTALPAY, since, TotalPay.class);
		if (totalPays == null)
			return null;
		Long lastTime = changedRegist.getLastRefreshTime2(entityId,
				TotalPay.class);
		return new TotalPayList(lastTime, totalPays);
	}

	@Override
	public SeatReserveList getSeatReserveList(long since) {
		String entityId = this.getCurrentEntityId();

		Long dataRefreshTime, lastRefreshTime;
		dataRefreshTime = changedRegist.getDataRefreshTime2(entityId,
				ReserveOrder.class);
		lastRefreshTime = changedRegist.getLastRefreshTime2(entityId,
				ReserveOrder.class);
		// 如果没有变化过,返回所有数据.0的时候也会小于,返回所有数据
		if (dataRefreshTime == null) {
			dataRefreshTime = 0L;
		}
		if (lastRefreshTime == null) {
			lastRefreshTime = System.currentTimeMillis();
		}
		// 请求数据时间大于最后数据时间,没有变化返回null
		if (since >= lastRefreshTime) {
			return null;
		}
		// Locking on this bean keeps the cache check, the reload and the registry update together
		// when requests run at the same time.
		synchronized (this) {
			// 内存中保存一份
			SeatReserveList cache = seatReserveCache.get(entityId);
			// A cached list is reused only while its lastTime equals the registry's current last
			// refresh time.
			if (cache != null
					&& cache.getLastTime() == lastRefreshTime.longValue()) {
				return cache;
			}
			// 更新数据刷新时间
			if (dataRefreshTime < lastRefreshTime) {
				// The whole reservation list for the entity is reloaded, not just changed rows.
				SeatReserveList seatReserveList = new SeatReserveList(
						lastRefreshTime, reserveService
								.getEntitySeatReserve(entityId));
				seatReserveCache.put(entityId, seatReserveList);
				changedRegist.getChange(entityId, ReserveOrder.class).addDatas(
						lastRefreshTime, Collections.EMPTY_LIST); // 目的是设置一下更新时间
			}
		}

		// Read outside the lock; with no cached entry and dataRefreshTime not below
		// lastRefreshTime (for example both 500), this returns null.
		return seatReserveCache.get(entityId);
	}

	private <T extends IChangeObject> List<T> loadChangedObjects(
			String entityId, Short dataKind, long since, Class<T> clazz) {
		// Default overload for kinds without a custom fetch strategy.
		return loadChangedObjects(entityId, dataKind, since, clazz,
				new DefaultQueryChangedData(this));
	}

	/**
	 * 加载数据变化的数据
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private <T extends IChangeObject> List<T> loadChangedObjects(
			String entityId, Short dataKind, long since, Class clazz,
			QueryChangedData queryChangedData) {
		Long dataRefreshTime, lastRefreshTime;
		dataRefreshTime = changedRegist.getDataRefreshTime2(entityId, clazz);
		lastRefreshTime = changedRegist.getLastRefreshTime2(entityId, clazz);

		// 如果没有变化过,返回所有数据.0的时候也会小于,返回所有数据
		if (dataRefreshTime == null) {
			// With no recorded data time, 0 makes the UPDATETIME filter below match every row,
			// e.g. 0 against a last time of 1000 reloads all changes.
			dataRefreshTime = 0L;
		}
		if (lastRefreshTime == null) {
			lastRefreshTime = System.currentTimeMillis();
		}

		// 更新数据刷新时间
		if (dataRefreshTime < lastRefreshTime) {
			// 读取数据变更信息
			QueryBuilder qb = new QueryBuilder();
			qb.eq("DATAKIND", dataKind);
			qb.ge("UPDATETIME", dataRefreshTime);
			// An empty id or "-1" leaves the query unscoped, so changes for all entities are read.
			if (!StringUtil.isEmpty(entityId) && !"-1".equals(entityId)) {
				qb.eq("ENTITYID", entityId);
			}
			qb.orderByAsc("CREATETIME"); // 按创建时间排序，保证依次加入缓存
			List<DataChange> dataChanges = baseService.query(
					DataChange.class, qb);
			if (dataChanges != null && !dataChanges.isEmpty()) {
				int size = 0;
				// 读取变化的数据，每30个ID查询一次
				List<String> ids = new ArrayList<String>();
				List<T> objects = new ArrayList<T>();
				for (DataChange dataChange : dataChanges) {
					size++;
					ids.add(dataChange.getSourceId());

					// IDs go to queryChanged 30 at a time; 65 changes give batches of 30 and 30
					// here, then the remaining 5 at the check after the loop.
					if (size == 30) {
						objects.addAll(queryChangedData.queryChanged(clazz,
								ids));
						size = 0;
						ids = new ArrayList<String>();
					}
				}

				if (size > 0)
					objects.addAll(queryChangedData.queryChanged(clazz, ids));

				// Keyed by object id, so the object list collapses to one entry per id.
				Map<String, IChangeObject> changedMap = new HashMap<String, IChangeObject>();

				for (IChangeObject changeObject : objects) {
					changedMap.put(changeObject.getId(), changeObject);
				}

				List<ChangedObject> changedObjects = new ArrayList<ChangedObject>();
				// Walking dataChanges again keeps CREATETIME order and stamps each object with its
				// change row's update time; source IDs whose object was not found are dropped, and
				// a repeated source ID yields one entry per change row.
				for (DataChange dataChange : dataChanges) {
					if (changedMap.containsKey(dataChange.getSourceId())) {
						changedObjects.add(new ChangedObject(dataChange
								.getUpdateTime(), changedMap.get(dataChange
								.getSourceId())));
					}
				}

				// The batch is recorded under lastRefreshTime even when the caller turns out to be
				// up to date below.
				changedRegist.getChange(entityId, clazz).addDatas(
						lastRefreshTime, changedObjects);

			}
		}

		// 数据大于更新时间,没有变化返回null
		if (since >= lastRefreshTime) {
			return null;
		}

		Change change = changedRegist.getChange(entityId, clazz);
		if (change == null) {
			return null;
		}

		// The Change object selects the entries after since for this entity; an empty result is
		// turned into null like the no-change case.
		List result = change.getChangedObjects(entityId, since);

		return result == null || result.isEmpty() ? null : (List<T>) result;
	}

	@Override
	public MenuTimePriceList getMenuTimePriceList(long since) {
		String entityId = this.getCurrentEntityId();
		List<MenuTimePrice> menuTimePrices = this.loadChangedObjects(entityId,
				IChangedKey.KEY_MENU_TIME, since, MenuTimePrice.class);
		if (menuTimePrices == null)
			return null;
		Long lastTime = changedRegist.getLastRefreshTime2(entityId,
				MenuTimePrice.class);
		return new MenuTimePriceList(lastTime, menuTimePrices);
	}

	/**
	 * 返回实体ID,如果为服务则为当前实体,否则返回-1
	 */
	private String getCurrentEntityId() {
		// Only server mode with a non-empty platform entity id yields a real id; every other case
		// returns "-1", which leaves the change query unscoped.
		if (typeService.isServer()) {
			String entityId = Platform.getEntityId();
			if (StringUtil.isEmpty(entityId)) {
				return "-1";
			}
			return entityId;
		} else {
			return "-1";
		}
	}

	@Override
	public void afterPropertiesSet() {
		// Runs once Spring has injected the setters, so dataChangeInternalService is set before
		// init is called.
		dataChangeInternalService.init();
	}

}
