/*
 * Implements the handheld-terminal service. Most calls arrive with a seat, menu, kind or area
 * code, resolve it through the zero-padding finders near the end of the class, and find the seat's
 * current order through findSeatOrder. They then hand the real work to the injected seat, order,
 * suit and print services: opening, moving, merging or cancelling orders, and adding, confirming,
 * urging or cancelling items. Write paths mostly report problems in a BaseResult with success
 * false and a message key; they throw only where a BizException is raised outside a try. dc, bldc
 * and addSelfInstance guard against resubmission with an OfflineInstance record keyed by device,
 * day and serial, while the listing calls flatten menus, suits, tastes, dictionaries and seat
 * states into VO lists or delimited strings.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.Make;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuTime;
import com.elnolin.eatery.menu.bo.MenuTimePrice;
import com.elnolin.eatery.menu.bo.SuitMenuChange;
import com.elnolin.eatery.menu.bo.SuitMenuDetail;
import com.elnolin.eatery.offline.bo.OfflineInstance;
import com.elnolin.eatery.palm.bo.Palm;
import com.elnolin.eatery.palm.bo.PalmPoint;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IBookService;
import com.elnolin.eatery.server.IConfigService;
import com.elnolin.eatery.server.IMenuBalanceService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.IPdaService;
import com.elnolin.eatery.server.IPrintService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.IReserveService;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.server.ISelfMenuService;
import com.elnolin.eatery.server.ISuitMenuService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IOrderDAO;
import com.elnolin.eatery.server.dao.IPdaDAO;
import com.elnolin.eatery.server.dao.ISystemDAO;
import com.elnolin.eatery.server.internal.impl.InstanceServiceImpl;
import com.elnolin.eatery.system.bo.DicItem;
import com.elnolin.eatery.utils.DateUtils;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.view.bo.MenuMakeView;
import com.elnolin.eatery.view.bo.ReserveOrderView;
import com.elnolin.eatery.vo.BaseResult;
import com.elnolin.eatery.vo.DcjInstanceVO;
import com.elnolin.eatery.vo.LoginResult;
import com.elnolin.eatery.vo.MenuBalanceView;
import com.elnolin.eatery.vo.PdaCustomerVO;
import com.elnolin.eatery.vo.PdaExitMenuMemoVO;
import com.elnolin.eatery.vo.PdaKindMenuVO;
import com.elnolin.eatery.vo.PdaMenuVO;
import com.elnolin.eatery.vo.PdaSuitMenuDetailVO;
import com.elnolin.eatery.vo.PdaSuitMenuVO;
import com.elnolin.eatery.vo.ShopOrder;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.jdbc.datasource.ConnectionHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * PDA 服务实现
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class PdaServiceImpl implements IPdaService {

	private static final Logger logger = LoggerFactory.getLogger(PdaServiceImpl.class);

	/**
	 * Order kind passed to seatService.creatOrder by createReserveOrder; creatOrder below passes
	 * an equal value built from the string "1".
	 */
	private static Short defaultOrderKind = (short) 1;

	private IBaseDAO baseDAO;

	/**
	 * Used only as the key for TransactionSynchronizationManager.getResource in dc and bldc, to
	 * reach the connection holder bound to the running transaction.
	 */
	private DataSource dataSource;

	private ISystemDAO systemDAO;

	private IOrderDAO orderDAO;

	private IReserveService reserveService;
	
	private IPdaDAO pdaDAO;

	private ISystemService systemService;

	private IConfigService configService;

	private IBookService bookService;

	private ISeatService seatService;

	private IPrintService printService;

	private IOrderService orderService;

	private IMenuBalanceService menuBalanceService;

	private ISelfMenuService selfMenuService;

	/**
	 * Used only by addSelfInstance, which calls prepareInstance on the new item before
	 * selfMenuService saves it.
	 */
	private InstanceServiceImpl instanceServiceImpl;

	/**
	 * Builds the criteria objects that the finders and listings hand to baseDAO.
	 */
	@Autowired
	private IQueryBuilderFactory queryBuilderFactory;

	@Autowired
	private ISuitMenuService suitMenuService;

	/**
	 * Turns message keys into format strings for the current language, shop kind and entity taken
	 * from Platform; the permission and price-lock messages insert a name into them.
	 */
	@Autowired
	private IMapService mapService;

	@Autowired
	public void setInstanceServiceImpl(InstanceServiceImpl instanceServiceImpl) {
		this.instanceServiceImpl = instanceServiceImpl;
	}

	@Autowired(required = true)
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	@Autowired
	public void setSystemDAO(ISystemDAO systemDAO) {
		this.systemDAO = systemDAO;
	}

	@Autowired
	public void setConfigService(IConfigService configService) {
		this.configService = configService;
	}

	@Autowired
	public void setMenuBalanceService(IMenuBalanceService menuBalanceService) {
		this.menuBalanceService = menuBalanceService;
	}

	@Autowired
	public void setReserveService(IReserveService reserveService) {
		this.reserveService = reserveService;
	}

	@Autowired(required = true)
	public void setSelfMenuService(ISelfMenuService selfMenuService) {
		this.selfMenuService = selfMenuService;
	}

	@Autowired
	public void setOrderDAO(IOrderDAO orderDAO) {
		this.orderDAO = orderDAO;
	}

	@Autowired
	public void setOrderService(IOrderService orderService) {
		this.orderService = orderService;
	}

	@Autowired
	public void setBookService(IBookService bookService) {
		this.bookService = bookService;
	}

	@Autowired
	public void setPrintService(IPrintService printService) {
		this.printService = printService;
	}

	@Autowired
	public void setSeatService(ISeatService seatService) {
		this.seatService = seatService;
	}

	@Autowired
	public void setPdaDAO(IPdaDAO pdaDAO) {
		this.pdaDAO = pdaDAO;
	}

	@Autowired
	public void setSystemService(ISystemService systemService) {
		this.systemService = systemService;
	}

	@Autowired
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * Succeeds whenever the seat exists; only the message key differs, chosen by whether
	 * queryReserverOrders finds any reservation for the seat. The seat comes from the padded match
	 * of findSeatByCode, so "07" also finds a seat stored as "7".
	 */
	@Override
	public BaseResult queryReserveBySeatCode(String seatCode) {
		BaseResult r = new BaseResult();
		Seat seat = findSeatByCode(seatCode);
		if (seat == null) {
			r.setSussess(false);
			r.setMessage("MULTI_000939" + seatCode);
			return r;
		}

		List<ReserveOrderView> orderViews = reserveService.queryReserverOrders(null, seat.getId(), null, false);

		r.setSussess(true);
		if (orderViews == null || orderViews.size() == 0) {
			r.setMessage(seat.getName() + "[" + seat.getCode() + "MULTI_000591");
		} else {
			r.setMessage(seat.getName() + "[" + seat.getCode() + "MULTI_000592");
		}
		return r;
	}

	/**
	 * Opens an order for a reserved seat and links it to the first reservation queryReserverOrders
	 * returns. A seat without reservations raises BizException, which ends the call with an
	 * exception rather than a failed BaseResult. peopleCount must parse as an integer: new Integer
	 * on null or non-numeric text throws NumberFormatException. With no current menu time the
	 * order's menuTimeId stays null, and buildInstance then skips time-based prices for it.
	 */
	@Override
	@Transactional
	public BaseResult createReserveOrder(final String seatCode, final String peopleCount,
			final String operatorId) {
		BaseResult r = new BaseResult();
		Seat seat = findSeatByCode(seatCode);
		if (seat == null) {
			r.setSussess(false);
			r.setMessage("MULTI_000939" + seatCode);
			return r;
		}

		List<ReserveOrderView> orderViews = reserveService.queryReserverOrders(null, seat.getId(), null, false);
		if (orderViews == null || orderViews.size() == 0) {
			throw new BizException("MULTI_000691");
		} else {
			MenuTime currMenuTime = bookService.getCurrentMenuTime();
			ReserveOrderView orderView = orderViews.iterator().next();

			Order order = new Order();
			order.setSeatId(seat.getId());
			order.setOpUserId(operatorId);
			order.setWorkerId(operatorId);
			order.setReserveId(orderView.getId());
			order.setStatus(Order.STATUS_COMMON);
			order.setCurrDate(new Date());
			order.setMenuTimeId(currMenuTime == null ? null : currMenuTime.getId());
			// Create, open and operation times each take their own currentTimeMillis reading, so
			// they can differ by a few milliseconds.
			order.setCreateTime(System.currentTimeMillis());
			order.setPeopleCount(new Integer(peopleCount));
			order.setOpenTime(System.currentTimeMillis());
			order.setOpTime(System.currentTimeMillis());
			seatService.creatOrder(order, operatorId, defaultOrderKind);
		}
		return r;
	}

	/**
	 * Adds an off-menu item typed on the device, once per device, day and serial. Checks run in
	 * this order: seat, kind, open order, then the resubmission record; a repeated serial returns
	 * at once with the result as constructed. The item is prepared by instanceServiceImpl, saved
	 * by selfMenuService, read back for its lastVer and confirmed with it. Any exception is
	 * caught, logged and reported, and the transaction is marked rollback-only.
	 */
	@Override
	@Transactional
	public BaseResult addSelfInstance(final String seatCode, final String kindMenuCode, final String name,
			final String num, final String unit, final String price, final String isWait, final String taste,
			final String serial, final String operatorId, final String deviceId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			KindMenu kindMenu = findKindMenuByCode(kindMenuCode);
			if (kindMenu == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000935" + kindMenuCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			Date currentDate = new Date();
			String dateStr = DateUtils.DATE_FORMAT.format(currentDate).replace("-", "");
			// Resubmission key: device id, then the current date as DateUtils.DATE_FORMAT prints
			// it with every dash removed, then the client serial. If the format were yyyy-MM-dd,
			// device "P1" and serial "0005" would give "P1", eight digits and "0005"; the same
			// serial on another day makes a new key.
			String offlineInstance = deviceId + dateStr + serial;

			// The lookup also matches order and device, so the same key against a different open
			// order counts as new.
			OfflineInstance obj = findOfflineInstance(offlineInstance, order.getId(), deviceId);
			if (obj != null) {
				return r;
			} else {
				obj = new OfflineInstance();
				obj.setInstanceId(offlineInstance);
				obj.setOfflineInstanceId(offlineInstance);
				obj.setOrderId(order.getId());
				obj.setOfflineDeviceId(deviceId);
				// Saved before the item is added, so a second request with this serial finds it;
				// the rollback-only mark in the catch discards it if anything below fails.
				baseDAO.save(obj);
			}

			Instance instance = new Instance();
			instance.setOrderId(order.getId());
			instance.setKindMenuId(kindMenu.getId());
			instance.setKind(Instance.KIND_SELF);
			instance.setName(name);
			// num feeds both num and accountNum; non-numeric num or price throws
			// NumberFormatException, which the catch reports.
			instance.setNum(new Double(num));
			instance.setUnit(unit);
			instance.setAccountUnit(null);
			// A blank isWait means 0; any other text must parse as a short.
			instance.setIsWait(StringUtil.isEmpty(isWait) ? (short) 0
					: new Short(isWait).shortValue());
			instance.setOpUserId(operatorId);
			instance.setWorkerId(operatorId);
			instance.setTaste(taste);
			instance.setAccountNum(new Double(num));
			instance.setPrice(new Double(price));
			instance.setIsRatio(Base.FALSE);

			instanceServiceImpl.prepareInstance(instance);
			String instanceId = selfMenuService.addInstance(instance);
			// confirmInstances pairs each id with its lastVer, so the saved row is read back for
			// the version addInstance left on it.
			Instance savedInstance = baseDAO.get(Instance.class, instanceId);
			orderService.confirmInstances(new String[] { instanceId },
					new Integer[] { savedInstance.getLastVer() }, operatorId);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error("点菜宝临时菜出错！(srcSeatCode:" + seatCode + "kindMenuCode:" + kindMenuCode
					+ "price:" + price + "," + "operatorId:" + operatorId + ")", e);
			// Marks rollback instead of rethrowing, so every write made in this call is undone
			// while the caller still gets a BaseResult.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return r;
	}

	/**
	 * Fetches all balance rows in one call: it counts first, then asks query for page 1 with a
	 * page size equal to that count, e.g. 37 rows give page 1 of size 37.
	 */
	@Override
	public MenuBalanceView[] getBalanceMenu() {
		int countMenuBalance = menuBalanceService.count(null);
		return menuBalanceService.query(null, null, 1, countMenuBalance);
	}

	/**
	 * Changes the unit price of one confirmed item. Guards run in order: seat, operator, menu,
	 * open order, a confirmed item of that menu (the first findInstanceByMenu meets), the menu's
	 * IsChangePrice flag, then the INSTANCECHANGEPRICE permission. Only price is written. Errors
	 * are caught, logged and reported; the catch does not mark rollback.
	 */
	@Override
	@Transactional
	public BaseResult editInstancePrice(final String seatCode, final String menuCode,
			final String price, final String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			User user = findUserById(operatorId);
			if (user == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000827");
				return r;
			}

			Menu menu = findMenuByCode(menuCode);
			if (menu == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000934" + menuCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			Instance instance = findInstanceByMenu(order.getId(), menu.getId());
			if (instance == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000649" + menuCode + "MULTI_000613");
				return r;
			}

			// A FALSE IsChangePrice stops everyone, super users included, because it is tested
			// before the permission check.
			if (Base.FALSE.equals(menu.getIsChangePrice())) {
				r.setSussess(false);
				r.setMessage(String.format(new String(mapService.getSourceValue("MULTI_000614",
						Platform.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId())), menu.getName()));
				return r;
			}

			// Super users pass without a lookup; anyone else needs the named permission from
			// systemDAO.
			if (!Base.TRUE.equals(user.getIsSupper())
					&& !systemDAO.hasUserPermission(user.getId(),
							"INSTANCECHANGEPRICE")) {
				r.setSussess(false);
				r.setMessage(String.format(new String(mapService.getSourceValue("MULTI_000970",
						Platform.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId())), user.getName()));
				return r;
			}

			// new Double(price) throws NumberFormatException on bad text before anything is
			// written; the catch reports it.
			instance.setPrice(new Double(price));
			baseDAO.update(instance);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error("点菜宝修改价格出错！(srcSeatCode:" + seatCode + "menuCode:" + menuCode + "price:"
					+ price + "," + "operatorId:" + operatorId + ")", e);
		}
		return r;
	}

	/**
	 * Loads by primary key; returns null for an unknown operator id, which callers turn into a
	 * failure result.
	 */
	private User findUserById(final String operatorId) {
		User user = baseDAO.get(User.class, operatorId);
		return user;
	}

	/**
	 * Same guard chain as editInstancePrice without the IsChangePrice test, checked against
	 * INSTANCECHANGENUMBER. Only accountNum is written; num keeps its ordered value.
	 */
	@Override
	@Transactional
	public BaseResult editInstanceNum(final String seatCode, final String menuCode, final String accountNum,
			final String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			User user = findUserById(operatorId);
			if (user == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000827");
				return r;
			}

			Menu menu = findMenuByCode(menuCode);
			if (menu == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000934" + menuCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			Instance instance = findInstanceByMenu(order.getId(), menu.getId());
			if (instance == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000649" + menuCode + "MULTI_000613");
				return r;
			}

			if (!Base.TRUE.equals(user.getIsSupper())
					&& !systemDAO.hasUserPermission(user.getId(),
							"INSTANCECHANGENUMBER")) {
				r.setSussess(false);
				r.setMessage(String.format(new String(mapService.getSourceValue("MULTI_000970",
						Platform.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId())), user.getName()));
				return r;
			}

			instance.setAccountNum(new Double(accountNum));
			baseDAO.update(instance);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error("点菜宝修改重量出错！(srcSeatCode:" + seatCode + "menuCode:" + menuCode + "accountNum:"
					+ accountNum + "," + "operatorId:" + operatorId + ")", e);
		}
		return r;
	}

	/**
	 * Urges every confirmed item of one kind on the seat's order. findConfirmedInstancesByKind
	 * filters the confirmed items by kind id, and their ids are copied into an array in list
	 * order. The array is empty when the kind has no items, and it goes to
	 * seatService.urgeInstances either way.
	 */
	@Override
	@Transactional
	public BaseResult urgeInstancesByKindMenu(final String seatCode, final String kindMenuCode,
			final String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			KindMenu kindMenu = findKindMenuByCode(kindMenuCode);
			if (kindMenu == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000935" + kindMenuCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			List<Instance> instances = findConfirmedInstancesByKind(order.getId(), kindMenu.getId());
			String[] instanceIds = new String[instances.size()];
			int i = 0;
			for (Instance instance : instances) {
				instanceIds[i] = instance.getId();
				i++;
			}
			seatService.urgeInstances(instanceIds, operatorId);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error("点菜宝换台！(srcSeatCode:" + seatCode + "kindMenuCode:" + kindMenuCode + ","
					+ "operatorId:" + operatorId + ")", e);
		}
		return r;
	}

	/**
	 * Builds one line of seat states for an area: the area name, a colon, then code-state pairs
	 * joined by commas in SORTCODE order, e.g. name:01-X,02-Y where X and Y are state keys. The
	 * area is matched on its exact CODE, unlike seats and menus, which use the padded match.
	 */
	@Override
	public BaseResult querySeatByAreaCode(String areaCode) {
		BaseResult result = new BaseResult();
		try {
			QueryBuilder<Area> bd = this.queryBuilderFactory.createQueryBuilder(Area.class);
			bd.eq("CODE", areaCode);
			Area area = null;
			List<Area> areas = this.baseDAO.query(Area.class, bd);
			if ((areas != null) && (!areas.isEmpty()))
				area = areas.iterator().next();
			if (area == null) {
				result.setSussess(false);
				result.setMessage("MULTI_000937" + areaCode);
				return result;
			}

			List<ReserveOrderView> orderViews = this.reserveService.queryReserverOrders(area.getId(), null, null,
					false);

			List<Seat> seats = this.findSeatsByArea(area.getId());

			List<ShopOrder> orders = this.orderService.queryAreaActiveShopOrders(area.getId(), null);
			StringBuffer sb = new StringBuffer();

			sb.append(area.getName()).append(":");

			boolean isFirst = true;
			for (Seat seat : seats) {
				// Starting state, kept when neither loop below matches the seat.
				String state = "MULTI_000813";

				for (ReserveOrderView orderView : orderViews) {
					if (orderView.getSeatId().equals(seat.getId())) {
						state = "MULTI_000983";
						break;
					}
				}

				// Runs after the reservation loop, so a seat with an active order shows the order
				// state even if it is also reserved.
				for (ShopOrder order : orders) {
					if (order.getSeatId().equals(seat.getId())) {
						state = "MULTI_000812";
						break;
					}

				}

				// isFirst keeps the comma out before the first pair.
				if (!isFirst) {
					sb.append(",");

				}

				isFirst = false;

				sb.append(seat.getCode()).append("-").append(state);
			}

			result.setMessage(sb.toString());
		} catch (Exception e) {
			result.setSussess(false);
			result.setMessage(e.getMessage());
			logger.error("MULTI_000719", e);
		}
		return result;
	}

	/**
	 * Lists reserved seat codes grouped by area, e.g. "A:01,02 B:05", with areas in SORTCODE order
	 * separated by a space and codes joined by commas. Seats are first collected in reservation
	 * order, so a seat with two reservations is listed twice, and seats whose area is missing from
	 * getAreas are dropped. With no reserved seats the message is a fixed key.
	 */
	@Override
	public BaseResult queryReserveSeat() {
		BaseResult result = new BaseResult();
		try {
			List<ReserveOrderView> orderViews = this.reserveService.queryReserverOrders(null, null, null, false);

			// LinkedHashMap keeps areas in insertion order, which is getAreas's SORTCODE order;
			// areas without reserved seats never get an entry.
			Map areaSeats = new LinkedHashMap();

			List<Seat> seats = this.findSeatsByArea(null);

			List<Area> areas = getAreas();

			Seat resultSeat = null;
			List<Seat> reserveSeats = new ArrayList();
			for (ReserveOrderView orderView : orderViews) {
				resultSeat = null;
				for (Seat seat : seats) {
					if (orderView.getSeatId().equals(seat.getId())) {
						resultSeat = seat;
						break;
					}
				}

				if (resultSeat != null) {
					reserveSeats.add(resultSeat);
				}

			}

			for (Area area : areas) {
				for (Seat seat : reserveSeats) {
					if (!seat.getAreaId().equals(area.getId())) {
						continue;
					}

					List reserveSeats2 = null;

					// Each Area object is the same instance across the inner loop, so containsKey
					// finds the list created for it on an earlier pass.
					if (areaSeats.containsKey(area)) {
						reserveSeats2 = (List) areaSeats.get(area);
					} else {
						reserveSeats2 = new ArrayList();
						areaSeats.put(area, reserveSeats2);
					}

					reserveSeats2.add(seat);
				}

			}

			boolean isArea = true;
			StringBuffer sb = new StringBuffer();
			boolean isSeat = true;
			// isArea puts the space only between areas; isSeat is reset per area so each area's
			// first code has no leading comma.
			if (areaSeats.size() > 0) {
				for (Object area : areaSeats.keySet()) {
					List seatsOfArea = (List) areaSeats.get(area);

					if (!isArea) {
						sb.append(" ");
					}

					isArea = false;
					isSeat = true;

					sb.append(((Area) area).getName() + ":");

					for (Seat seat : (List<Seat>) seatsOfArea) {
						if (!isSeat) {
							sb.append(",");
						}

						sb.append(seat.getCode());
						isSeat = false;
					}

				}

				result.setMessage(sb.toString());
			} else {
				result.setMessage("MULTI_000947");
			}
		} catch (Exception e) {
			result.setSussess(false);
			result.setMessage(e.getMessage());
			logger.error("MULTI_000718", e);
		}
		return result;
	}

	/**
	 * Lists seats without an active order, grouped and formatted the same way as queryReserveSeat.
	 * orderDAO.getActiveOrders with a null argument supplies the orders, and each seat is compared
	 * with all of them, so the work grows with seats times orders.
	 */
	@Override
	public BaseResult queryEmptySeat() {
		BaseResult result = new BaseResult();
		try {
			List<Seat> seats = this.findSeatsByArea(null);

			List<Area> areas = getAreas();

			List<Order> orders = this.orderDAO.getActiveOrders((String) null);

			List emptySeats = new ArrayList();
			// isEmpty becomes true when an active order sits on the seat; seats where it stays
			// false are the ones collected.
			boolean isEmpty = false;
			for (Seat seat : seats) {
				isEmpty = false;
				for (Order order : orders) {
					if (order.getSeatId().equals(seat.getId())) {
						isEmpty = true;
						break;
					}

				}

				if (!isEmpty) {
					emptySeats.add(seat);
				}

			}

			Map areaSeats = new LinkedHashMap();
			for (Area area : areas) {
				for (Seat emptySeat : (List<Seat>) emptySeats) {
					if (!emptySeat.getAreaId().equals(area.getId()))
						continue;
					List seats2 = null;
					if (areaSeats.containsKey(area)) {
						seats2 = (List) areaSeats.get(area);
					} else {
						seats2 = new ArrayList();
						areaSeats.put(area, seats2);
					}

					seats2.add(emptySeat);
				}

			}

			StringBuffer sb = new StringBuffer();
			boolean isArea = true;
			boolean isSeat = true;
			if (areaSeats.size() > 0) {
				for (Object area : areaSeats.keySet()) {
					List seatsOfArea = (List) areaSeats.get(area);

					if (!isArea) {
						sb.append(" ");
					}

					isArea = false;
					isSeat = true;

					sb.append(((Area) area).getName() + ":");

					for (Seat seat : (List<Seat>) seatsOfArea) {
						if (!isSeat) {
							sb.append(",");
						}

						sb.append(seat.getCode());
						isSeat = false;
					}

				}

				result.setMessage(sb.toString());
			} else {
				result.setMessage("MULTI_000945");
			}
		} catch (Exception e) {
			result.setSussess(false);
			result.setMessage(e.getMessage());
			logger.error("MULTI_000717", e);
		}
		return result;
	}

	/**
	 * All areas in SORTCODE order; the grouping loops take their output order from this.
	 */
	private List<Area> getAreas() {
		QueryBuilder<Area> bd = this.queryBuilderFactory.createQueryBuilder(Area.class);
		bd.orderByAsc("SORTCODE");
		List<Area> areas = this.baseDAO.query(Area.class, bd);
		return areas;
	}

	/**
	 * A null or empty areaId drops the filter and returns every seat, which queryReserveSeat and
	 * queryEmptySeat rely on; results are in SORTCODE order either way.
	 */
	private List<Seat> findSeatsByArea(String areaId) {
		QueryBuilder<Seat> bd = this.queryBuilderFactory.createQueryBuilder(Seat.class);
		if (!StringUtil.isEmpty(areaId)) {
			bd.eq("AREAID", areaId);
		}
		bd.orderByAsc("SORTCODE");
		List<Seat> seats = this.baseDAO.query(Seat.class, bd);
		return seats;
	}

	/**
	 * Only tells whether the seat has an open order. An unknown seat fails with a message, a seat
	 * without an order fails with no message, and otherwise the result is returned as constructed.
	 */
	@Override
	public BaseResult queryOrderStatus(String seatCode) {
		BaseResult result = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				result.setSussess(false);
				result.setMessage("MULTI_000939" + seatCode);
				return result;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				result.setSussess(false);
			}
		} catch (Exception e) {
			result.setSussess(false);
			result.setMessage(e.getMessage());
			logger.error("点菜宝整桌催菜 seatCode:" + seatCode + ")", e);
		}
		return result;
	}

	/**
	 * Urges the first confirmed item of the given menu. Here the order is checked before the menu.
	 * When the menu exists but no confirmed item uses it, the one-element array holds null and is
	 * still passed to seatService.
	 */
	@Override
	@Transactional
	public BaseResult urgeInstances(final String seatCode, final String menuCode, final String url,
			final String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			Menu menu = findMenuByCode(menuCode);
			if (menu == null) {
				r.setSussess(false);
				r.setMessage(new StringBuilder().append("MULTI_000613").append(menuCode).append("MULTI_000932")
						.toString());
				return r;
			}

			Instance instance = findInstanceByMenu(order.getId(), menu.getId());
			String[] instanceIds = new String[1];
			instanceIds[0] = (instance == null ? null : instance.getId());
			seatService.urgeInstances(instanceIds, operatorId);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger
					.error("点菜宝按菜品催菜 seatCode:" + seatCode + ",menuCode:" + menuCode + ",operatorId:" + operatorId
							+ ")", e);
		}
		return r;
	}

	/**
	 * Urges the whole order; seatService works from the order id alone.
	 */
	@Override
	@Transactional
	public BaseResult urgeOrder(final String seatCode, final String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			seatService.urgeOrder(order.getId(), operatorId);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error("点菜宝整桌催菜 seatCode:" + seatCode + ")", e);
		}
		return r;
	}

	/**
	 * Cancels a quantity of one confirmed item. Guards run in order: seat, operator, open order,
	 * menu, then INSTANCEBACK unless the user is a super user. The item is the first confirmed one
	 * of that menu, and its lastVer goes along to orderService. Note the call passes accountNum
	 * before num, the reverse of this method's parameters.
	 */
	@Override
	@Transactional
	public BaseResult cancelInstance(final String seatCode, final String menuCode, final Double num,
			final Double accountNum, final String reasonCode, final String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			User user = findUserById(operatorId);
			if (user == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000827");
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			Menu menu = findMenuByCode(menuCode);
			if (menu == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000823" + menuCode + "MULTI_000613");
				return r;
			}

			if (!Base.TRUE.equals(user.getIsSupper())
					&& !systemDAO.hasUserPermission(user.getId(),
							"INSTANCEBACK")) {
				r.setSussess(false);
				r.setMessage(String.format(new String(mapService.getSourceValue("MULTI_000970",
						Platform.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId())), user.getName()));
				return r;
			}

			Instance instance = findInstanceByMenu(order.getId(), menu.getId());
			String instanceId = instance == null ? null : instance.getId();
			Integer lastVer = instance == null ? null : instance.getLastVer();

			DicItem reason = findDicItemByCode(reasonCode);
			// The remark is the matched dictionary value or, with no match, the raw code, e.g.
			// code "05" matching a stored val "5" gives "5"; an empty code skips the lookup.
			String remark = (reason != null ? reason.getVal() : reasonCode);

			// No confirmed item of the menu means nothing is cancelled and a failure message is
			// set instead.
			if (!StringUtil.isEmpty(instanceId)) {
				orderService.cancelInstance(instanceId, accountNum, num, lastVer, remark, operatorId);
			} else {
				r.setSussess(false);
				r.setMessage("MULTI_000649" + menuCode + "MULTI_000613");
			}
			
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error("点菜宝退菜失败！(srcSeatCode:" + seatCode + ")", e);
		}
		return r;
	}

	/**
	 * Matches the code against dictionary values across all dictionaries by left-padding each
	 * stored val with zeros to the code's length; for code "005", a val "5" becomes "005" and
	 * matches. Empty input returns null without a query, quotes are doubled to stay inside the SQL
	 * literal, and the first row returned wins.
	 */
	private DicItem findDicItemByCode(String reasonCode) {
		if (StringUtil.isEmpty(reasonCode)) {
			return null;
		}

		DicItem reason = null;
		QueryBuilder<DicItem> bd = this.queryBuilderFactory.createQueryBuilder(DicItem.class);
		int codeLength = reasonCode.length();
		bd.addSql(new StringBuilder().append("(repeat('0', ").append(codeLength).append("-length(val))||val='")
				.append(reasonCode.replace("'", "''")).append("')").toString());

		List<DicItem> reasons = baseDAO.query(DicItem.class, bd);
		if ((reasons != null) && (!reasons.isEmpty())) reason = reasons.iterator().next();
		return reason;
	}

	/**
	 * Filters orderService.getConfirmInstances (called with Base.FALSE) down to one kind id;
	 * returns an empty list, not null, when nothing matches.
	 */
	private List<Instance> findConfirmedInstancesByKind(String orderId, String kindMenuId) {
		List<Instance> instances = orderService.getConfirmInstances(orderId, Base.FALSE);
		List resultInstances = new ArrayList();
		if ((instances != null) && (instances.size() > 0)) {
			for (Instance instance : instances) {
				if (instance.getKindMenuId().equals(kindMenuId)) {
					resultInstances.add(instance);
				}

			}

		}

		return resultInstances;
	}

	/**
	 * Returns the first confirmed item whose menu id matches, or null; when the order holds the
	 * same menu more than once, callers only ever reach the first.
	 */
	private Instance findInstanceByMenu(String orderId, String menuId) {
		Instance instance = null;
		List<Instance> instances = orderService.getConfirmInstances(orderId, Base.FALSE);
		if ((instances != null) && (instances.size() > 0))
			for (Instance inst : instances)
				if (inst.getMenuId().equals(menuId)) {
					instance = inst;
					break;
				}
		return instance;
	}

	/**
	 * Prints the seat's order at the print point bound to a device. The device (Palm) is found by
	 * exact CODE, and its first PalmPoint supplies the point id. A missing device or point raises
	 * BizException outside the try and reaches the caller as an exception. Seat, order and
	 * printing problems come back as a failed BaseResult instead.
	 */
	@Override
	public BaseResult printOrder(final String palmCode, final String seatCode, final String operatorId) {
		BaseResult r = new BaseResult();
		QueryBuilder<Palm> bd = this.queryBuilderFactory.createQueryBuilder(Palm.class);
		bd.eq("CODE", palmCode);
		Palm palm = null;
		List<Palm> palms = this.baseDAO.query(Palm.class, bd);
		if ((palms != null) && (!palms.isEmpty())) {
			palm = palms.iterator().next();
		} else {
			throw new BizException("MULTI_000926");
		}
		QueryBuilder<PalmPoint> bd1 = this.queryBuilderFactory.createQueryBuilder(PalmPoint.class);
		bd1.eq("PALMID", palm.getId());
		List<PalmPoint> palmPoints = this.baseDAO.query(PalmPoint.class, bd1);

		if ((palmPoints != null) && (!palmPoints.isEmpty())) {
			PalmPoint palmShop = palmPoints.iterator().next();
			try {
				Seat seat = findSeatByCode(seatCode);
				if (seat == null) {
					r.setSussess(false);
					r.setMessage("MULTI_000939" + seatCode);
					return r;
				}

				Order order = findSeatOrder(seat.getId());
				if (order == null) {
					r.setSussess(false);
					r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
					return r;
				}

				printService.printOrder(palmShop.getPointId(), order.getId(), operatorId, true);
			} catch (Exception e) {
				r.setSussess(false);
				r.setMessage(e.getMessage());
				logger.error("点菜宝打印点菜单失败！(srcSeatCode:" + seatCode + ")", e);
			}
		} else {
			throw new BizException("MULTI_000927");
		}
		return r;
	}

	/**
	 * Adds a batch of device lines to the seat's open order in one transaction. After the seat,
	 * order and resubmission checks, each VO becomes an Instance grouped by row number plus suit
	 * code. Plain groups are added line by line and suit groups as one suit with children, then
	 * all added ids are confirmed together. A failing line or group is counted and skipped instead
	 * of aborting the batch, and the summary reports the counts and collected errors.
	 */
	@Override
	@SuppressWarnings("unchecked")
	@Transactional
	public BaseResult dc(final String seatCode, List<DcjInstanceVO> dcjInstanceVOs, final String operatorId,
			final String deviceId, final String serial) {
		// Sets the operator as Platform's current user before any service below is called.
		Platform.setCurrentUser(operatorId);
		BaseResult r = new BaseResult();
		// A null or empty batch fails before any lookup or write.
		if ((dcjInstanceVOs == null) || (dcjInstanceVOs.size() == 0)) {
			r.setSussess(false);
			r.setMessage("MULTI_000822");
			return r;
		}

		Seat seat = findSeatByCode(seatCode);
		if (seat == null) {
			r.setSussess(false);
			r.setMessage("MULTI_000939" + seatCode);
			return r;
		}

		Order order = findSeatOrder(seat.getId());
		if (order == null) {
			r.setSussess(false);
			r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
			return r;
		}

		Date currentDate = new Date();
		String dateStr = DateUtils.DATE_FORMAT.format(currentDate).replace("-", "");
		String offlineInstance = deviceId + dateStr + serial;

		OfflineInstance oInstance = findOfflineInstance(offlineInstance, order.getId(), deviceId);
		// A repeat of the same device, day and serial for this order reports success with its own
		// key and writes nothing, so resending a batch does not add its lines twice.
		if (oInstance != null) {
			r.setSussess(true);
			r.setMessage("MULTI_000722");
			return r;
		} else {
			oInstance = new OfflineInstance();
			oInstance.setInstanceId(offlineInstance);
			oInstance.setOfflineInstanceId(offlineInstance);
			oInstance.setOrderId(order.getId());
			oInstance.setOfflineDeviceId(deviceId);
			baseDAO.save(oInstance);
		}

		String separator = System.getProperty("line.separator");
		StringBuffer showMessage = new StringBuffer();
		StringBuffer errorMessage = new StringBuffer();
		Instance instance = null;
		int errCount = 0;
		Map<String, List<Instance>> instances = new HashMap();
		// Only BizException from buildInstance (an unknown menu code) is caught per line; that VO
		// joins no group. Other exception types end the whole call.
		for (DcjInstanceVO vo : dcjInstanceVOs) {
			try {
				instance = buildInstance(operatorId, order, vo);
			} catch (BizException e) {
				errCount++;
				errorMessage.append(e.getMessage()).append(separator);
				continue;
			}
			// Group key is rowNo followed by suitMenus: row "01" with suitMenus "" gives "01", a
			// plain group; lines of row "01" under suit "805" share "01805" and become children of
			// one suit.
			String key = vo.getRowNo() + vo.getSuitMenus();
			List instanceTemp = null;
			if (instances.containsKey(key)) {
				instanceTemp = (List) instances.get(key);
			} else {
				instanceTemp = new ArrayList();
				instances.put(key, instanceTemp);
			}

			instanceTemp.add(instance);
		}

		Map<String, Integer> instanceIdVer = new HashMap();
		for (Map.Entry<String, List<Instance>> entry : instances.entrySet()) {
			List<Instance> instanceList = null;
			try {
				instanceList = (List) entry.getValue();
				String instanceId = null;
				// A key of exactly two characters is a plain group; each line is added on its own
				// and read back so its id and lastVer can be recorded.
				if (entry.getKey().toString().length() == 2) {
					for (Instance inst : instanceList) {
						instanceId = this.orderService.addInstance(inst, true, operatorId);

						inst = this.baseDAO.get(Instance.class, instanceId);
						instanceIdVer.put(inst.getId(), inst.getLastVer());
					}
				} else {
					// Keys shorter than two characters are skipped silently; longer ones carry the
					// suit code after their first two characters.
					if (entry.getKey().toString().length() <= 2) {
						continue;
					}

					String suitMenus = entry.getKey().toString().substring(2);

					// buildSuitInstance makes the parent line (quantity 1, the suit's price);
					// suitMenuService attaches the grouped lines to it, and only the parent's id
					// and version go into instanceIdVer.
					instance = buildSuitInstance(order, operatorId, suitMenus);

					Instance[] insArray = instanceList.toArray(new Instance[instanceList.size()]);
					instance = this.suitMenuService.addOffLineInstance(instance, insArray, false, operatorId);
					instanceIdVer.put(instance.getId(), instance.getLastVer());
				}
			} catch (BizException e) {
				errCount++;
				errorMessage.append(e.getMessage()).append(separator);
			}

		}

		// Confirms all added lines in one call. Both arrays come from the same unmodified HashMap,
		// whose keySet and values iterate in the same order, so each id sits at the index of its
		// own version.
		if (instanceIdVer.size() > 0)
			orderService
					.confirmInstances(instanceIdVer.keySet().toArray(new String[instanceIdVer.size()]),
							instanceIdVer.values().toArray(new Integer[instanceIdVer.size()]), operatorId);
		if (errCount > 0) {
			// 有失败时不抛出异常，以便返回批量处理结果
			ConnectionHolder connHolder = (ConnectionHolder) TransactionSynchronizationManager
					.getResource(this.dataSource);
			// ConnectionHolder.clear() resets the holder's rollback-only flag among its other
			// state, so the lines that were added still commit even if a failed inner call set
			// that flag.
			connHolder.clear();

			// With failures, the summary opens with one of two keys depending on whether anything
			// was added, then gives the input count, the added count and every error line. A suit
			// counts once in the added count, e.g. 3 plain lines plus a suit of 2 report 5 inputs
			// and 4 added.
			showMessage.append(instanceIdVer.size() > 0 ? "MULTI_000721" : "MULTI_001024").append(separator)
					.append("MULTI_000765").append(dcjInstanceVOs.size() + "MULTI_000761")
					.append(separator);
			showMessage.append("MULTI_000644" + instanceIdVer.size() + "MULTI_000761").append(separator)
					.append(errorMessage);
		} else {
			// Without failures only the input count is reported.
			showMessage.append("MULTI_000721").append(separator)
					.append("MULTI_000765").append(dcjInstanceVOs.size() + "MULTI_000761");
		}
		r.setMessage(showMessage.toString());
		return r;
	}

	/**
	 * Same flow as dc without suit grouping: each VO becomes its own line through
	 * orderService.addInstance. Before any line is added, the memo is resolved through the
	 * dictionary and written to the order, so it is stored even when every line fails.
	 */
	@Override
	@SuppressWarnings("unchecked")
	@Transactional
	public BaseResult bldc(String seatCode, List<DcjInstanceVO> dcjInstanceVOs, String operatorId, String deviceId, String serial,
			String memo) {
		Platform.setCurrentUser(operatorId);
		BaseResult r = new BaseResult();

		if ((dcjInstanceVOs == null) || (dcjInstanceVOs.size() == 0)) {
			r.setSussess(false);
			r.setMessage("MULTI_000822");
			return r;
		}

		Seat seat = findSeatByCode(seatCode);
		if (seat == null) {
			r.setSussess(false);
			r.setMessage("MULTI_000939" + seatCode);
			return r;
		}

		Order order = findSeatOrder(seat.getId());
		if (order == null) {
			r.setSussess(false);
			r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
			return r;
		}

		Date currentDate = new Date();
		String dateStr = DateUtils.DATE_FORMAT.format(currentDate).replace("-", "");
		String offlineInstance = deviceId + dateStr + serial;

		OfflineInstance oInstance = findOfflineInstance(offlineInstance, order.getId(), deviceId);
		if (oInstance != null) {
			r.setSussess(true);
			r.setMessage("MULTI_000722");
			return r;
		} else {
			oInstance = new OfflineInstance();
			oInstance.setInstanceId(offlineInstance);
			oInstance.setOfflineInstanceId(offlineInstance);
			oInstance.setOrderId(order.getId());
			oInstance.setOfflineDeviceId(deviceId);
			baseDAO.save(oInstance);
		}

		String separator = System.getProperty("line.separator");
		StringBuffer showMessage = new StringBuffer();
		StringBuffer errorMessage = new StringBuffer();
		Instance instance = null;
		int errCount = 0;
		Map<String, Integer> instanceIdVer = new HashMap();

		DicItem dicItem = findDicItemByCode(memo);
		// An empty memo skips the lookup and is written as given; otherwise the matched value
		// replaces it when one exists.
		memo = dicItem != null ? dicItem.getVal() : memo;
		order.setMemo(memo);
		baseDAO.update(order);

		// Unlike dc, building and adding share one try, so a BizException from addInstance is also
		// counted as a per-line error.
		for (DcjInstanceVO vo : dcjInstanceVOs) {
			String instanceId = null;
			try {
				instance = buildInstance(operatorId, order, vo);
				instanceId = this.orderService.addInstance(instance, true, operatorId);
				instance = this.baseDAO.get(Instance.class, instanceId);
				instanceIdVer.put(instance.getId(), instance.getLastVer());
			} catch (BizException e) {
				errCount++;
				errorMessage.append(e.getMessage()).append(separator);
			}
		}

		if (instanceIdVer.size() > 0) {
			orderService
					.confirmInstances(instanceIdVer.keySet().toArray(new String[instanceIdVer.size()]),
							instanceIdVer.values().toArray(new Integer[instanceIdVer.size()]), operatorId);
		}

		if (errCount > 0) {
			// 有失败时不抛出异常，以便返回批量处理结果
			ConnectionHolder connHolder = (ConnectionHolder) TransactionSynchronizationManager
					.getResource(this.dataSource);
			connHolder.clear();

			showMessage.append(instanceIdVer.size() > 0 ? "MULTI_000721" : "MULTI_001024").append(separator)
					.append("MULTI_000765").append(dcjInstanceVOs.size() + "MULTI_000761")
					.append(separator);
			showMessage.append("MULTI_000644" + instanceIdVer.size() + "MULTI_000761").append(separator)
					.append(errorMessage);
		} else {
			showMessage.append("MULTI_000721").append(separator)
					.append("MULTI_000765").append(dcjInstanceVOs.size() + "MULTI_000761");
		}
		r.setMessage(showMessage.toString());
		return r;
	}

	/**
	 * Looks for a saved resubmission record matching device, order and key exactly; returns the
	 * first match or null.
	 */
	private OfflineInstance findOfflineInstance(String offlineInstance, String orderId, String deviceId) {
		OfflineInstance offlineInstances = null;
		QueryBuilder<OfflineInstance> bd = this.queryBuilderFactory.createQueryBuilder(OfflineInstance.class);
		bd.eq("OFFLINEDEVICEID", deviceId);
		bd.eq("ORDERID", orderId);
		bd.eq("OFFLINEINSTANCEID", offlineInstance);

		List<OfflineInstance> list = this.baseDAO.query(OfflineInstance.class, bd);
		if ((list != null) && (!list.isEmpty())) offlineInstances = list.iterator().next();
		return offlineInstances;
	}

	/**
	 * Replaces the order memo with the dictionary value matched by the given code, or with the
	 * text itself when nothing matches; failures are caught, logged and reported.
	 */
	@Override
	@Transactional
	public BaseResult editOrderMemo(String seatCode, String memo, String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			DicItem dicItem = findDicItemByCode(memo);
			memo = dicItem != null ? dicItem.getVal() : memo;
			order.setMemo(memo);
			baseDAO.update(order);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error(
					"点菜宝修改整单要求失败！(srcSeatCode:" + seatCode + ",khyq:" + memo + ",opUserId:" + operatorId
							+ ")", e);
		}
		return r;
	}

	/**
	 * Builds the parent line of a suit for dc. initDefault runs first so the setters below
	 * override its defaults. Quantity and account quantity are fixed at 1, and price and original
	 * price copy the suit menu's price. An unknown suit code raises BizException, which dc counts
	 * as one error for the whole group.
	 */
	private Instance buildSuitInstance(Order order, String operatorId, String suitMenuCode)
	{
		Instance instance = new Instance();
		instance.initDefault();
		instance.setAccountNum(Double.valueOf(1.0D));

		instance.setNum(Double.valueOf(1.0D));

		Menu suitMenu = findMenuByCode(suitMenuCode);
		if (suitMenu == null) {
			throw new BizException(new StringBuilder().append("MULTI_000933").append(suitMenuCode).append(
			"MULTI_000712").toString());
		}

		instance.setName(suitMenu.getName());
		instance.setMenuId(suitMenu.getId());
		instance.setPrice(suitMenu.getPrice());
		instance.setOriginalPrice(suitMenu.getPrice());
		instance.setOrderId(order.getId());
		instance.setOpUserId(operatorId);
		instance.setWorkerId(operatorId);
		instance.setKindMenuId(suitMenu.getKindMenuId());
		instance.setPriceMode(Instance.TRUE);
		instance.setKind(Instance.KIND_SUIT);
		instance.setStatus(Instance.STATUS_WAIT_SEND);
		return instance;
	}

	/**
	 * Turns one device line into an unsaved Instance for the order. The menu comes from the padded
	 * code and the quantities from the VO. The taste comes from makeTaste and the price from the
	 * menu or its menu-time price, while the kind depends on whether the VO names a suit. An
	 * unknown menu code raises BizException for the caller to count.
	 */
	private Instance buildInstance(String operatorId, Order order, DcjInstanceVO dcjInstanceVO) {
		Instance instance = new Instance();
		instance.setAccountNum(dcjInstanceVO.getAccountNum());
		instance.setNum(dcjInstanceVO.getNum());
		Menu menu = findMenuByCode(dcjInstanceVO.getMenuCode());
		if (menu == null) {
			throw new BizException(new StringBuilder().append("MULTI_000933").append(dcjInstanceVO.getMenuCode())
					.append("MULTI_000712").toString());
		}

		String defaultAccount = null;
		// Two-account menus entered with accountNum 0 take the DEFAULTACCOUNT config instead. The
		// config is read only when both earlier tests pass, and "-1" (also the fallback) or an
		// empty value keeps 0; e.g. config "1" turns 0 into 1.0.
		if ((menu.getIsTwoAccount().equals(Base.TRUE)) && (dcjInstanceVO.getAccountNum().doubleValue() == 0.0D)
				&& (!StringUtil.isEmpty(defaultAccount = configService.getConfigByCode("DEFAULTACCOUNT", "-1")))
				&& (!defaultAccount.equals("-1"))) {
			instance.setAccountNum(new Double(defaultAccount));
		}

		instance.setName(menu.getName());
		String taste = makeTaste(dcjInstanceVO.getMakes());
		instance.setTaste(StringUtil.emptyToNull(taste));
		instance.setMenuId(menu.getId());
		// Starts from showPrice. When the order has a menu time and a MenuTimePrice row exists for
		// that time and menu, the first row's price and isRatio replace it. Price and
		// originalPrice both take the final value.
		Double price = menu.getShowPrice();
		if (!StringUtil.isEmpty(order.getMenuTimeId())) {
			QueryBuilder<MenuTimePrice> bd2 = this.queryBuilderFactory
					.createQueryBuilder(MenuTimePrice.class);
			bd2.eq("MENUTIMEID", order.getMenuTimeId());
			bd2.eq("MENUID", menu.getId());
			List<MenuTimePrice> list2 = this.baseDAO.query(MenuTimePrice.class, bd2);
			if ((list2 != null) && (list2.size() > 0)) {
				MenuTimePrice menuTimePrice = list2.get(0);
				price = menuTimePrice.getPrice();
				instance.setIsRatio(menuTimePrice.getIsRatio());
			}

		}

		instance.setPrice(price);
		instance.setOriginalPrice(price);
		instance.setOrderId(order.getId());
		instance.setOpUserId(operatorId);
		instance.setWorkerId(operatorId);
		instance.setKindMenuId(menu.getKindMenuId());
		instance.setIsWait(dcjInstanceVO.getIsWait());
		instance.setPriceMode(Instance.TRUE);
		// A non-empty suitMenus marks the line as a suit member; dc groups such lines under their
		// suit.
		if (StringUtil.isEmpty(dcjInstanceVO.getSuitMenus())) {
			instance.setKind(Instance.KIND_NORMAL);
		} else {
			instance.setKind(Instance.KIND_SUIT);
		}
		instance.setStatus(Instance.STATUS_WAIT_SEND);
		return instance;
	}

	/**
	 * Turns the device's taste field into comma-joined names. The field is three-character codes,
	 * optionally followed by free text that starts at the first character taking more than one
	 * byte in the default charset. Codes starting with 9 are dictionary values and others are Make
	 * codes, both padded matches, and unknown codes are dropped. E.g. "001902" plus free text T
	 * gives make 001's name, dictionary value 902, then T.
	 */
	private String makeTaste(String makes) {
		if (StringUtil.isEmpty(makes)) {
			return null;
		}

		String codes = null;
		String otherTastes = null;
		if (makes.length() != makes.getBytes().length) {
			char[] chars = makes.toCharArray();
			int index = 0;
			for (int i = 0; i < chars.length; i++) {
				int byteLength = String.valueOf(chars[i]).getBytes().length;

				if (byteLength > 1) {
					index = i;
					break;
				}
			}
			// Free text from the very first character means there are no codes, so the field is
			// returned unchanged.
			if (index == 0) {
				return makes;
			}
			codes = makes.substring(0, index);
			otherTastes = makes.substring(index);
		} else {
			codes = makes;
		}
		// Integer division: seven code characters give two groups and the seventh is ignored.
		int count = codes.length() / 3;
		Make make = null;
		DicItem dicItem = null;
		String tastes = null;
		String taste = null;
		StringBuffer tastesBuffer = new StringBuffer();
		boolean isFirst = true;
		for (int i = 0; i < count; i++) {
			String codeTemp = codes.substring(i * 3, (i + 1) * 3);
			// findDicItemByCode returns the stored item, and its val becomes the taste text.
			if (codeTemp.startsWith("9")) {
				if ((dicItem = findDicItemByCode(codeTemp)) != null)
					tastes = dicItem.getVal();
				else {
					tastes = null;
				}
			} else {
				QueryBuilder<Make> bd = this.queryBuilderFactory
						.createQueryBuilder(Make.class);
				int codeLength = codeTemp.length();
				bd.addSql(new StringBuilder().append("(repeat('0', ").append(codeLength).append(
						"-length(code))||code='").append(codeTemp.replace("'", "''")).append("')").toString());
				make = null;
				List<Make> makes1 = this.baseDAO.query(Make.class, bd);
				if ((makes1 != null) && (!makes1.isEmpty())) {
					make = makes1.iterator().next();
				}

				tastes = make != null ? make.getName() : null;
			}
			taste = tastes;
			// Unresolved codes add neither text nor a comma.
			if (StringUtil.isEmpty(taste)) {
				continue;
			}
			if (!isFirst)
				tastesBuffer.append(",");
			else {
				isFirst = false;
			}

			tastesBuffer.append(taste);
		}

		// Free text goes last, preceded by a comma only when a name came before it.
		if (!StringUtil.isEmpty(otherTastes)) {
			if (tastesBuffer.toString().length() != 0) {
				tastesBuffer.append(",");
			}

			tastesBuffer.append(otherTastes);
		}

		return tastesBuffer.toString();
	}

	/**
	 * Opens a new order on a seat that has none; a seat that already has an order fails with its
	 * own key. A blank people count means 0, and the current menu time, if any, is stored so
	 * buildInstance can apply time prices later. seatService.creatOrder receives kind 1, the same
	 * value as defaultOrderKind.
	 */
	@Override
	@Transactional
	public BaseResult creatOrder(final String seatCode, final String peopleCount, final String operatorId) {
		BaseResult r = new BaseResult();
		Platform.setCurrentUser(operatorId);
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order != null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000963");
				return r;
			}

			MenuTime currMenuTime = bookService.getCurrentMenuTime();

			order = new Order();
			order.setPeopleCount(StringUtil.isEmpty(peopleCount) ? 0 : new Integer(peopleCount).intValue());
			order.setCreateTime(System.currentTimeMillis());
			order.setWorkerId(operatorId);
			order.setSeatId(seat.getId());
			order.setMenuTimeId(currMenuTime == null ? null : currMenuTime.getId());
			order.setOpUserId(operatorId);
			order.setCurrDate(new Date());
			order.setOrderKind(Order.KIND_NORMAL);

			seatService.creatOrder(order, operatorId, new Short("1"));
			logger.debug("MULTI_000720" + order.getId());
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error(
					"点菜宝开台失败！(srcSeatCode:" + seatCode + ",peopleCount:" + peopleCount + ",opUserId:"
							+ operatorId + ")", e);
		}
		return r;
	}

	/**
	 * Writes the count onto the seat's open order through baseDAO; failures are caught, logged and
	 * returned.
	 */
	@Override
	@Transactional
	public BaseResult editOrderPeopleCount(final String seatCode, final Integer peopleCount,
			final String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			order.setPeopleCount(peopleCount);
			baseDAO.update(order);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error(
					"点菜宝修改人数失败！(srcSeatCode:" + seatCode + ",peopleCount:" + peopleCount + ",opUserId:"
							+ operatorId + ")", e);
		}
		return r;
	}

	/**
	 * Cancels the seat's open order after the ORDERCANCEL check that super users skip; the order's
	 * lastVer goes along and the third argument is null.
	 */
	@Override
	@Transactional
	public BaseResult cancelSeat(final String seatCode, final String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			User user = findUserById(operatorId);
			if (user == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000827");
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			if (!Base.TRUE.equals(user.getIsSupper())
					&& !systemDAO.hasUserPermission(user.getId(),
							"ORDERCANCEL")) {
				r.setSussess(false);
				r.setMessage(String.format(new String(mapService.getSourceValue("MULTI_000970",
						Platform.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId())), user.getName()));
				return r;
			}

			seatService.cancelOrder(order.getId(), order.getLastVer(), null, operatorId);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error("点菜宝撤台！(srcSeatCode:" + seatCode + "," + "opUserId:" + operatorId + ")", e);
		}
		return r;
	}

	/**
	 * Merges the source seat's order into the destination seat's. Both seats must exist and both
	 * must have an open order, checked in that order, and each message names the code that failed.
	 */
	@Override
	@Transactional
	public BaseResult mergeSeat(final String seatCode, final String destSeatCode, final String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			Seat destSeat = findSeatByCode(destSeatCode);
			if (destSeat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + destSeatCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			Order destOrder = findSeatOrder(destSeat.getId());
			if (destOrder == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022"
						+ destSeatCode + "MULTI_000930");
				return r;
			}

			seatService.mergeOrder(order.getId(), destOrder.getId(), operatorId);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error(
					"点菜宝并台！(srcSeatCode:" + seatCode + "destSeatCode:" + destSeatCode + ","
							+ "opUserId:" + operatorId + ")", e);
		}
		return r;
	}

	/**
	 * Padded code match shared with findKindMenuByCode and findSeatByCode. The stored code is
	 * left-padded with zeros to the input's length and compared, so input "012" matches a stored
	 * "12" or "012". Quotes are doubled to stay inside the literal, the first row returned wins,
	 * and a null code throws NullPointerException at length() before any query.
	 */
	private Menu findMenuByCode(final String menuCode) {
		Menu subMenu = null;
		QueryBuilder<Menu> bd = this.queryBuilderFactory.createQueryBuilder(Menu.class);
		int codeLength = menuCode.length();
		bd.addSql(new StringBuilder().append("(repeat('0', ").append(codeLength).append(
				"-length(code))||code='").append(menuCode.replace("'", "''")).append("')").toString());
		List<Menu> menus = this.baseDAO.query(Menu.class, bd);
		if ((menus != null) && (!menus.isEmpty())) {
			subMenu = menus.iterator().next();
		}
		return subMenu;
	}

	/**
	 * Takes the first order seatService.getSeatOrders reports for the seat, or null when the array
	 * is null or empty; every per-seat order check in this class goes through here.
	 */
	private Order findSeatOrder(final String seatId) {
		Order order = null;
		Order[] orders = this.seatService.getSeatOrders(seatId);
		if ((orders != null) && (orders.length > 0)) {
			order = orders[0];
		}
		return order;
	}

	/**
	 * Moves the seat's open order to the destination seat. Only the source needs an order; the
	 * destination goes by id together with the order's lastVer, and any rule about its state is
	 * left to seatService.
	 */
	@Override
	@Transactional
	public BaseResult changeSeat(final String seatCode, final String destSeatCode, final String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Seat seat = findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			Seat destSeat = findSeatByCode(destSeatCode);
			if (destSeat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + destSeatCode);
				return r;
			}

			Order order = findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			seatService.changeOrder(order.getId(), order.getLastVer(), destSeat.getId(), operatorId);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error(
					"点菜宝换台！(srcSeatCode:" + seatCode + "destSeatCode:" + destSeatCode + ","
							+ "opUserId:" + operatorId + ")", e);
		}
		return r;
	}

	/**
	 * Same padded code match as findMenuByCode, against menu kinds.
	 */
	private KindMenu findKindMenuByCode(final String kindCode) {
		KindMenu kindMenu = null;
		QueryBuilder<KindMenu> bd = this.queryBuilderFactory.createQueryBuilder(KindMenu.class);
		int codeLength = kindCode.length();
		bd.addSql(new StringBuilder().append("(repeat('0', ").append(codeLength).append(
				"-length(code))||code='").append(kindCode.replace("'", "''")).append("')").toString());
		List<KindMenu> kindMenus = this.baseDAO.query(KindMenu.class, bd);
		if ((kindMenus != null) && (!kindMenus.isEmpty())) {
			kindMenu = kindMenus.iterator().next();
		}
		return kindMenu;
	}

	/**
	 * Same padded code match as findMenuByCode, against seats; input "007" finds a seat stored as
	 * "7", but input "7" does not find "007".
	 */
	private Seat findSeatByCode(final String seatCode) {
		Seat seat = null;
		QueryBuilder<Seat> bd = this.queryBuilderFactory.createQueryBuilder(Seat.class);
		int codeLength = seatCode.length();
		bd.addSql(new StringBuilder().append("(repeat('0', ").append(codeLength).append(
				"-length(code))||code='").append(seatCode.replace("'", "''")).append("')").toString());
		List<Seat> seats = this.baseDAO.query(Seat.class, bd);
		if ((seats != null) && (!seats.isEmpty())) {
			seat = seats.iterator().next();
		}
		return seat;
	}

	/**
	 * Each VO id carries the kind's code, not its database id, which is the form addSelfInstance
	 * and urgeInstancesByKindMenu resolve through findKindMenuByCode.
	 */
	@Override
	public List<PdaKindMenuVO> getPdaKindMenuVOs() {
		List kindMenuVOs = new ArrayList();
		PdaKindMenuVO kindMenuVO = null;
		List<KindMenu> kindMenus = this.pdaDAO.getKindMenus(PdaKindMenuVO.TOTAL);
		for (KindMenu kindMenu : kindMenus) {
			kindMenuVO = new PdaKindMenuVO();
			kindMenuVO.setId(kindMenu.getCode());
			kindMenuVO.setName(kindMenu.getName());
			kindMenuVOs.add(kindMenuVO);
		}
		return kindMenuVOs;
	}

	@Override
	public List<Palm> getPalms() {
		QueryBuilder<Palm> bd = this.queryBuilderFactory.createQueryBuilder(Palm.class);
		List<Palm> palms = this.baseDAO.query(Palm.class, bd);
		return palms;
	}

	/**
	 * At most PdaExitMenuMemoVO.TOTAL items of the TC_REASON dictionary, in the order
	 * systemService returns them; id is the item name and name its value. pos counts from 1, so a
	 * TOTAL of 10 keeps items 1 to 10.
	 */
	@Override
	public List<PdaExitMenuMemoVO> getExitMenuMemoVOs() {
		List exitMenuMemoVOs = new ArrayList();
		PdaExitMenuMemoVO exitMenuMemoVO = null;
		List<DicItem> dicItems = this.systemService.getDicItems("TC_REASON");
		int pos = 0;
		for (DicItem dicItem : dicItems) {
			pos++;
			if (pos > PdaExitMenuMemoVO.TOTAL) {
				break;
			}
			exitMenuMemoVO = new PdaExitMenuMemoVO();
			exitMenuMemoVO.setId(dicItem.getName());
			exitMenuMemoVO.setName(dicItem.getVal());
			exitMenuMemoVOs.add(exitMenuMemoVO);
		}
		return exitMenuMemoVOs;
	}

	/**
	 * Ordinary menus (ISINCLUDE FALSE) ordered by kind, then SORTCODE, capped at the first page of
	 * PdaMenuVO.TOTAL rows. Ids are menu codes, the degree sign is stripped from name and spell,
	 * and fillTaste adds the make codes with one bookService call per menu.
	 */
	@Override
	public List<PdaMenuVO> getPdaMenuVOs() {
		List menuVOs = new ArrayList();
		PdaMenuVO menuVO = null;
		QueryBuilder<Menu> menuBuilder = this.queryBuilderFactory
				.createQueryBuilder(Menu.class);
		menuBuilder.eq("ISINCLUDE", Base.FALSE);
		menuBuilder.orderByAsc("KINDMENUID");
		menuBuilder.orderByAsc("SORTCODE");
		List<Menu> menus = this.baseDAO.queryForList(Menu.class, menuBuilder, 1,
				PdaMenuVO.TOTAL);
		for (Menu menu : menus) {
			menuVO = new PdaMenuVO();
			menuVO.setId(menu.getCode());
			menuVO.setKindId(menu.getKindMenuId());
			menuVO.setName(menu.getName().replaceAll("°", ""));
			menuVO.setPrice(menu.getPrice());
			menuVO.setUnit(menu.getBuyAccount());
			menuVO.setAccountUnit(menu.getAccount());
			menuVO.setIsConfirm(menu.getIsConfirm());
			menuVO.setSpell(menu.getSpell() == null ? null : menu.getSpell()
					.replaceAll("°", ""));

			fillTaste(menuVO, menu.getId());
			menuVOs.add(menuVO);
		}
		return menuVOs;
	}

	/**
	 * One VO per suit from findSuitMenus; childCount counts required details only, so the optional
	 * ones listed by getPdaSuitMenuDetailVO are not in it.
	 */
	@Override
	public List<PdaSuitMenuVO> getPdaSuitMenuVOs() {
		List suitMenuVOs = new ArrayList();
		PdaSuitMenuVO suitMenuVO = null;
		List<Menu> suitMenus = findSuitMenus();
		for (Menu suitMenu : suitMenus) {
			suitMenuVO = new PdaSuitMenuVO();
			suitMenuVO.setId(suitMenu.getCode());
			QueryBuilder<SuitMenuDetail> detailBuilder = this.queryBuilderFactory
					.createQueryBuilder(SuitMenuDetail.class);
			detailBuilder.eq("SUITMENUID", suitMenu.getId());
			detailBuilder.eq("ISREQUIRED", Base.TRUE);
			int count = this.baseDAO.count(SuitMenuDetail.class, detailBuilder);
			suitMenuVO.setChildCount(count);
			suitMenuVO.setName(suitMenu.getName().replaceAll("°", ""));
			suitMenuVO.setPrice(suitMenu.getPrice());
			suitMenuVOs.add(suitMenuVO);
		}
		return suitMenuVOs;
	}

	/**
	 * Suits are menus with ISINCLUDE TRUE, in SORTCODE order and capped at PdaSuitMenuVO.TOTAL;
	 * both suit listings call this, so they cover the same suits.
	 */
	private List<Menu> findSuitMenus() {
		QueryBuilder<Menu> menuBuilder = this.queryBuilderFactory
				.createQueryBuilder(Menu.class);
		menuBuilder.eq("ISINCLUDE", Base.TRUE);
		menuBuilder.orderByAsc("SORTCODE");
		List<Menu> suitMenus = this.baseDAO.queryForList(Menu.class, menuBuilder, 1,
				PdaSuitMenuVO.TOTAL);
		return suitMenus;
	}

	/**
	 * Flattens every suit into detail rows. Required details come first, numbered from 1 with flag
	 * "00", each followed by its alternatives when IsChange is not FALSE; optional details follow,
	 * numbered from 1 again with flag "+0". Alternatives get their own 1-based sort, with the
	 * parent's sort as flag. E.g. required A with alternatives X and Y, required B, optional C
	 * give A(1,"00"), X(1,"1"), Y(2,"1"), B(2,"00"), C(1,"+0").
	 */
	@Override
	public List<PdaSuitMenuDetailVO> getPdaSuitMenuDetailVO() {
		List suitDetailVOs = new ArrayList();
		PdaSuitMenuDetailVO suitDetailVO = null;

		List<Menu> suitMenus = findSuitMenus();

		List suitDetails = null;

		List requiredDetails = new ArrayList();

		List chooseDetails = new ArrayList();
		int sort = 0;
		int changeSort = 0;
		for (Menu suitMenu : suitMenus) {
			QueryBuilder<SuitMenuDetail> detailBuilder = this.queryBuilderFactory
					.createQueryBuilder(SuitMenuDetail.class);
			detailBuilder.eq("SUITMENUID", suitMenu.getId());
			detailBuilder.orderByAsc("SORTCODE");
			// Each detail query, and each alternative query below, is capped at
			// PdaSuitMenuDetailVO.TOTAL rows.
			suitDetails = this.baseDAO.queryForList(SuitMenuDetail.class, detailBuilder,
					1, PdaSuitMenuDetailVO.TOTAL);
			requiredDetails = new ArrayList();

			chooseDetails = new ArrayList();

			for (SuitMenuDetail suitMenuDetail : (List<SuitMenuDetail>) suitDetails) {
				if (suitMenuDetail.getIsRequired().equals(Base.TRUE)) {
					requiredDetails.add(suitMenuDetail);
				} else {
					chooseDetails.add(suitMenuDetail);
				}
			}
			sort = 0;
			for (SuitMenuDetail suitMenuDetail : (List<SuitMenuDetail>) requiredDetails) {
				sort++;
				suitDetailVO = buildSuitDetailVO(suitMenu, suitMenuDetail, sort);
				suitDetailVOs.add(suitDetailVO);

				if (!suitMenuDetail.getIsChange().equals(Base.FALSE)) {
					changeSort = 0;
					QueryBuilder<SuitMenuChange> changeBuilder = this.queryBuilderFactory
							.createQueryBuilder(SuitMenuChange.class);
					changeBuilder.eq("SUITMENUDETAILID", suitMenuDetail.getId());
					// Alternatives come in OPTIME order.
					changeBuilder.orderByAsc("OPTIME");
					List suitMenuChanges = this.baseDAO.queryForList(
							SuitMenuChange.class, changeBuilder, 1,
							PdaSuitMenuDetailVO.TOTAL);
					for (SuitMenuChange suitMenuChange : (List<SuitMenuChange>) suitMenuChanges) {
						changeSort++;

						suitDetailVO = buildSuitMenuDetailVO(sort, suitMenu,
								suitMenuChange, changeSort);
						suitDetailVOs.add(suitDetailVO);
					}
				}
			}
			sort = 0;
			for (SuitMenuDetail suitMenuDetail : (List<SuitMenuDetail>) chooseDetails) {
				sort++;
				suitDetailVO = buildSuitDetailVO(suitMenu, suitMenuDetail, sort);
				suitDetailVOs.add(suitDetailVO);
			}
		}
		return suitDetailVOs;
	}

	/**
	 * Row for one alternative: sort is its position among the detail's alternatives, flag is the
	 * parent detail's sort as text, isRequired is FALSE, and count is the alternative's own num;
	 * code, name, price and unit come from the alternative's menu.
	 */
	private PdaSuitMenuDetailVO buildSuitMenuDetailVO(int sort, Menu suitMenu,
			SuitMenuChange suitMenuChange, int changeSort) {
		PdaSuitMenuDetailVO detailVO = null;
		detailVO = new PdaSuitMenuDetailVO();
		detailVO.setSort(changeSort);
		detailVO.setSuitId(suitMenu.getCode());

		Menu menu = this.baseDAO.get(Menu.class, suitMenuChange.getMenuId());
		detailVO.setId(menu.getCode());
		detailVO.setName(menu.getName().replaceAll("°", ""));
		detailVO.setCount(suitMenuChange.getNum());
		detailVO.setPrice(menu.getPrice());
		detailVO.setUnit(menu.getAccount());
		detailVO.setIsRequired(Base.FALSE);
		detailVO.setFlag(String.valueOf(sort));
		return detailVO;
	}

	/**
	 * Row for one detail, with code, name (degree sign stripped), price and account unit from the
	 * detail's menu; flag "00" marks a required detail and "+0" an optional one.
	 */
	private PdaSuitMenuDetailVO buildSuitDetailVO(Menu suitMenu,
			SuitMenuDetail suitMenuDetail, int sort) {
		PdaSuitMenuDetailVO detailVO = null;
		detailVO = new PdaSuitMenuDetailVO();
		detailVO.setSort(sort);
		detailVO.setSuitId(suitMenu.getCode());
		Menu menu = this.baseDAO.get(Menu.class, suitMenuDetail.getDetailMenuId());
		detailVO.setId(menu.getCode());
		detailVO.setName(menu.getName().replaceAll("°", ""));
		detailVO.setCount(suitMenuDetail.getNum());
		detailVO.setPrice(menu.getPrice());
		detailVO.setUnit(menu.getAccount());
		detailVO.setIsRequired(suitMenuDetail.getIsRequired());
		if (suitMenuDetail.getIsRequired().equals(Base.TRUE))
			detailVO.setFlag("00");
		else {
			detailVO.setFlag("+0");
		}
		return detailVO;
	}

	/**
	 * Concatenates the codes of up to 15 makes, each zero-padded to three characters, e.g. codes
	 * "1" and "23" give "001023". Makes with empty codes are skipped but still count toward the
	 * 15. When the menu has no makes, the VO's taste is left as it was.
	 */
	private void fillTaste(PdaMenuVO menuVO, String menuId) {
		String taste = "";
		List makes = null;
		int i = 0;
		if ((makes = this.bookService.getMenuMakes(menuId)) != null
				&& makes.size() > 0) {
			for (Iterator iterator = makes.iterator(); iterator.hasNext();) {
				MenuMakeView menuMakeView = (MenuMakeView) iterator.next();
				i++;
				if (i > 15) {
					break;
				}

				if (!StringUtil.isEmpty(menuMakeView.getCode())) {
					taste = taste + formatId(menuMakeView.getCode(), 3);
				}
			}
			menuVO.setTaste(taste);
		}
	}

	/**
	 * Right-aligns str in len bytes and turns every space into 0, so "7" with len 3 becomes "007";
	 * spaces inside str become zeros too, and longer text is cut to len bytes.
	 */
	public String formatId(String str, int len) {
		return formatString(str, len, 1).replace(' ', '0');
	}
	
	/**
	 * 格式化指定的字符串
	 * 
	 * @param str
	 *            需要格式化的字符串
	 * @param len
	 *            格式化的长度
	 * @param alignType
	 *            对齐方式，-1表示左对齐，1表示右对齐
	 * @return 格式化字符串
	 */
	public String formatString(String str, int len, int alignType) {
		// A null or empty str becomes "" and ends up as len spaces.
		if (StringUtil.isEmpty(str)) {
			str = "";
		}

		String result = "";

		// Length is measured in default-charset bytes, not characters, so a two-byte character
		// counts 2 toward len.
		int strLenOfMine = str.getBytes().length;
		if (strLenOfMine == len) {
			result = str;
		} else if (strLenOfMine < len) {
			int more = len - strLenOfMine;

			// %ns with an empty argument yields n spaces, e.g. len 5 and "ab" give three.
			String temp = String.format("%" + more + "s", "");
			if (alignType < 0) {
				result = str + temp;
			} else {
				result = temp + str;
			}
		} else if (strLenOfMine > len) {
			// Too long: cut to at most len bytes, then padded left-aligned by the two-argument
			// overload whatever alignType was; a multi-byte character that would cross the limit
			// is dropped and its room filled with spaces.
			result = formatString(truncateToBytes(str, len), len);
		}

		return result;
	}

	public String formatString(String str, int len) {
		return formatString(str, len, -1);
	}

	/**
	 * Returns the longest prefix whose default-charset bytes stay within maxBytes. E.g. "ab" then
	 * a three-byte character, with maxBytes 4: totals 1, 2, 5, so the third character is dropped
	 * and "ab" returned. The final empty return is reached only when the whole string is shorter
	 * than maxBytes, which formatString rules out before calling.
	 */
	private static String truncateToBytes(String str, int maxBytes) {
		String toTruncate = str;
		int byteCount = 0;
		int charBytes = 0;
		char[] chars = toTruncate.toCharArray();
		for (int j = 0; j < chars.length; j++) {
			charBytes = String.valueOf(chars[j]).getBytes().length;
			byteCount += charBytes;
			if (byteCount == maxBytes)
				return toTruncate.substring(0, j + 1);
			if (byteCount > maxBytes)
				return toTruncate.substring(0, j);
		}
		return "";
	}

	@Override
	public String getShopName() {
		return this.systemService.getCurrentShop().getName();
	}

	/**
	 * One list in two parts. First come up to MENU_MAKE_TOTAL makes in SORTCODE order, with id as
	 * code and spell kept. Then come up to ORDER_MEMO_TOTAL items of the SERVICE_CUSTOMER
	 * dictionary, with id as item name, name as value and no spell. Nothing in a VO marks which
	 * part it belongs to; only its position in the list does.
	 */
	@Override
	public List<PdaCustomerVO> getPdaCustomerVOs() {
		List customerVOs = new ArrayList();

		QueryBuilder<Make> bd2 = this.queryBuilderFactory.createQueryBuilder(Make.class);
		bd2.orderByAsc("SORTCODE");
		List<Make> makes = this.baseDAO.query(Make.class, bd2);

		PdaCustomerVO customerVO = null;
		int pos = 0;
		for (Make make : makes) {
			pos++;
			if (pos > PdaCustomerVO.MENU_MAKE_TOTAL) {
				break;
			}
			customerVO = new PdaCustomerVO();
			customerVO.setId(make.getCode());
			customerVO.setName(make.getName());
			customerVO.setSpell(make.getSpell());
			customerVO.setSpell2(null);
			customerVOs.add(customerVO);
		}

		List<DicItem> dicItems = this.systemService.getDicItems("SERVICE_CUSTOMER");
		pos = 0;
		for (DicItem dicItem : dicItems) {
			pos++;
			if (pos > PdaCustomerVO.ORDER_MEMO_TOTAL) {
				break;
			}
			customerVO = new PdaCustomerVO();
			customerVO.setId(dicItem.getName());
			customerVO.setName(dicItem.getVal());
			customerVO.setSpell(null);
			customerVO.setSpell2(null);
			customerVOs.add(customerVO);
		}

		return customerVOs;
	}

	/**
	 * Lists the seat's items as display lines with a total line first; an unknown seat or a
	 * missing order throws BizException. Fields end in one backslash each ("\\" in Java). A normal
	 * item gives code\name unit num\, the account unit and number for two-account menus, the price
	 * and fee with their keys, and a wait key when held; a self item starts with its name. Any
	 * other kind adds an empty line while its fee still counts.
	 */
	@Override
	public List<String> queryOrderInstances(String seatCode) {
		Seat seat = findSeatByCode(seatCode);
		if (seat == null) {
			throw new BizException(new StringBuilder().append("MULTI_000939").append(seatCode)
					.toString());
		}

		Order order = findSeatOrder(seat.getId());
		if (order == null) {
			throw new BizException(new StringBuilder().append("MULTI_001022").append(seatCode)
					.append("MULTI_000930").toString());
		}

		List<Instance> instances = orderService.getInstances(order.getId(), Base.FALSE);

		List instanceStrings = new ArrayList();
		String instanceString = null;
		Menu menu = null;
		StringBuffer buffer = null;
		Double totalAmount = Double.valueOf(0.0D);
		for (Instance instance : instances) {
			buffer = new StringBuffer();
			if (Instance.KIND_NORMAL.equals(instance.getKind())) {
				menu = this.baseDAO.get(Menu.class, instance.getMenuId());
				buffer.append(menu.getCode()).append("\\").append(menu.getName());
				buffer.append(instance.getUnit()).append(instance.getNum()).append("\\");
				if (menu.getIsTwoAccount().equals(Base.TRUE)) {
					buffer.append(instance.getAccountUnit()).append(instance.getAccountNum())
							.append("\\");
				}
				buffer.append("MULTI_000794"
						+ instance.getPrice()).append("\\");
				buffer.append("MULTI_000950" + instance.getFee()).append("\\");
				if (instance.getIsWait().equals(Base.TRUE))
					buffer.append("MULTI_000716\\");
			} else if (Instance.KIND_SELF.equals(instance.getKind())) {
				buffer.append(instance.getName());
				buffer.append(instance.getUnit()).append(instance.getNum()).append("\\");
				buffer.append("MULTI_000794" + instance.getPrice()).append("\\");
				buffer.append("MULTI_000950" + instance.getFee()).append("\\");
				if (instance.getIsWait().equals(Base.TRUE))
					buffer.append("MULTI_000716\\");
			}
			instanceString = buffer.toString();
			// NumberUtils.add sums fees starting from 0.0, including the fees of the empty lines.
			totalAmount = NumberUtils.add(totalAmount, instance.getFee());
			instanceStrings.add(instanceString);
		}

		// Inserted at index 0 after the loop, so the total comes before the item lines.
		instanceStrings.add(0,
				new StringBuilder().append("MULTI_000795").append(totalAmount.toString())
						.toString());

		return instanceStrings;
	}

	/**
	 * Logs in only from a registered device: the hardware id must match a Palm row, after which
	 * systemService.loginByShop checks user code and password with null as its first argument. An
	 * unknown device raises BizException.
	 */
	@Override
	public LoginResult login(String hardId, String userCode, String password) {
		QueryBuilder<Palm> qo = this.queryBuilderFactory.createQueryBuilder(Palm.class);
		qo.eq("HARDID", hardId);
		List<Palm> palms = this.baseDAO.query(Palm.class, qo);
		if ((palms != null) && (!palms.isEmpty())) {
			LoginResult loginResult = systemService.loginByShop(null, userCode, password);

			return loginResult;
		}

		throw new BizException("MULTI_000926");
	}

	/**
	 * Adds a complimentary item and confirms it at once. The menu is checked first and must have
	 * IsGive set, followed by operator, seat and open order. Suit menus go through
	 * suitMenuService.addSuit with accountNum as quantity, leaving num unused. Other menus are
	 * built here and saved by orderService.addGiveInstance, then read back for their lastVer. The
	 * single resulting line is confirmed with that version.
	 */
	@Override
	@Transactional
	public BaseResult addGiveInstance(String seatCode, String menuCode, String accountNum,
			String num, String operatorId) {
		BaseResult r = new BaseResult();
		try {
			Platform.setCurrentUser(operatorId);
			Menu menu = this.findMenuByCode(menuCode);
			if (menu == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000823" + menuCode + "MULTI_000613");
				return r;
			}
			if(menu.getIsGive().equals(Base.FALSE)){
				r.setSussess(false);
				// This refusal text is formatted directly with the menu name rather than taken
				// from mapService.
				r.setMessage(String.format(
						"操作失败，<%s>不能作为赠菜，赠菜在餐饮后台设置！",menu.getName()));
				return r;
				
			}

			User user = this.findUserById(operatorId);
			if (user == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000827");
				return r;
			}

			Seat seat = this.findSeatByCode(seatCode);
			if (seat == null) {
				r.setSussess(false);
				r.setMessage("MULTI_000939" + seatCode);
				return r;
			}

			Order order = this.findSeatOrder(seat.getId());
			if (order == null) {
				r.setSussess(false);
				r.setMessage("MULTI_001022" + seatCode + "MULTI_000930");
				return r;
			}

			Instance instance = null;

			if (menu.getIsInclude().equals(Base.TRUE)) {
				instance = this.suitMenuService.addSuit(order.getId(), menu.getId(),
						new Double(accountNum), null, true, true, operatorId, operatorId);
			} else {
				instance = new Instance();
				// Only price mode, quantities, wait flag, menu and order are set here; everything
				// else is left to orderService.addGiveInstance.
				instance.setPriceMode(new Short("1"));
				instance.setAccountNum(new Double(accountNum));
				instance.setNum(new Double(num));
				instance.setIsWait(Base.FALSE);
				instance.setMenuId(menu.getId());
				instance.setOrderId(order.getId());
				
					String instanceId = this.orderService.addGiveInstance(instance,true,operatorId);	
				
				
				instance = this.baseDAO.get(Instance.class, instanceId);
			}

			this.orderService.confirmInstances(new String[] { instance.getId() },
					new Integer[] { instance.getLastVer() }, operatorId);
		} catch (Exception e) {
			r.setSussess(false);
			r.setMessage(e.getMessage());
			logger.error("点菜宝赠菜失败！(seatCode:" + seatCode + ",menuCode:" + menuCode + ","
					+ "accountNum:" + accountNum + ",num:" + num + ","
					+ "operatorId:" + operatorId + ")", e);
		}

		return r;
	}
}
