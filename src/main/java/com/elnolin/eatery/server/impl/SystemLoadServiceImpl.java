/*
 * Serves the data a client loads at start: reference lists, users with their rights and settings,
 * paged menus, language labels, and live snapshots of seats, orders and payments. Most loaders
 * follow one path: get a new builder from the factory, add an optional filter and sort, then run
 * one query on the base DAO. The rest go straight to the system, show-menu or query DAO, which
 * take ids or parameter objects instead of builders. The menu pages clamp their bounds into a
 * 1-based inclusive range before calling the show-menu DAO. Language labels are cached per entity
 * in the map service and are rebuilt from the dictionary table when no map exists for the entity.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.MakeLanguage;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuLanguage;
import com.elnolin.eatery.menu.bo.MenuTimePrice;
import com.elnolin.eatery.palm.bo.Palm;
import com.elnolin.eatery.produce.bo.Device;
import com.elnolin.eatery.produce.bo.ProducePlan;
import com.elnolin.eatery.security.bo.Action;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.ISystemLoadService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IQueryDAO;
import com.elnolin.eatery.server.dao.IShowMenuDAO;
import com.elnolin.eatery.server.dao.ISystemDAO;
import com.elnolin.eatery.server.vo.SeatStatuses;
import com.elnolin.eatery.server.vo.TotalPayList;
import com.elnolin.eatery.system.bo.Attachment;
import com.elnolin.eatery.system.bo.DiscountPlan;
import com.elnolin.eatery.system.bo.LangDic;
import com.elnolin.eatery.system.bo.Taste;
import com.elnolin.eatery.view.bo.BookShowMenuParams;
import com.elnolin.eatery.view.bo.ConfigValue;
import com.elnolin.eatery.view.bo.ShortcutVO;
import com.elnolin.eatery.view.bo.ShowMenuVO;
import com.elnolin.eatery.view.bo.SuitShowMenuParams;
import com.elnolin.eatery.view.bo.UserExtraValue;
import com.elnolin.eatery.vo.Lang;
import com.elnolin.eatery.vo.ShopOrders;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.FeePlan;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.eatery.work.bo.UserArea;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Read-only transactional loaders for the full data set a client starts from. Every query builder
 * comes from the factory, so whatever the factory sets on a new builder applies to every list
 * here.
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class SystemLoadServiceImpl implements ISystemLoadService {

    /**
     * Generic DAO behind most loaders here: builder-based query and count, get by id, paged
     * queryForList and the named find.
     */
    private IBaseDAO baseDAO;
    /**
     * Serves users, actions, config values and shortcuts through its own methods, with no query
     * builder involved.
     */
    private ISystemDAO systemDAO;
    /**
     * Backs the book menu count and both menu page queries, taking parameter objects rather than
     * builders.
     */
    private IShowMenuDAO showMenuDAO;
    /**
     * Holds the per-entity language map that getLangs checks, reloads and reads.
     */
    @Autowired(required = true)
    private IMapService mapService;
    /**
     * Used by getUserDiscountPlans alone.
     */
    private IQueryDAO queryDAO;
    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;

    /**
     * The four DAOs are injected through setters, while mapService and queryBuilderFactory are
     * injected on their fields. Each one is required, so the context fails to start if a bean is
     * missing.
     */
    @Autowired(required = true)
    public void setQueryDAO(IQueryDAO queryDAO) {
        this.queryDAO = queryDAO;
    }

    @Autowired(required = true)
    public void setShowMenuDAO(IShowMenuDAO showMenuDAO) {
        this.showMenuDAO = showMenuDAO;
    }

    @Autowired(required = true)
    public void setSystemDAO(ISystemDAO systemDAO) {
        this.systemDAO = systemDAO;
    }

    @Autowired(required = true)
    public void setBaseDAO(IBaseDAO baseDAO) {
        this.baseDAO = baseDAO;
    }

    @Override
    public List<Palm> getPalms() {
        // No filter or sort is added, so row order is whatever the DAO and database return.
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Palm.class);
        return baseDAO.query(Palm.class, qb);
    }

    @Override
    public List<Device> getDevices() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Device.class);
        return baseDAO.query(Device.class, qb);
    }

    @Override
    public List<Area> getAllAreas() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Area.class);
        // SORTCODE ascending gives the display order. Rows that share a sort code have no defined
        // order between them.
        qb.orderByAsc("SORTCODE");

        return baseDAO.query(Area.class, qb);
    }

    @Override
    public List<UserArea> getUserAreas(String userId) {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(UserArea.class);
        // Exact match on the user id column. No sort is applied to the links returned.
        qb.eq("USERID", userId);

        return baseDAO.query(UserArea.class, qb);
    }

    @Override
    public List<Seat> getAllSeats() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Seat.class);
        qb.orderByAsc("SORTCODE");
        return baseDAO.query(Seat.class, qb);
    }

    @Override
    public List<Book> getBooks() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Book.class);
        qb.orderByAsc("NAME");
        return baseDAO.query(Book.class, qb);
    }

    @Override
    public List<FeePlan> getFeePlans() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(FeePlan.class);
        qb.orderByAsc("NAME");
        return baseDAO.query(FeePlan.class, qb);
    }

    @Override
    public List<Action> getUserActions(String userId) {
        // The user row is read only for its super-user flag. Both action lists come from the
        // system DAO.
        User userAction = baseDAO.get(User.class, userId);
        // A super user gets every action. Other users get only the actions assigned to their id.
        if (Base.TRUE.equals(userAction.getIsSupper())) {
            // 超级管理员拥有所有权限
            return systemDAO.getUserActionsBySupper();
        } else {
            return systemDAO.getUserActions(userId);
        }
    }

    @Override
    public List<UserExtraValue> getUserExtraValues(String userId) {
        // Named query taking the user id as its only parameter.
        return baseDAO.find("SystemLoad.getUserExtraValues", userId);
    }

    @Override
    public List<User> getUsers() {
        return systemDAO.getUsers();
    }

    @Override
    public int countBookMenu(String bookId) {
        // Only the book id is set, since a count needs no paging fields. Unlike queryPageBookMenu,
        // no hasLength check runs first, so a null or empty bookId reaches the DAO as given.
        BookShowMenuParams params = new BookShowMenuParams();
        params.setBookId(bookId);
        return showMenuDAO.countBookMenu(params);
    }

    @Override
    public int countMenu() {
        // No filter of its own, so it counts every menu row the factory's builder allows. It pairs
        // with queryPageMenu to work out the number of pages.
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Menu.class);
        return baseDAO.count(Menu.class, qb);
    }

    @Override
    public List<ShowMenuVO> queryPageBookMenu(String bookId, int start, int count) {
        // Spring's Assert throws IllegalArgumentException with this message key when bookId is
        // null or empty.
        Assert.hasLength(bookId, "MULTI_000610");
        BookShowMenuParams params = new BookShowMenuParams();
        params.setBookId(bookId);
        // Non-positive start or count is clamped to 1. The page is 1-based and inclusive: start 21
        // with count 10 asks for rows 21 to 30.
        start = start > 0 ? start : 1;
        count = count > 0 ? count : 1;
        // Example: start -5 with count 0 become 1 and 1, so first is 1, end is 1 and maxCount is
        // 1, a one-row page.
        params.setFirst(start);
        // End is derived from start and count, so first, end and maxCount always describe the same
        // page.
        params.setEnd(start + count - 1);
        // For start 2147483647 and count 2, the int sum start + count - 1 wraps, so end becomes
        // -2147483648.
        params.setMaxCount(count);
        return showMenuDAO.queryBookMenus(params);
    }

    @Override
    public List<ShowMenuVO> queryPageMenu(int start, int count) {
        SuitShowMenuParams params = new SuitShowMenuParams();
        // Same paging rule as the book menu page, without the book filter.
        start = start > 0 ? start : 1;
        count = count > 0 ? count : 1;
        params.setFirst(start);
        // Example: start 1 with count 50 gives first 1, end 50 and maxCount 50.
        params.setEnd(start + count - 1);
        params.setMaxCount(count);
        return showMenuDAO.queryMenus(params);
    }

    @Override
    public List<ConfigValue> getConfigValus() {
        // Passes straight through to the system DAO, adding no filter or sort.
        return systemDAO.getConfigValues();
    }

    @Override
    public List<ProducePlan> getProducePlans() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(ProducePlan.class);
        // Sorted by NAME, like books and fee plans, rather than by a sort code.
        qb.orderByAsc("NAME");
        return baseDAO.query(ProducePlan.class, qb);
    }

    @Override
    public List<KindMenu> getKindMenus() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(KindMenu.class);
        qb.orderByAsc("SORTCODE");
        return baseDAO.query(KindMenu.class, qb);
    }

    @Override
    public List<Taste> getTastes() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Taste.class);
        qb.orderByAsc("SORTCODE");
        return baseDAO.query(Taste.class, qb);
    }

    @Override
    public List<DiscountPlan> getUserDiscountPlans(String userId) {
        // The per-user list comes from the query DAO, while getAllDiscountPlans below builds its
        // own sorted list of every plan.
        return queryDAO.getUserDiscountPlans(userId);
    }

    @Override
    public List<MenuLanguage> queryMenuLanguages(String languageId) {
        // A null or empty languageId throws IllegalArgumentException with this key before any
        // query runs. queryMakeLanguages uses the same key.
        Assert.hasLength(languageId, "MULTI_000981");
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(MenuLanguage.class);
        qb.eq("LANGUAGEID", languageId);
        return baseDAO.query(MenuLanguage.class, qb);
    }

    @Override
    public List<MakeLanguage> queryMakeLanguages(String languageId) {
        Assert.hasLength(languageId, "MULTI_000981");
        // Builder and query target use different classes here. Keep both in mind when changing the
        // condition.
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(MenuLanguage.class);
        qb.eq("LANGUAGEID", languageId);
        return baseDAO.query(MakeLanguage.class, qb);
    }

    @Override
    public List<DiscountPlan> getAllDiscountPlans() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(DiscountPlan.class);
        qb.orderByAsc("SORTCODE");
        // Second sort key: plans with equal SORTCODE come out in NAME order.
        qb.orderByAsc("NAME");
        return baseDAO.query(DiscountPlan.class, qb);
    }

    @Override
    public List<Attachment> queryAttachments() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Attachment.class);
        // No sort, so attachment order depends on the DAO.
        return baseDAO.query(Attachment.class, qb);
    }

    @Override
    public int countMenuTimePrice() {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(MenuTimePrice.class);
        // Total row count behind queryPageMenuTimePrices, so a client can tell how many pages to
        // ask for.
        return baseDAO.count(MenuTimePrice.class, qb);
    }

    @Override
    public List<MenuTimePrice> queryPageMenuTimePrices(int start, int count) {
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(MenuTimePrice.class);
        // Sorting by ID keeps pages stable between calls. Unlike the menu pages, start and count
        // reach the DAO without clamping.
        qb.orderByAsc("ID");
        return baseDAO.queryForList(MenuTimePrice.class, qb, start, count);
    }

    @Override
    public SeatStatuses getCurrentSeatStatus() {
        // Taken before the query, so the returned time is never later than the data read. A client
        // refreshing from it will not skip changes made during the load.
        long currentTime = System.currentTimeMillis();
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(SeatStatus.class);
        // Only open and in-use seats count as current.
        List<Short> statuss = new ArrayList<Short>();
        // The list goes into a single IN condition on STATUS, so one query returns both kinds of
        // seat.
        statuss.add(SeatStatus.STATUS_OPEN);
        statuss.add(SeatStatus.STATUS_USED);
        qb.in("STATUS", statuss);
        // Oldest first, so a client can apply the statuses in the order they were created.
        qb.orderByAsc("CREATETIME");

        List<SeatStatus> seatStatuss = baseDAO.query(SeatStatus.class, qb);
        SeatStatuses result = new SeatStatuses(currentTime, seatStatuss);
        return result;
    }

    @Override
    public ShopOrders getCurrentShopOrders() {
        // As in getCurrentSeatStatus, the time is read before the query, so the snapshot time is
        // never later than its rows.
        long currentTime = System.currentTimeMillis();
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(Order.class);
        List<Short> statuss = new ArrayList<Short>();
        // Only common and queued orders are sent.
        statuss.add(Order.STATUS_COMMON);
        statuss.add(Order.STATUS_QUEUE);
        qb.in("STATUS", statuss);
        // Oldest orders first, by CREATETIME.
        qb.orderByAsc("CREATETIME");

        List<Order> shopOrders = baseDAO.query(Order.class, qb);
        return new ShopOrders(currentTime, shopOrders);
    }

    @Override
    public TotalPayList getTotalPayList() {
        // The time is taken before the query, the same as in the other two snapshots.
        long currentTime = System.currentTimeMillis();
        QueryBuilder qb = queryBuilderFactory.createQueryBuilder(TotalPay.class);
        // Only totals in common status are sent.
        qb.eq("STATUS", TotalPay.STATUS_COMMON);
        qb.orderByAsc("CREATETIME");

        List<TotalPay> totalPays = baseDAO.query(TotalPay.class, qb);
        return new TotalPayList(currentTime, totalPays);
    }

    @Override
    public List<Lang> getLangs() {
        // 实体的语言映射不存在时从数据库加载
        if (!mapService.mapExists(Platform.getEntityId())) {
            QueryBuilder qb = queryBuilderFactory.createQueryBuilder(LangDic.class);
            qb.orderByAsc("CODE");
            List<LangDic> langDics = baseDAO.query(LangDic.class, qb);
            // Properties serves as a string-to-string table for reloadEntityMap. Because it is a
            // Hashtable, a null code or name makes setProperty throw NullPointerException.
            Properties properties = new Properties();
            for (LangDic langDic : langDics) {
                // Rows come in CODE order, so if a code repeats, the last row's name wins.
                properties.setProperty(langDic.getCode(), langDic.getName());
            }

            mapService.reloadEntityMap(Platform.getEntityId(), properties);
        }

        // Resolved with the entity's language and kind. The result order follows the returned
        // map's iteration, not CODE order.
        Map<String, String> langMap = mapService.rechieveEntityMap(Platform.getEntityId(), Platform.getEntityLanguage(Platform
                .getEntityId()), Platform.getEntityKind(Platform.getEntityId()));
        // Each map entry becomes one Lang holding its key and value, so an empty map gives an
        // empty list.
        List<Lang> result = new ArrayList<Lang>();

        for (Map.Entry<String, String> entry : langMap.entrySet()) {
            Lang lang = new Lang(entry.getKey(), entry.getValue());
            result.add(lang);
        }

        return result;
    }

    @Override
    public List<ShortcutVO> getShortcutVOs() {
        // Straight pass-through to the system DAO.
        return systemDAO.getShortcutVOs();
    }

}
