/*
 * Declares the loads of base data: palms, devices, areas, seats, books, plans, users, actions,
 * configuration, menus, tastes, languages, attachments and shortcuts, plus the current orders,
 * seat statuses and total-pay list. Menus, time prices and book menus are loaded in pages through
 * a count method paired with a query taking startIndex and limit.
 */
package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.MakeLanguage;
import com.elnolin.eatery.menu.bo.MenuLanguage;
import com.elnolin.eatery.menu.bo.MenuTimePrice;
import com.elnolin.eatery.palm.bo.Palm;
import com.elnolin.eatery.produce.bo.Device;
import com.elnolin.eatery.produce.bo.ProducePlan;
import com.elnolin.eatery.security.bo.Action;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.vo.SeatStatuses;
import com.elnolin.eatery.server.vo.TotalPayList;
import com.elnolin.eatery.system.bo.Attachment;
import com.elnolin.eatery.system.bo.DiscountPlan;
import com.elnolin.eatery.system.bo.Taste;
import com.elnolin.eatery.view.bo.ConfigValue;
import com.elnolin.eatery.view.bo.ShortcutVO;
import com.elnolin.eatery.view.bo.ShowMenuVO;
import com.elnolin.eatery.view.bo.UserExtraValue;
import com.elnolin.eatery.vo.Lang;
import com.elnolin.eatery.vo.ShopOrders;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.FeePlan;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.UserArea;

import java.util.List;

public interface ISystemLoadService extends IKeepClass {

	List<Palm> getPalms();

	List<Device> getDevices();

	List<Area> getAllAreas();

	List<UserArea> getUserAreas(String userId);

	List<Seat> getAllSeats();

	List<Book> getBooks();

	List<FeePlan> getFeePlans();

	List<ProducePlan> getProducePlans();

	List<DiscountPlan> getUserDiscountPlans(String userId);

	List<DiscountPlan> getAllDiscountPlans();

	List<User> getUsers();

	List<Action> getUserActions(String userId);

	List<ConfigValue> getConfigValus();

	List<UserExtraValue> getUserExtraValues(String userId);

	List<KindMenu> getKindMenus();

	List<Taste> getTastes();

	/**
	 * A caller can read the count first and then page, e.g. a count of 250 with limit 100 gives
	 * calls at startIndex 0, 100 and 200 when startIndex is a row offset.
	 */
	int countMenu();

	List<ShowMenuVO> queryPageMenu(int startIndex, int limit);

	int countMenuTimePrice();

	List<MenuTimePrice> queryPageMenuTimePrices(int startIndex, int limit);

	int countBookMenu(String bookId);

	List<ShowMenuVO> queryPageBookMenu(String bookId, int startIndex, int limit);

	/**
	 * The creation time is passed as a String.
	 */
	List<MenuLanguage> queryMenuLanguages(String createTime);

	List<MakeLanguage> queryMakeLanguages(String createTime);

	List<Attachment> queryAttachments();

	List<Lang> getLangs();

	List<ShortcutVO> getShortcutVOs();

	/**
	 * Takes no version, while IRefreshService.getOrders, getSeatStatuses and getTotalPayList take
	 * a maxVersion and return these same types.
	 */
	ShopOrders getCurrentShopOrders();

	SeatStatuses getCurrentSeatStatus();

	TotalPayList getTotalPayList();

}
