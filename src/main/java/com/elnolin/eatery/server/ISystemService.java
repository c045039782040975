package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.menu.bo.Language;
import com.elnolin.eatery.security.bo.Member;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.server.vo.CheckPermissionResult;
import com.elnolin.eatery.system.bo.DicItem;
import com.elnolin.eatery.system.bo.ShopDetail;
import com.elnolin.eatery.vo.LoginResult;
import com.elnolin.eatery.work.bo.SignFlow;
import com.elnolin.eatery.work.bo.SignSet;

import java.util.Date;
import java.util.List;

/**
 * 
 * 系统全局Service
 * <p>
 * 提供系统的全局功能
 * </p>
 */
public interface ISystemService extends IKeepClass {

	/**
	 * 
	 * 停止所有的考勤
	 */
	public void forbidAllSignUser();

	/**
	 * 
	 * 停用员工考勤
	 * 
	 * @param userId
	 *            员工ID
	 */
	public void forbidSignUser(String userId);

	/**
	 * 获取当前营业日期的员工上下班记录{@link SignFlow}
	 * 
	 * @return 考勤流水{@link SignFlow}
	 */
	public List<SignFlow> listCurrentDateSignFlows();

	/**
	 * 获取当前门店的{@link SignSet}
	 * 
	 * @return 考勤记录配置
	 */
	public SignSet getSignSet();

	/**
	 * 
	 * 重新生成考勤配置
	 */
	public SignSet generatorSignSet(Long version);

	/**
	 * 用户登录
	 * 
	 * @param userCode
	 *            用户Code
	 * @param password
	 *            操作员密码
	 * @return 该用户登录结果{@link LoginResult}
	 */
	@Deprecated
	public LoginResult login(String userCode, String password);

	/**
	 * 按门店登录
	 * 
	 * @param shopCode
	 *            门店Code
	 * @param userCode
	 *            用户Code
	 * @param password
	 *            操作员密码
	 * @return 该用户登录结果{@link LoginResult}
	 */
	public LoginResult loginByShop(String shopCode, String userCode, String password);

	/**
	 * 按用户ID登录
	 * 
	 * @param userId
	 *            用户Id
	 * @param password
	 *            操作员密码
	 * @return 该用户登录结果{@link LoginResult}
	 */
	public LoginResult loginById(String userId, String password);

	/**
	 * 通过卡登录
	 * 
	 * @param cardCode
	 *            会员卡Code
	 * @return 该用户登录结果{@link LoginResult}
	 */
	public LoginResult loginByCard(String cardCode);

	/**
	 * 退出登录
	 */
	public void logout();

	/**
	 * 修改密码
	 * 
	 * @param userId       用户id
	 * @param oldPassword  用户的原密码
	 * @param newPassword  用户的新密码
	 */
	void editPassword(String userId, String oldPassword, String newPassword);

	/**
	 * 依据门店编号查询门店
	 * 
	 * @param shopCode
	 *            门店编号
	 * @return 门店{@link Shop}
	 */
	public Shop getShopByCode(String shopCode);

	/**
	 * 
	 * 获取当前门店{@link Shop}
	 */
	public Shop getCurrentShop();

	/**
	 * 获得门店详情
	 * 
	 * @return 门店详情
	 */
	public ShopDetail getShopDetail();

	/**
	 * 查询预订单类型
	 * 
	 * @return 预订单类型
	 */
	public Short getBookType();

	/**
	 * 校验用户权限,需要输入操作员密码
	 * 
	 * @param userCode
	 *            用户Code
	 * @param permissionCode
	 *            权限代码
	 * @param password
	 *            操作员密码
	 * @return 权限校验结果{@link CheckPermissionResult}
	 */
	public CheckPermissionResult checkPermission(String userCode, String permissionCode, String password);

	/**
	 * 校验权限
	 * 
	 * @param cardCode
	 *            会员卡CODE
	 * @param permissionCode
	 *            权限代码
	 * @return 权限校验结果{@link CheckPermissionResult}
	 */
	public CheckPermissionResult checkPermissionByCard(String cardCode, String permissionCode);

	/**
	 * 系统当前的营业日
	 * 
	 * @return 营业日
	 */
	public Date getCurrentBizDate();

	/**
	 * 根据字典的item编码获取字典的内容列表
	 * 
	 * @param itemCode 字典项编码
	 * @return 字典内容列表
	 */
	public List<DicItem> getDicItems(String itemCode);

	/**
	 * 获取系统能切换的语言
	 * 
	 * @return 语言列表
	 */
	public List<Language> getLanguages();

	/**
	 * 根据用户ID获取加密用户密码
	 * 
	 * @return 加密后的密码
	 */
	public String getUserEncodePassword(String userId);

	/**
	 * 获取预定链接
	 * 
	 * @return 预定链接
	 */
	public String getUserReserveUrl(String wxuserId);

	/**
	 * 获取所有的会员
	 */
	public List<Member> getMembers();
	
	/**
	 * 获得支付网关地址
	 */
	public String getNetPayPostCode();
	
	/**
	 * 获取当前的语言
	 * 
	 * @return 当前语言
	 */
	public String getLang();
}
