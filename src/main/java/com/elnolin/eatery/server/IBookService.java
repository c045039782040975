package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.menu.bo.KindBookMenu;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuTime;
import com.elnolin.eatery.produce.bo.ProducePlan;
import com.elnolin.eatery.style.bo.MenuCustom;
import com.elnolin.eatery.style.bo.MenuKindCustom;
import com.elnolin.eatery.view.bo.BookShowMenuParams;
import com.elnolin.eatery.view.bo.MenuMakeView;
import com.elnolin.eatery.view.bo.ShowMenuParams;
import com.elnolin.eatery.view.bo.ShowMenuVO;
import com.elnolin.eatery.vo.KindMenuDetail;
import com.elnolin.eatery.vo.KindMenuVO;
import com.elnolin.eatery.vo.MenuKindTasteVO;
import com.elnolin.eatery.vo.MenuSpecDetailVO;

import java.util.List;

/**
 * Menu and booking lookups. Paged queries come in pairs: a count call, then a page call with
 * startIndex and num.
 */
public interface IBookService extends IKeepClass {
	Book getBookById(String id);

	Menu getMenuById(String id);
	/**
	 * 获取菜品分类的默认出品方案
	 * @param kindMenuId 菜品分类id
	 * @return
	 */
	ProducePlan getKindMenuDefaultProducePlan(String kindMenuId);
	/**
	 * 根据parentId获取KindMenu
	 * @param parentId 父节点id
	 * @return
	 */
	List<KindMenu> getKindMenuByParentId(String parentId);
	/**
	 * 根据parentId获取KindMenuDetail
	 * @param parentId 父节点id
	 * @param returnNum 返回条数
	 * @return
	 */
	List<KindMenuDetail> getKindMenuDetailsByParentId(String parentId, Short returnNum);
	/**
	 * 获取菜品分类
	 * @return
	 */
	List<KindMenuVO> getKindMenuVos();
	/**
	 * 根据parentId获取KindBookMenu
	 * @param parentId 父节点id
	 * @param BookId 预订订id
	 * @return
	 */
	List<KindBookMenu> getKindBookMenuByParentId(String parentId, String BookId);
	/**
	 * 根据parentId获取KindMenuDetail
	 * @param parentId 父节点id
	 * @param returnNum 返回条数
	 * @param BookId 预订订id
	 * @return
	 */
	List<KindMenuDetail> getKindBookMenuDetailsByParentId(String BookId, String parentId, Short returnNum);
	/**
	 * 获取菜品分类
	 * @return
	 */
	List<KindMenuVO> getKindBookMenuVos(String BookId);
	/**
	 * 根据预定及菜品分类查询菜品分页数量
	 * @param bookShowMenuParams 参数
	 * @return
	 */
	int queryBookPageCount(BookShowMenuParams bookShowMenuParams);
	/**
	 * 根据预定及菜品分类分页查询菜品
	 * @param bookShowMenuParams 参数
	 * @param startIndex 开始索引
	 * @param num 查询数量
	 * @return
	 */
	List<ShowMenuVO> queryBookPage(BookShowMenuParams bookShowMenuParams, int startIndex, int num);
	/**
	 * 获取所有时段
	 * @return
	 */
	List<MenuTime> getMenuTimes();
	/**
	 * 获取当前时段
	 * @return
	 */
	MenuTime getCurrentMenuTime();
	/**
	 * 根据查询条件查询菜品分页数量
	 * @param showMenuParams 参数
	 * @return
	 */
	int queryPageCount(ShowMenuParams showMenuParams);
	/**
	 * 根据查询条件分页查询菜品
	 * @param showMenuParams 参数
	 * @param startIndex 开始索引
	 * @param num 查询数量
	 * @return
	 */
	List<ShowMenuVO> queryPage(ShowMenuParams showMenuParams, int startIndex, int num);
	/**
	 * 根据查询条件查询套系菜分页数量
	 * @param showMenuParams 参数
	 * @return
	 */
	int querySuitPageCount(ShowMenuParams showMenuParams);
	/**
	 * 根据查询条件分页查询套系菜
	 * @param showMenuParams 参数
	 * @param startIndex 开始索引
	 * @param num 查询数量
	 * @return
	 */
	List<ShowMenuVO> querySuitPage(ShowMenuParams showMenuParams, int startIndex, int num);
	/**
	 * 根据套系菜ID查询子菜
	 * @param kindMenuId 套系菜ID
	 * @return
	 */
	List<ShowMenuVO> getChildMenus(String kindMenuId);
	/**
	 * 根据父外键查询子菜部件
	 * @param childMenuId 子菜ID
	 * @return
	 */
	List<ShowMenuVO> getChangeMenus(String childMenuId);
	/**
	 * 获取子菜做法表
	 * @param childMenuId 子菜X菜品外键
	 * @return
	 */
	List<MenuMakeView> getMenuMakes(String childMenuId);
	/**
	 * 获取子菜口味表
	 * @param menuId 菜品Id
	 * @return
	 */
	List<MenuKindTasteVO> getMenuTaste(String menuId);
	/**
	 * 获取子菜口味表
	 * @param menuId 菜品Id
	 * @return
	 */
	List<MenuKindTasteVO> getKindTastes(String menuId);
	
	/**
	 * 查询商品规格表
	 * @param specId 规格Id
	 * @return
	 */
	List<MenuSpecDetailVO> getMenuSpec(String specId);
	/**
	 * 根据菜品类别id获取菜品显示方式
	 * @param kindMenuId 菜品类别id
	 * @param TMENUCLIENT 点单方式
	 * @param TMENUSHOWSTYLE1 围点
	 * @param TMENUSHOWSTYLE2 堂点
	 * @return
	 */
	int getKindMenuStyle(String kindMenuId, String TMENUCLIENT, String TMENUSHOWSTYLE1, String TMENUSHOWSTYLE2);
	/**
	 * @param menuId 查询菜品ID
	 * @return 是否是加料菜
	 */
	Boolean getIsAddIns(String menuId);
	/**
	 * 根据起订点菜方式查询菜品列表时间段区分项
	 * @param planClient 点菜方式
	 * @return
	 */
	List<MenuKindCustom> getMenuKindCustoms(int planClient);
	/**
	 * 商品列表时间段区分项
	 * @return
	 */
	List<MenuCustom> getMenuCustoms();
	
}
