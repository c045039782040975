/*
 * Implements the system service: logins by user name and password, by user id or by card number,
 * permission checks built on those logins, password change, upkeep of sign codes and sign flows,
 * and lookups of shops, users, employees, areas, seats and dictionary data. Most reads go through
 * baseDAO with a QueryBuilder from queryBuilderFactory, while some lists come from
 * systemLoadService, systemDAO or queryDAO. Loading a shop writes its entity id, language and shop
 * kind into Platform, and the permission checks read those values back to pick the text of a
 * denial message. Transactions are read-only by default, and each writing method overrides that
 * with readOnly = false.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.id.UUIDGenerator;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.menu.bo.Language;
import com.elnolin.eatery.security.bo.Action;
import com.elnolin.eatery.security.bo.Employee;
import com.elnolin.eatery.security.bo.EntityModule;
import com.elnolin.eatery.security.bo.Member;
import com.elnolin.eatery.security.bo.Module;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IConfigService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.ISystemLoadService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.server.ITypeService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IQueryDAO;
import com.elnolin.eatery.server.dao.ISystemDAO;
import com.elnolin.eatery.server.vo.CheckPermissionResult;
import com.elnolin.eatery.system.bo.ConfigItem;
import com.elnolin.eatery.system.bo.DicItem;
import com.elnolin.eatery.system.bo.ShopDetail;
import com.elnolin.eatery.utils.DateUtil;
import com.elnolin.eatery.utils.MD5;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.LoginResult;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.FeePlan;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.SignFlow;
import com.elnolin.eatery.work.bo.SignSet;
import com.elnolin.query.QueryBuilder;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 系统接口实现类
 *
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class SystemServiceImpl implements ISystemService, InitializingBean {

	private IBaseDAO baseDAO;

	private ISystemDAO systemDAO;

	private ISystemLoadService systemLoadService;
	
	private IQueryDAO queryDAO;
	
	@Autowired(required = true)
	public void setQueryDAO(IQueryDAO queryDAO) {
		this.queryDAO = queryDAO;
	}

	@Autowired(required = true)
	public void setSystemLoadService(ISystemLoadService systemLoadService) {
		this.systemLoadService = systemLoadService;
	}

	@Autowired(required = true)
	public void setSystemDAO(ISystemDAO systemDAO) {
		this.systemDAO = systemDAO;
	}

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Autowired(required = true)
	private IQueryBuilderFactory queryBuilderFactory;

	@Autowired(required = true)
	private ITypeService typeService;

	@Autowired(required = true)
	private IMapService mapService;

	@Autowired(required = true)
	private IConfigService configService;

	/**
	 * Deletes every SignFlow row returned by a plain factory query, one row at a time; each delete
	 * passes the row's getLastVer value along with its id.
	 */
	@Override
	@Transactional(readOnly = false)
	public void forbidAllSignUser() {
		QueryBuilder builder = queryBuilderFactory
				.createQueryBuilder(SignFlow.class);
		List<SignFlow> signFlows = baseDAO.query(SignFlow.class, builder);
		for (SignFlow signFlow : signFlows) {
			baseDAO.delete(SignFlow.class, signFlow.getId(),
					signFlow.getLastVer());
		}
	}

	@Override
	@Transactional(readOnly = false)
	public void forbidSignUser(String id) {
		SignFlow signFlow = baseDAO.get(SignFlow.class, id);
		baseDAO.delete(SignFlow.class, signFlow.getId(), signFlow.getLastVer());
	}

	@Override
	public List<SignFlow> listCurrentDateSignFlows() {
		QueryBuilder builder = queryBuilderFactory
				.createQueryBuilder(SignFlow.class);
		// Midnight of today in epoch milliseconds, so the SIGNDATE >= filter keeps flows dated
		// today or later.
		long currentDate = DateUtil.getDateWithoutTime(
				new Date(System.currentTimeMillis())).getTime();
		builder.ge("SIGNDATE",currentDate);
		return baseDAO.query(SignFlow.class, builder);
	}

	/**
	 * Despite the name this writes: it gives the first stored SignSet a fresh UUID sign code and
	 * updates it, so each call changes the code. With no stored row it falls back to
	 * generatorSignSet with a valid date of 8.
	 */
	@Override
	@Transactional(readOnly = false)
	public SignSet getSignSet() {
		QueryBuilder builder = queryBuilderFactory
				.createQueryBuilder(SignSet.class);
		List<SignSet> signSets = baseDAO.query(SignSet.class, builder);
		if (signSets != null && !signSets.isEmpty()) {
			SignSet signSet = signSets.iterator().next();
			signSet.setSignCode(new UUIDGenerator().generate().toString());
			baseDAO.update(signSet);
			return signSet;
		}
		return generatorSignSet(8L);
	}

	@Override
	@Transactional(readOnly = false)
	public SignSet generatorSignSet(Long validDate) {
		QueryBuilder builder = queryBuilderFactory
				.createQueryBuilder(SignSet.class);
		List<SignSet> signSets = baseDAO.query(SignSet.class, builder);
		SignSet signSet = null;
		boolean isUpdate = true;
		if (signSets != null && !signSets.isEmpty()) {
			signSet = signSets.iterator().next();
		}
		if (signSet == null) {
			isUpdate = false;
			signSet = new SignSet();
		}
		signSet.setSignCode(new UUIDGenerator().generate().toString());
		signSet.setValidDate(validDate);
		if (!isUpdate)
			baseDAO.save(signSet);
		else
			baseDAO.update(signSet);
		return signSet;
	}

	@Override
	public LoginResult login(String userName, String pwd) {
		return this.loginByShop(null, userName, pwd);
	}

	/**
	 * rst starts as failed, and each rejection sets a message key and returns at once, so the user
	 * query runs only after every shop check passes. The shop step runs only when typeService
	 * reports a server and shopCode is non-empty; otherwise users from any entity can match.
	 */
	@Override
	public LoginResult loginByShop(String shopCode, String userName, String pwd) {
		LoginResult rst = new LoginResult();
		rst.setSussess(false);

		if (StringUtil.isEmpty(userName)) {
			rst.setMessage("MULTI_000975");
			return rst;
		}

		QueryBuilder userQueryBuilder = queryBuilderFactory
				.createQueryBuilder(User.class);
		if (typeService.isServer() && !StringUtil.isEmpty(shopCode)) {
			// 根据传入的shopCode，找到账户(用户条件)
			QueryBuilder shopQueryBuilder = null;
			if (!StringUtil.isEmpty(shopCode)) {
				// 固定查询shopCode，用于登陆的数据源
				shopQueryBuilder = new QueryBuilder();
				shopQueryBuilder.eq("ISVALID", Shop.TRUE);
				shopQueryBuilder.eq("CODE", shopCode.toUpperCase());
			} else {
				shopQueryBuilder = queryBuilderFactory
						.createQueryBuilder(Shop.class);
			}
			List<Shop> shops = baseDAO.query(Shop.class, shopQueryBuilder);
			if (shops != null && !shops.isEmpty()) {
				Shop currentShop = shops.iterator().next();
				// The shop must be in STATUS_RUN and its isInit must not be FALSE (a null isInit
				// passes); only then are users limited to that shop's ENTITYID.
				if (Shop.STATUS_RUN.equals(currentShop.getStatus())) {
					if (!Base.FALSE.equals(currentShop.getIsInit())) {
						userQueryBuilder.eq("ENTITYID", currentShop.getEntityId());
					} else {
						rst.setMessage("MULTI_000675");
						return rst;
					}
				} else {
					rst.setMessage("MULTI_000674");
					return rst;
				}
			} else {
				rst.setMessage("MULTI_000629");
				return rst;
			}
		}

		// User name and password are upper-cased before matching and the password is compared as
		// an MD5 hash, so "abc" and "ABC" are the same password.
		userQueryBuilder.eq("USERNAME", userName.toUpperCase());
		userQueryBuilder.eq("PWD", MD5.encode(pwd.toUpperCase()));
		userQueryBuilder.eq("ISVALID", Base.TRUE);
		List<User> users = baseDAO.query(User.class, userQueryBuilder);
		if (users != null && !users.isEmpty()) {
			User user = users.iterator().next();
			rst.setUser(user);
			rst.setSussess(true);
		} else {
			rst.setMessage("MULTI_000715");
		}

		return rst;
	}

	@Override
	public LoginResult loginById(String userId, String pwd) {
		LoginResult rst = new LoginResult();
		rst.setSussess(false);
		User user = baseDAO.get(User.class, userId);
		if (user == null || Base.FALSE.equals(user.getIsValid())
				|| !user.getPwd().equals(MD5.encode(pwd.toUpperCase()))) {
			rst.setMessage("MULTI_000714");
		} else {
			rst.setUser(user);
			rst.setSussess(true);
		}
		return rst;
	}

	@Override
	public LoginResult loginByCard(String cardNo) {
		LoginResult rst = new LoginResult();
		rst.setSussess(false);
		if (StringUtil.isEmpty(cardNo)) {
			rst.setMessage("MULTI_000809");
		} else {
			QueryBuilder queryBuilder = this.queryBuilderFactory
					.createQueryBuilder(User.class);
			queryBuilder.eq("CARDNO", cardNo);
			queryBuilder.eq("ISVALID", Base.TRUE);
			List<User> users = this.baseDAO.query(User.class, queryBuilder);
			if (users != null && !users.isEmpty()) {
				User user = users.iterator().next();
				rst.setUser(user);
				rst.setSussess(true);
			} else {
				rst.setMessage("MULTI_000946");
			}
		}
		return rst;
	}

	@Override
	@Transactional(readOnly = false)
	public void editPassword(String userId, String oldPWD, String newPWD) {
		Assert.isTrue(!StringUtil.isEmpty(userId), "MULTI_000972");
		Assert.isTrue(!StringUtil.isEmpty(oldPWD), "MULTI_000974");
		Assert.isTrue(!StringUtil.isEmpty(newPWD), "MULTI_000979");
		User user = baseDAO.get(User.class, userId);
		String encodePwd = MD5.encode(oldPWD.toUpperCase());
		if (user.getPwd().equals(encodePwd)) {
			user.setPwd(MD5.encode(newPWD.toUpperCase()));
			baseDAO.update(user);
		} else {
			throw new BizException("MULTI_000977");
		}
	}

	public List<Action> getUserActions(String userId) {
		return this.systemLoadService.getUserActions(userId);
	}

	@Override
	public void logout() {
	}

	public Employee[] getEmployees() {
		QueryBuilder builder = queryBuilderFactory
				.createQueryBuilder(Employee.class);
		List<Employee> employees = baseDAO.query(Employee.class, builder);
		// An empty or null query result gives an empty array, never null.
		if (employees != null && employees.size() != 0) {
			return employees.toArray(new Employee[employees.size()]);
		}
		return new Employee[0];
	}

	/**
	 * 获取节点商铺信息
	 *
	 */
	@Override
	public Shop getCurrentShop() {
		return loadShop(queryBuilderFactory.createQueryBuilder(Shop.class));
	}

	/**
	 * More than one matching shop throws BizValidateException; zero returns null without touching
	 * Platform. shopTmp is the same object as currentShop, so the name from the first ShopDetail,
	 * when non-empty, is set on the returned shop. A found shop also resets the Platform context
	 * to its entity.
	 */
	private Shop loadShop(QueryBuilder queryBuilder) {
		List<Shop> shops = baseDAO.query(Shop.class, queryBuilder);
		if (shops != null && !shops.isEmpty()) {
			if (shops.size() > 1) {
				throw new BizValidateException("MULTI_000624");
			}
			Shop currentShop = shops.iterator().next();

			Shop shopTmp = currentShop;
			if (null != shopTmp) {
				QueryBuilder builder = this.queryBuilderFactory
						.createQueryBuilder(ShopDetail.class);
				List<ShopDetail> details = this.baseDAO.query(ShopDetail.class,
						builder);
				if (details != null && !details.isEmpty()) {
					ShopDetail shopDetail = details.get(0);
					String shopName = shopDetail.getName();
					if (!StringUtils.isEmpty(shopName)) {
						// 覆盖商铺名称
						shopTmp.setName(shopName);
					}
				}
			}

			// 设置Shop的上下文：实体编号，实体语言，业态类型
			initPlatformContext(currentShop.getEntityId());
			return currentShop;
		}
		return null;
	}

	/**
	 * 根据商户编码查找商铺信息
	 *
	 */
	@Override
	public Shop getShopByCode(String shopCode) {
		QueryBuilder queryBuilder = null;
		if (shopCode == null) {
			queryBuilder = queryBuilderFactory
					.createQueryBuilder(Shop.class);
		} else {
			queryBuilder = new QueryBuilder();
			queryBuilder.eq("ISVALID", Base.TRUE);
			queryBuilder.eq("CODE", shopCode.toUpperCase());
		}

		return loadShop(queryBuilder);
	}

	/**
	 * 获取区域信息
	 */
	public Area getArea(String pk) {
		return baseDAO.get(Area.class, pk);
	}

	/**
	 * 获取座位信息
	 */
	public Seat getSeat(String pk) {
		return baseDAO.get(Seat.class, pk);
	}

	public java.util.List<User> getUsers() {
		return systemLoadService.getUsers();
	}

	/**
	 * 获取员工信息
	 *
	 */
	public Employee getEmployee(String pk) {
		return baseDAO.get(Employee.class, pk);
	}

	/**
	 * Multi-book mode follows whether the MANY_MENU module is enabled in systemDAO.
	 */
	public Short getBookType() {
		if (systemDAO.isModuleEnabled("MANY_MENU")) {
			return ConfigItem.BOOK_TYPE_MULTI;
		} else {
			return ConfigItem.BOOK_TYPE_SINGLE;
		}
	}

	/**
	 * 获取系统当前的营业日
	 */
	public Date getCurrentBizDate() {
		return systemDAO.getCurrentBizDate();
	}

	public Employee getEmployeeInfo(String employeeId) {
		return baseDAO.get(Employee.class, employeeId);
	}

	public List<Book> getBooks() {
		return systemLoadService.getBooks();
	}

	public List<FeePlan> getFeePlans() {
		return systemLoadService.getFeePlans();
	}

	public User getUser(String pk) {
		return baseDAO.get(User.class, pk);
	}

	@Override
	public List<DicItem> getDicItems(String dicType) {
		return systemDAO.findDicItems(dicType);
	}

	@Override
	@Transactional(readOnly = false)
	public CheckPermissionResult checkPermission(String userName,
                                                 String password, String permissionCode) {
		LoginResult result = login(userName, password);
		if (!result.isSussess()) {
			return CheckPermissionResult.error(result.getMessage());
		} else {
			User user = result.getUser();
			if (Base.TRUE.equals(user.getIsSupper())) {
				return CheckPermissionResult.success(user.getId());
			} else {
				boolean permitted = this.systemDAO.hasUserPermission(user.getId(),
						permissionCode);
				if (permitted) {
					return CheckPermissionResult.success(user.getId());
				} else {
					return CheckPermissionResult.error(String.format(new String(mapService
							.getSourceValue(
									"MULTI_000970",
									Platform.getCurrentLanguage(),
									Platform.getCurrentShopKind(),
									Platform.getEntityId())),
									user.getName()));
				}
			}
		}
	}

	/**
	 * 获取所有语言包设置
	 */
	@Override
	public List<Language> getLanguages() {
		QueryBuilder queryBuilder = queryBuilderFactory
				.createQueryBuilder(Language.class);
		return baseDAO.query(Language.class, queryBuilder);
	}

	/**
	 * 获取用户的密码秘文（用户密码密文追加SECRET_KEY，然后在此基础上再次进行MD5（32）码运算）
	 * @param userId
	 * @return
	 */
	@Override
	public String getUserEncodePassword(String userId) {
		Assert.hasLength(userId, "MULTI_000972");
		User user = baseDAO.get(User.class, userId);
		if(user == null){
			return null;
		}
		return MD5.encode(user.getPwd() + "SECRET_KEY_PLACEHOLDER");
	}

	@Override
	public String getUserReserveUrl(String userId) {
		throw new UnsupportedOperationException();
	}

	/**
	 * A default member with id, code and entity id "0" is put at index 0 only when a Module with
	 * CODE SELF_MEMBER exists and at least one EntityModule references the first such module.
	 */
	@Override
	public List<Member> getMembers() {
		List<Member> members = queryDAO.getAllMemebers();

		// 第一步：查询模型表，根据CODE为SELF_MEMBER，取模型的ID；
		QueryBuilder modQueryBuilder = this.queryBuilderFactory
				.createQueryBuilder(Module.class);
		modQueryBuilder.eq("CODE", "SELF_MEMBER");
		List<Module> list = this.baseDAO.query(Module.class, modQueryBuilder);

		if (list != null && list.size() > 0) {
			// 第二步：查询企业模型表，根据MODULEID=上面取出模型的ID；
			Module mod = list.get(0);
			String moduleId = mod.getId();
			QueryBuilder entityModuleQueryBuilder = this.queryBuilderFactory
					.createQueryBuilder(EntityModule.class);
			entityModuleQueryBuilder.eq("MODULEID", moduleId);
			List<EntityModule> entityModules = this.baseDAO.query(
					EntityModule.class, entityModuleQueryBuilder);
			if (entityModules != null && entityModules.size() > 0) {
				// 在返回的结果集members[0]位置插入默认值
				Member defaultMember = new Member();
				defaultMember.setId("0");
				defaultMember.setCode("0");
				defaultMember.setIsValid(Base.TRUE);
				defaultMember.setLastVer(1);
				defaultMember.setName("MULTI_000597");
				defaultMember.setEntityId("0");
				members.add(0, defaultMember);
			}
		}
		return members;
	}

	@Override
	public CheckPermissionResult checkPermissionByCard(String cardId,
			String permissionCode) {
		
		LoginResult result = loginByCard(cardId);
		if (!result.isSussess()) {
			return CheckPermissionResult.error(result.getMessage());
		} else {
			User user = result.getUser();
			if (Base.TRUE.equals(user.getIsSupper())) {
				return CheckPermissionResult.success(user.getId());
			} else {
				boolean permitted = this.systemDAO.hasUserPermission(user.getId(),
						permissionCode);
				if (permitted) {
					return CheckPermissionResult.success(user.getId());
				} else {
					return CheckPermissionResult.error(String.format(new String(mapService
							.getSourceValue(
									"MULTI_000970",
									Platform.getCurrentLanguage(),
									Platform.getCurrentShopKind(),
									Platform.getEntityId())),
									user.getName()));
				}
			}
		}
	}

	@Override
	@Transactional(readOnly = false)
	public String getNetPayPostCode() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Goes through getCurrentShop, so the Platform context is refreshed before the detail for that
	 * shop's entity is loaded.
	 */
	@Override
	public ShopDetail getShopDetail() {
		Shop shop = getCurrentShop();
		if (null == shop) {
			return null;
		}
		return loadShopDetail(shop.getEntityId());
	}

	/**
	 * With a null entityId no ENTITYID condition is added, so the first valid ShopDetail of any
	 * entity is returned.
	 */
	private ShopDetail loadShopDetail(String entityId) {
		QueryBuilder queryBuilder = new QueryBuilder();
		queryBuilder.eq("ISVALID", Base.TRUE);
		if (null != entityId) {
			queryBuilder.eq("ENTITYID", entityId);
		}
		List<ShopDetail> shopDetails = baseDAO.query(ShopDetail.class,
				queryBuilder);

		if (null != shopDetails && !shopDetails.isEmpty()) {
			return shopDetails.iterator().next();
		}
		return null;
	}

	@Override
	public String getLang() {
		return Platform.getEntityLanguage(Platform.getEntityId());
	}

	/**
	 * 初始化上下文环境
	 *
	 */
	private void initPlatformContext(String entityId) {
		Platform.setEntityId(entityId);

		String lang = configService.getConfigByCode(
				"DEFAULT_LANGUAGE", null);
		Platform.setEntityLanguage(entityId, lang);

		ShopDetail shopDetail = loadShopDetail(entityId);
		if (null != shopDetail) {
			Platform.setEntityKind(entityId, shopDetail.getShopKind());
		}
	}
	
	/**
	 * Runs once the injected fields are set; on a non-server type the context is filled with a
	 * null entity id, so loadShopDetail takes the first valid detail of any entity.
	 */
	@Override
	public void afterPropertiesSet() {
		// 如果为客户端服务器，则初始化Shop的上下文(entityId,lang,shopKind)
		if (!typeService.isServer()) {
			initPlatformContext(null);
		}
	}
}
