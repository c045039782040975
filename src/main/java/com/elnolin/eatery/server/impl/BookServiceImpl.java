/*
 * A read-only Spring service that answers the ordering screens' lookups for menu categories,
 * dishes, books, kitchens and display styles. Most methods build a fresh QueryBuilder from
 * queryBuilderFactory and run it through baseDAO; the rest delegate to bookDAO, menuDAO,
 * showMenuDAO or queryDAO. The category listings put two synthetic entries, ids "0" and "1", in
 * front of the DAO rows and then drop any entry with nothing to show. The paging methods clamp
 * page and size and write first, end and max into the caller's params before calling showMenuDAO.
 * The page-size lookup tries a type-specific style, then a type 4 style, then returns 36.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.menu.bo.BookMenu;
import com.elnolin.eatery.menu.bo.KindBookMenu;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuProducePlan;
import com.elnolin.eatery.menu.bo.MenuTime;
import com.elnolin.eatery.produce.bo.ProducePlan;
import com.elnolin.eatery.server.IBookService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IBookDAO;
import com.elnolin.eatery.server.dao.IMenuDAO;
import com.elnolin.eatery.server.dao.IQueryDAO;
import com.elnolin.eatery.server.dao.IShowMenuDAO;
import com.elnolin.eatery.style.bo.KindMenuStyle;
import com.elnolin.eatery.style.bo.KindMenuStyleOption;
import com.elnolin.eatery.style.bo.MenuCustom;
import com.elnolin.eatery.style.bo.MenuKindCustom;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.view.bo.BookShowMenuParams;
import com.elnolin.eatery.view.bo.MenuMakeView;
import com.elnolin.eatery.view.bo.ShowMenuParams;
import com.elnolin.eatery.view.bo.ShowMenuVO;
import com.elnolin.eatery.view.bo.SuitShowMenuParams;
import com.elnolin.eatery.vo.KindMenuDetail;
import com.elnolin.eatery.vo.KindMenuVO;
import com.elnolin.eatery.vo.MenuKindTasteVO;
import com.elnolin.eatery.vo.MenuSpecDetailVO;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 点餐业务正式实现类
 *
 */
@Service
@Transactional(readOnly = true)
@Configurable(dependencyCheck = true)
public class BookServiceImpl implements IBookService {
	/**
	 * The five DAO fields are filled only through the autowired setters below, and no method
	 * checks them for null, so the bean is usable only after Spring has injected them.
	 */
	private IBookDAO bookDAO;
	private IBaseDAO baseDAO;
	private IMenuDAO menuDAO;
	private IShowMenuDAO showMenuDAO;
	private IQueryDAO queryDAO;

	/**
	 * Injected directly into the field; each method asks it for a new QueryBuilder, so conditions
	 * added in one query never carry over into another.
	 */
	@Autowired(required = true)
	private IQueryBuilderFactory queryBuilderFactory;

	@Autowired(required = true)
	public void setQueryDAO(IQueryDAO queryDAO) {
		this.queryDAO = queryDAO;
	}

	@Autowired(required = true)
	public void setShowMenuDAO(IShowMenuDAO showMenuDAO) {
		this.showMenuDAO = showMenuDAO;
	}

	/**
	 * @Title: setMenuDAO
	 * @Description: 设置menuDao
	 * @param menuDAO
	 * @return: void
	 */
	@Autowired
	public void setMenuDAO(IMenuDAO menuDAO) {
		this.menuDAO = menuDAO;
	}

	/**
	 * @Title: setBaseDAO
	 * @Description: 设置Dao
	 * @param baseDAO
	 * @return: void
	 */
	@Autowired
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * @Title: setBookDAO
	 * @Description: 设置BookDAO
	 * @param bookDAO
	 * @return: void
	 */
	@Autowired
	public void setBookDAO(IBookDAO bookDAO) {
		this.bookDAO = bookDAO;
	}

	/**
	 * 
	 * @Title: getKindBookMenuByParentId
	 * @Description: 根据父编号获取菜单目录列表
	 * @param bookId
	 * @param parentId
	 * @return
	 * @return: List<KindBookMenu>
	 */
	@Override
	public List<KindBookMenu> getKindBookMenuByParentId(String bookId,
			String parentId) {
		// Restricts to one book's categories: a null parentId matches rows whose PARENTID is null
		// (the top level), and any other value matches that parent's direct children, sorted by
		// SORTCODE.
		QueryBuilder kmb = queryBuilderFactory
				.createQueryBuilder(KindBookMenu.class);
		kmb.eq("BOOKID", bookId);
		if (parentId == null) {
			kmb.isNull("PARENTID");
		} else {

			kmb.eq("PARENTID", parentId);

		}

		kmb.orderByAsc("SORTCODE");
		return baseDAO.query(KindBookMenu.class, kmb);
	}

	/**
	 * 
	 * @Title: getKindMenuStyle
	 * @Description: 根据菜单类型差询对应的配置
	 * @param type
	 *            菜单类型，3：菜品目录
	 * @param scope
	 *            作用范围，为"1"时不按套餐查询
	 * @param bookId
	 *            套餐ID
	 * @param kindId
	 *            菜品目录ID 仅在type=3时使用
	 * @return 页面分页大小 默认返回36
	 */
	@Override
	public int getKindMenuStyle(String type, String scope, String bookId,
			String kindId) {

		// Spring's Assert.hasLength throws IllegalArgumentException with the given message key
		// when the value is null or empty, so type and scope must both be non-empty.
		Assert.hasLength(type, "MULTI_000606");
		Assert.hasLength(scope, "MULTI_000605");
		/******************* 第一次查询自定义 start ****************************/
		QueryBuilder ksb = queryBuilderFactory
				.createQueryBuilder(KindMenuStyle.class);
		ksb.eq("TYPE", type);

		// Scope "1" looks only at styles with no BOOKID; otherwise the book is required, and a
		// null bookId reaches Assert.hasLength, which throws with MULTI_000593.
		if (scope == "1" || scope.equals("1")) {
			ksb.isNull("BOOKID");

		} else {
			if (bookId == "" || bookId == null) {
				Assert.hasLength(bookId, "MULTI_000593");
			} else {
				ksb.eq("BOOKID", bookId);
			}
		}
		// 如果不是菜品目录的，需要把该字段设为空，查询出来才有
		if (type == "3" || type.equals("3")) {
			if (kindId == "" || kindId == null) {

				Assert.hasLength(kindId, "MULTI_000594");
			} else {

				ksb.eq("KINDID", kindId);
			}
		} else {
			ksb.isNull("KINDID");
		}
		// -1 stands for "no style found"; it stays -1 when neither lookup matches or the matching
		// style has no option row, and the method then returns 36.
		int pageSize = -1;
		// The same query runs twice, once to test the size and once to take the first row.
		// Example: type "2", scope "1" first asks for TYPE=2, BOOKID null, KINDID null; if nothing
		// matches, it asks for TYPE=4, BOOKID null, and returns that row's option page size or
		// else 36.
		if (baseDAO.query(KindMenuStyle.class, ksb).size() > 0) {
			// 自定义配置存在
			KindMenuStyle ks = baseDAO.query(KindMenuStyle.class, ksb).get(0);
			pageSize = getStylePageSize(ks);
		} else {
			/******************* 第二次查询 start ****************************/
			QueryBuilder ksb2 = queryBuilderFactory
					.createQueryBuilder(KindMenuStyle.class);

			// The fallback matches type 4 and ignores KINDID, so it applies to any category whose
			// own style is missing.
			ksb2.eq("TYPE", 4);
			if (scope == "1" || scope.equals("1")) {
				ksb2.isNull("BOOKID");

			} else {
				if (bookId == "" || bookId == null) {
					Assert.hasLength(bookId, "MULTI_000593");
				} else {
					ksb2.eq("BOOKID", bookId);
				}
			}
			if (baseDAO.query(KindMenuStyle.class, ksb2).size() > 0) {
				KindMenuStyle ks = baseDAO.query(KindMenuStyle.class, ksb2)
						.get(0);
				pageSize = getStylePageSize(ks);
			}
			/******************* 第二次查询 end ****************************/
		}
		if (pageSize != -1) {
			return pageSize;
		}

		return 36;
	}

	/**
	 * 
	 * @Title: getStylePageSize
	 * @Description: 获取页面分页大小，未找到时返回-1
	 * @param ks
	 * @return: int
	 */
	private int getStylePageSize(KindMenuStyle ks) {
		// Looks up the KindMenuStyleOption whose ID equals the style's styleId and returns the
		// first match's page size; a null style or a missing option gives -1.
		if (ks != null) {
			QueryBuilder ksob = queryBuilderFactory
					.createQueryBuilder(KindMenuStyleOption.class);
			ksob.eq("ID", ks.getStyleId());
			if (baseDAO.query(KindMenuStyleOption.class, ksob).size() > 0) {

				KindMenuStyleOption kso = baseDAO.query(
						KindMenuStyleOption.class, ksob).get(0);
				return kso.getPageSize();
			}
		}

		return -1;
	}

	/**
	 * 
	 * @Title: getKindBookMenuVos
	 * @return: List<KindMenuVO>
	 */
	@Override
	public List<KindMenuVO> getKindBookMenuVos(String bookId) {
		// Counts this book's style dishes (ISSTYLE) and special dishes (ISSPECIAL). Inserting kmv
		// and then kv at index 0 puts "0" (style count) first and "1" (special count) second,
		// ahead of the DAO rows. The list from menuDAO must allow add(0, ...). Example: tsize 0
		// and ssize 3 leave "1" as the first entry after filtering.
		List<KindMenuVO> list = menuDAO.getKindBookMenuVos(bookId);
		QueryBuilder bmb = queryBuilderFactory
				.createQueryBuilder(BookMenu.class);
		bmb.eq("ISSPECIAL", Base.TRUE);
		bmb.eq("BOOKID", bookId);
		int ssize = baseDAO.count(BookMenu.class, bmb);
		QueryBuilder tbmb = queryBuilderFactory
				.createQueryBuilder(BookMenu.class);
		tbmb.eq("ISSTYLE", Base.TRUE);
		tbmb.eq("BOOKID", bookId);
		int tsize = baseDAO.count(BookMenu.class, tbmb);
		KindMenuVO kv = new KindMenuVO();// 初始目录
		kv.setId("0");
		kv.setName("MULTI_000906");
		kv.setMcount(tsize);
		kv.setParentId("0");
		KindMenuVO kmv = new KindMenuVO();
		kmv.setId("1");
		kmv.setName("MULTI_000905");
		kmv.setMcount(ssize);
		kmv.setParentId("0");
		list.add(0, kmv);
		list.add(0, kv);

		return filterNonEmptyVos(list);
	}

	/**
	 * @Title: getKindBookMenuDetailsByParentId
	 * @param: bookId
	 * @param: parentId
	 * @param: type
	 * @return ：
	 */
	@Override
	public List<KindMenuDetail> getKindBookMenuDetailsByParentId(
			String bookId, String parentId, Short type) {
		// A null or empty bookId returns an empty list without touching any DAO.
		if (StringUtil.isEmpty(bookId))
			return new ArrayList<KindMenuDetail>();
		List<KindMenuDetail> result = queryDAO.getKindBookMenuDetails(bookId,
				parentId, type);
		// The two synthetic entries are added only at the top level; their childCount is 0, so the
		// filter keeps each one only when its dish count is above zero.
		if (StringUtil.isEmpty(parentId)) {
			QueryBuilder bmb = queryBuilderFactory
					.createQueryBuilder(BookMenu.class);
			bmb.eq("ISSPECIAL", Base.TRUE);
			bmb.eq("BOOKID", bookId);
			int ssize = baseDAO.count(BookMenu.class, bmb);
			QueryBuilder tbmb = queryBuilderFactory
					.createQueryBuilder(BookMenu.class);
			tbmb.eq("ISSTYLE", Base.TRUE);
			tbmb.eq("BOOKID", bookId);
			int tsize = baseDAO.count(BookMenu.class, tbmb);
			KindMenuDetail spec = new KindMenuDetail();
			spec.setId("0");
			spec.setName("MULTI_000906");
			spec.setMcount(tsize);
			spec.setChildCount(0);
			spec.setParentId("0");
			KindMenuDetail event = new KindMenuDetail();
			event.setId("1");
			event.setName("MULTI_000905");
			event.setMcount(ssize);
			event.setChildCount(0);
			event.setParentId("0");
			result.add(0, event);
			result.add(0, spec);
		}
		return filterNonEmptyDetails(result);
	}

	/**
	 * @Title: getKindMenuDetailsByParentId
	 * @param: type
	 * @param: parentId
	 * @return ：
	 */
	@Override
	public List<KindMenuDetail> getKindMenuDetailsByParentId(String parentId,
			Short type) {
		// Same construction as the book variant, but counting across the whole Menu table with no
		// book filter, and the synthetic entries get no parentId.
		List<KindMenuDetail> result = queryDAO.getKindMenuDetailsByParentId(
				parentId, type);
		if (StringUtil.isEmpty(parentId)) {
			QueryBuilder bmb = queryBuilderFactory
					.createQueryBuilder(Menu.class);
			bmb.eq("ISSPECIAL", Base.TRUE);
			int ssize = baseDAO.count(Menu.class, bmb);
			QueryBuilder tbmb = queryBuilderFactory
					.createQueryBuilder(Menu.class);
			tbmb.eq("ISSTYLE", Base.TRUE);
			int tsize = baseDAO.count(Menu.class, tbmb);
			KindMenuDetail spec = new KindMenuDetail();
			spec.setId("0");
			spec.setName("MULTI_000906");
			spec.setMcount(tsize);
			spec.setChildCount(0);
			KindMenuDetail event = new KindMenuDetail();
			event.setId("1");
			event.setName("MULTI_000905");
			event.setMcount(ssize);
			event.setChildCount(0);
			result.add(0, event);
			result.add(0, spec);
		}
		return filterNonEmptyDetails(result);
	}

	/**
	 * @Title: filterNonEmptyDetails
	 * @Description: 过滤掉既无菜品也无子目录的KindMenuDetail
	 * @param detailList
	 * @return
	 */
	private static List<KindMenuDetail> filterNonEmptyDetails(
			List<KindMenuDetail> detailList) {
		// An entry is kept when it has at least one dish or at least one child category; a null
		// mcount counts as no dishes.
		List<KindMenuDetail> result = new ArrayList<>();
		for (KindMenuDetail item : detailList) {
			if ((item.getMcount() != null && item.getMcount() > 0)
					|| item.getChildCount() > 0) {
				result.add(item);
			}
		}

		return result;
	}

	/**
	 * @Title: filterNonEmptyVos
	 * @Description: 过滤掉没有菜品的KindMenuVO
	 * @param voList
	 * @return
	 */
	private static List<KindMenuVO> filterNonEmptyVos(List<KindMenuVO> voList) {
		// Unlike the detail filter, this looks only at the dish count, so a category that holds
		// only subcategories is dropped.
		List<KindMenuVO> result = new ArrayList<>();
		for (KindMenuVO item : voList) {
			if (item.getMcount() != null && item.getMcount() > 0) {
				result.add(item);
			}
		}

		return result;
	}

	/**
	 * 
	 * @Title: getMenuMakes
	 * @Description: 根据菜品编号获取做法
	 * @param id
	 *            菜品ID
	 * @return
	 * @return: List<MenuMakeView>
	 */
	@Override
	public List<MenuMakeView> getMenuMakes(String id) {
		// The makes come from menuDAO, and the tastes and specs below come from bookDAO;
		// getIsAddIns relies on the makes and specs lists to decide whether a dish has options.
		return menuDAO.getMenuMakes(id);

	}

	/**
	 * @Title: getMenuTaste
	 * @Description: 根据菜品编号获取口味
	 * @param id
	 *            菜品ID
	 * @return
	 * @return: List<MenuKindTasteVO>
	 */
	@Override
	public List<MenuKindTasteVO> getMenuTaste(String id) {
		return bookDAO.getMenuTastes(id);
	}

	/**
	 * @Title: getMenuSpec
	 * @Description: 根据菜品编号获取规格
	 * @param id
	 *            菜品ID
	 * @return
	 * @return: List<MenuSpecDetailVO>
	 */
	@Override
	public List<MenuSpecDetailVO> getMenuSpec(String id) {
		return bookDAO.getMenuSpecs(id);
	}

	/**
	 * @Title: getBookById
	 * @Description: 根据套餐编号获取套餐实体
	 * @param id
	 * @return
	 * @return: Book
	 */
	@Override
	public Book getBookById(String id) {
		// Primary-key lookup through baseDAO; getMenuById below works the same way for Menu.
		return baseDAO.get(Book.class, id);
	}

	/**
	 * @Title: queryBookPage
	 * @Description: 获取套餐对应的分页菜品
	 * @param params
	 * @param page
	 * @param pageSize
	 * @return
	 * @return: List<ShowMenuVO>
	 */
	@Override
	public List<ShowMenuVO> queryBookPage(BookShowMenuParams params, int page,
			int pageSize) {
		// A page or size below 1 is clamped to 1, then first = page, end = page + size - 1 and max
		// = size are written into the caller's params. Example: page 3, size 10 gives first 3, end
		// 12, max 10; page 0, size 0 gives first 1, end 1, max 1.
		int start = page > 0 ? page : 1;
		int catchSize = pageSize > 0 ? pageSize : 1;
		params.setFirst(start);
		params.setEnd(start + catchSize - 1);
		params.setMaxCount(catchSize);
		return this.showMenuDAO.queryPage(params);
	}

	/**
	 * @Title: queryBookPageCount
	 * @Description: 获取套餐分页菜品总数
	 * @param params
	 * @return
	 * @return: int
	 */
	@Override
	public int queryBookPageCount(BookShowMenuParams params) {
		// Uses the params as given, with no suit wrapper, matching the query made by
		// queryBookPage.
		return this.showMenuDAO.queryPageCount(params);
	}

	/**
	 * @Title: queryPage
	 * @Description: 获取套餐外分页菜品
	 * @param params
	 * @param page
	 * @param pageSize
	 * @return
	 * @return: List<ShowMenuVO>
	 */
	@Override
	public List<ShowMenuVO> queryPage(ShowMenuParams params, int page,
			int pageSize) {
		// Passing a null isSuit means no suit filter is asked for, unlike querySuitPage, which
		// passes Base.FALSE.
		return this.queryPageWithSuit(params, page, pageSize, null);
	}

	/**
	 * Applies the same clamping as queryBookPage. The paging fields are written on the caller's
	 * params before the params are wrapped in SuitShowMenuParams together with isSuit.
	 */
	private List<ShowMenuVO> queryPageWithSuit(ShowMenuParams params, int page,
			int pageSize, Short isSuit) {
		int start = page > 0 ? page : 1;
		int catchSize = pageSize > 0 ? pageSize : 1;
		params.setFirst(start);
		params.setEnd(start + catchSize - 1);
		params.setMaxCount(catchSize);
		return this.showMenuDAO.queryPage(new SuitShowMenuParams(params, isSuit));
	}

	/**
	 * @Title: queryPageCount
	 * @Description: 获取套餐外所有菜品的数量
	 * @param params
	 * @return
	 * @return: int
	 */
	@Override
	public int queryPageCount(ShowMenuParams params) {
		// Wraps the params with a null isSuit, the same as queryPage, so the total matches the
		// rows that queryPage pages through.
		return this.showMenuDAO
				.queryPageCount(new SuitShowMenuParams(params, null));
	}

	/**
	 * @Title: querySuitPage
	 * @Description: 分页获取套餐外普通菜的
	 * @param params
	 * @param page
	 * @param pageSize
	 * @return
	 * @return: List<ShowMenuVO>
	 */
	@Override
	public List<ShowMenuVO> querySuitPage(ShowMenuParams params, int page,
			int pageSize) {
		return this.queryPageWithSuit(params, page, pageSize,
				Base.FALSE);
	}

	/**
	 * @Title: querySuitPageCount
	 * @Description: 套餐外普通菜的数量
	 * @param params
	 * @return
	 * @return: int
	 */
	@Override
	public int querySuitPageCount(ShowMenuParams params) {
		// Wraps the params with Base.FALSE, the same as querySuitPage, so the total matches that
		// method's pages.
		return this.showMenuDAO
				.queryPageCount(new SuitShowMenuParams(params,
						Base.FALSE));
	}

	/**
	 * @Title: getMenuById
	 * @Description: 根据菜品id获取menu信息
	 * @param id
	 * @return
	 * @return: Menu
	 */
	@Override
	public Menu getMenuById(String id) {
		return baseDAO.get(Menu.class, id);
	}

	/**
	 * @Title: getChangeMenus
	 * @Description: 根据推荐加菜编号获取具体推荐加菜
	 * @param changeId
	 * @return
	 * @return: List<ShowMenuVO>
	 */
	@Override
	public List<ShowMenuVO> getChangeMenus(String changeId) {
		// Both getChangeMenus and getChildMenus hand their ids straight to showMenuDAO, with no
		// check here.
		return showMenuDAO.getChangeMenus(changeId);

	}

	/**
	 * 
	 * @Title: getChildMenus
	 * @Description: 根据父级菜品编号查询子菜品
	 * @param parentId
	 *            父级菜品ID
	 * @return
	 * @return: List<ShowMenuVO>
	 */
	@Override
	public List<ShowMenuVO> getChildMenus(String parentId) {
		return showMenuDAO.getChildMenus(parentId);
	}

	/**
	 * @Title: getKindMenuDefaultProducePlan
	 * @Description: 获取菜品类别的默认厨房
	 * @param kindId
	 * @return
	 * @return: ProducePlan
	 */
	@Override
	public ProducePlan getKindMenuDefaultProducePlan(String kindId) {
		QueryBuilder mpb = queryBuilderFactory
				.createQueryBuilder(MenuProducePlan.class);
		// Only kind-level plans (TYPE_KIND) for this category are matched. The query has no
		// ordering, so with several rows the one used is whichever the DAO returns first. A null
		// or empty result gives null; otherwise the ProducePlan is loaded by that row's
		// prodPlanId.
		mpb.eq("TYPE",
				MenuProducePlan.TYPE_KIND);
		mpb.eq("MENUORKINDID", kindId);
		List<MenuProducePlan> mps = baseDAO.query(MenuProducePlan.class, mpb);
		if (mps == null || mps.isEmpty()) {
			return null;
		} else {
			MenuProducePlan mp = mps.iterator().next();
			ProducePlan pp = baseDAO.get(ProducePlan.class,
					mp.getProdPlanId());
			return pp;
		}
	}

	/**
	 * @Title: getKindMenuByParentId
	 * @Description: 获取相应类别的子类别
	 * @param parentId
	 * @return
	 * @return: List<KindMenu>
	 */
	@Override
	public List<KindMenu> getKindMenuByParentId(String parentId) {
		// Same parent rule as getKindBookMenuByParentId (null means top level), but over all
		// categories with no book filter.
		QueryBuilder dmb = queryBuilderFactory
				.createQueryBuilder(KindMenu.class);
		if (parentId == null) {
			dmb.isNull("PARENTID");
		} else {

			dmb.eq("PARENTID", parentId);

		}
		dmb.orderByAsc("SORTCODE");
		return baseDAO.query(KindMenu.class, dmb);
	}

	/**
	 * @Title: getKindMenuVos
	 * @return
	 * @return: List<KindMenuVO>
	 */
	@Override
	public List<KindMenuVO> getKindMenuVos() {
		// Global counterpart of getKindBookMenuVos: the counts cover every Menu, the synthetic "0"
		// and "1" entries carry no parentId, and the list from menuDAO must accept inserts at
		// index 0.
		List<KindMenuVO> list = menuDAO.getKindMenuVos();
		QueryBuilder bmb = queryBuilderFactory
				.createQueryBuilder(Menu.class);
		bmb.eq("ISSPECIAL", Base.TRUE);
		int ssize = baseDAO.count(Menu.class, bmb);
		QueryBuilder tbmb = queryBuilderFactory
				.createQueryBuilder(Menu.class);
		tbmb.eq("ISSTYLE", Base.TRUE);
		int tsize = baseDAO.count(Menu.class, tbmb);
		KindMenuVO kv = new KindMenuVO();// 初始目录
		kv.setId("0");
		kv.setName("MULTI_000906");
		kv.setMcount(tsize);

		KindMenuVO kmv = new KindMenuVO();
		kmv.setId("1");
		kmv.setName("MULTI_000905");
		kmv.setMcount(ssize);
		list.add(0, kmv);
		list.add(0, kv);

		return filterNonEmptyVos(list);
	}

	/**
	 * @Title: getKindTastes
	 * @Description: 获取系列对应的口味列表
	 * @param kindId
	 * @return
	 * @return: List<MenuKindTasteVO>
	 */
	@Override
	public List<MenuKindTasteVO> getKindTastes(String kindId) {
		return bookDAO.getKindTastes(kindId);
	}

	/**
	 * @Title: getCurrentMenuTime
	 * @Description:获取当前菜谱时段
	 * @return
	 * @return:MenuTime
	 */
	@Override
	public MenuTime getCurrentMenuTime() {
		// The choice of the current period is made entirely by queryDAO; getMenuTimes below
		// returns all periods from the same DAO.
		return this.queryDAO.getCurrentMenuTime();
	}

	/**
	 * @Title: getMenuTimes
	 * @Description:获取全部菜谱时段
	 * @return
	 * @return:List<MenuTime>
	 */
	@Override
	public List<MenuTime> getMenuTimes() {
		return this.queryDAO.getMenuTimes();
	}

	/**
	 * @Title: getIsAddIns
	 * @Description: 判断查询规格口味做法是否存在
	 * @param menuId
	 * @return
	 * @return: Boolean
	 */
	@Override
	public Boolean getIsAddIns(String menuId) {
		// 判断做法、规格是否存在，或是否双单位
		if (this.getMenuMakes(menuId).size() > 0
				|| this.getMenuSpec(menuId).size() > 0
				|| this.getMenuById(menuId).getIsTwoAccount() == 1) {
			// True when the dish has at least one make or spec, or its getIsTwoAccount is 1;
			// tastes are not checked. The checks short-circuit, so the Menu is loaded only when
			// both lists are empty.
			return true;
		}
		return false;
	}

	/**
	 * 按kind获取MenuKindCustom列表
	 * 
	 * @see com.elnolin.eatery.server.IBookService#getMenuKindCustoms(int
	 *      kind)
	 */
	@Override
	public List<MenuKindCustom> getMenuKindCustoms(int kind) {
		QueryBuilder mkb = queryBuilderFactory
				.createQueryBuilder(MenuKindCustom.class);
		// Returns every MenuKindCustom whose KIND equals the given value, in the DAO's order.
		mkb.eq("KIND", kind);
		return baseDAO.query(MenuKindCustom.class, mkb);
	}

	/**
	 * 获取全部MenuCustom
	 * 
	 * @see com.elnolin.eatery.server.IBookService#getMenuCustoms()
	 */
	@Override
	public List<MenuCustom> getMenuCustoms() {
		// A builder with no conditions, so the query returns every MenuCustom row.
		QueryBuilder mcb = queryBuilderFactory
				.createQueryBuilder(MenuCustom.class);
		return baseDAO.query(MenuCustom.class, mcb);

	}

}
