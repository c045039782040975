/*
 * Prepares order lines from catalog data: name, category, units, prices, make and spec surcharges
 * and production plan come from the menu or booked menu. Every fill entry point ends in fillMenu,
 * which reads the menu, decides prices, refreshes make and spec, adjusts the price and picks a
 * production plan, in that order. prepareInstance only replaces nulls with fixed defaults and
 * recomputes the fee, without reading the catalog.
 */
package com.elnolin.eatery.server.internal.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.menu.bo.BookMenu;
import com.elnolin.eatery.menu.bo.Make;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuMake;
import com.elnolin.eatery.menu.bo.MenuProducePlan;
import com.elnolin.eatery.menu.bo.MenuSpecDetail;
import com.elnolin.eatery.menu.bo.MenuTimePrice;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.internal.IInstanceService;
import com.elnolin.eatery.system.bo.SpecDetail;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.query.QueryBuilder;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;

/**
 * 点单准备服务
 */
@Service
@Configurable(dependencyCheck = true)
public class InstanceServiceImpl implements IInstanceService {

	private IBaseDAO baseDAO;

	@Autowired(required = true)
	private IQueryBuilderFactory queryBuilderFactory;

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Override
	public Order findOrder(Instance instance) {
		return baseDAO.get(Order.class, instance.getOrderId());
	}

	@Override
	public Order getInstanceOrder(Instance instance) {
		return findOrder(instance);
	}

	@Override
	public void fillInstance(Instance instance) {
		// A blank booked-menu ID fills the line from its own menu ID; otherwise the booked menu
		// supplies the menu and prices.
		if (StringUtil.isEmpty(instance.getBookMenuId())) {
			fillMenu(instance, null);
		} else {
			fillBookMenuInfo(instance);
		}
	}

	@Override
	public void fillBookMenuInfo(Instance instance) {
		BookMenu bookMenu = baseDAO.get(BookMenu.class, instance.getBookMenuId());
		if (bookMenu == null) {
			throw new BizException("MULTI_000612");
		}
		// 菜品取自预订菜品
		instance.setMenuId(bookMenu.getMenuId());
		// This has to come after the menu ID is replaced, since fillMenu loads the menu by the
		// line's menu ID.
		fillMenu(instance, bookMenu);
	}

	@Override
	public void fillMenuInfo(Instance instance) {
		fillMenu(instance, null);
	}

	@Override
	public void prepareDetail(Instance instance) {
		fillMenu(instance, null);
	}

	/**
	 * 按菜品填充点单，有预订菜品时价格和打折取自预订菜品，否则取菜品价格及当前时段价
	 */
	private void fillMenu(Instance instance, BookMenu bookMenu) {
		// A missing menu throws, so every fill path needs a valid menu ID on the line.
		Menu menu = baseDAO.get(Menu.class, instance.getMenuId());
		if (menu == null) {
			throw new BizException("MULTI_000615");
		}
		instance.setName(menu.getName());
		instance.setKindMenuId(menu.getKindMenuId());
		instance.setUnit(menu.getBuyAccount());
		// 双单位菜品保留结账数量，否则结账数量等于点菜数量
		if (Base.TRUE.equals(menu.getIsTwoAccount())) {
			instance.setAccountUnit(menu.getAccount());
			// A two-unit menu keeps a caller's account number; e.g. num 2 with accountNum 1.5
			// stays 1.5, and only a null accountNum becomes 2.
			if (instance.getAccountNum() == null) {
				instance.setAccountNum(instance.getNum());
			}
		} else {
			instance.setAccountUnit(null);
			instance.setAccountNum(instance.getNum());
		}
		// 调用方已给出单价时保留，否则取预订菜品或菜品的价格
		boolean fillPrice = instance.getPrice() == null;
		if (bookMenu != null) {
			instance.setKindBookMenuId(bookMenu.getKindBookMenuId());
		}
		// isRatio is taken from the catalog whenever the price is, and otherwise only when the
		// caller left it null.
		if (fillPrice || instance.getIsRatio() == null) {
			instance.setIsRatio(bookMenu != null ? bookMenu.getIsRatio() : menu.getIsRatio());
		}
		// A time-slot price may replace the menu's show price and isRatio, and the original price
		// is set after that, so it records the time-slot price; booked menus skip time-slot
		// pricing.
		if (fillPrice) {
			if (bookMenu == null) {
				instance.setPrice(menu.getShowPrice());
				applyTimePrice(instance, menu);
			} else {
				instance.setPrice(bookMenu.getShowPrice());
			}
			instance.setOriginalPrice(instance.getPrice());
		} else if (instance.getOriginalPrice() == null) {
			instance.setOriginalPrice(instance.getPrice());
		}
		if (instance.getMemberPrice() == null) {
			// 会员价不存在时取单价
			Double memberPrice = bookMenu != null ? bookMenu.getMemberPrice() : menu.getMemberPrice();
			instance.setMemberPrice(memberPrice == null ? instance.getPrice() : memberPrice);
		}
		// Service fee and its mode are overwritten from the menu on every fill, with null becoming
		// 0 and SERVICEFEEMODE_NO.
		instance.setServiceFee(NumberUtils.nullToZero(menu.getServiceFee()));
		instance.setServiceFeeMode(menu.getServiceFeeMode() == null ? Menu.SERVICEFEEMODE_NO : menu.getServiceFeeMode());
		// 上菜时间默认为点菜时间
		if (instance.getCookTime() == null) {
			instance.setCookTime(System.currentTimeMillis());
		}

		// Blank make and spec IDs become null first, so refreshMake and refreshSpec treat them as
		// absent.
		instance.setMakeId(StringUtil.emptyToNull(instance.getMakeId()));
		instance.setSpecDetailId(StringUtil.emptyToNull(instance.getSpecDetailId()));
		refreshMake(instance);
		refreshSpec(instance);
		// adjustPrice runs only when the price came from the catalog, so a caller-given price is
		// not passed through updatePrice.
		if (fillPrice) {
			adjustPrice(instance);
		}
		refreshProducePlan(instance);
	}

	/**
	 * 订单指定了时段时，取该时段的菜品价格
	 */
	private void applyTimePrice(Instance instance, Menu menu) {
		// Nothing changes without an order ID, without the order, or when the order has no time
		// slot; if several time prices match, only the first returned is used.
		if (StringUtil.isEmpty(instance.getOrderId())) {
			return;
		}
		Order order = baseDAO.get(Order.class, instance.getOrderId());
		if (order == null || StringUtil.isEmpty(order.getMenuTimeId())) {
			return;
		}
		QueryBuilder builder = queryBuilderFactory.createQueryBuilder(MenuTimePrice.class);
		builder.eq("MENUTIMEID", order.getMenuTimeId());
		builder.eq("MENUID", menu.getId());
		List<MenuTimePrice> timePrices = baseDAO.query(MenuTimePrice.class, builder);
		if (timePrices != null && !timePrices.isEmpty()) {
			MenuTimePrice timePrice = timePrices.iterator().next();
			instance.setPrice(timePrice.getPrice());
			instance.setIsRatio(timePrice.getIsRatio());
		}
	}

	@Override
	public void refreshMake(Instance instance) {
		if (StringUtil.isEmpty(instance.getMakeId())) {
			// 无做法ID时做法名称为手写，不加价
			instance.setMakePrice(0.0);
			instance.setMakePriceMode(MenuMake.MAKEPRICE_TOTAL);
			return;
		}
		// A missing Make record leaves the make name as it was, while the surcharge still comes
		// from the menu-make link.
		Make make = baseDAO.get(Make.class, instance.getMakeId());
		if (make != null) {
			instance.setMakeName(make.getName());
		}
		QueryBuilder builder = queryBuilderFactory.createQueryBuilder(MenuMake.class);
		builder.eq("MENUID", instance.getMenuId());
		builder.eq("MAKEID", instance.getMakeId());
		List<MenuMake> menuMakes = baseDAO.query(MenuMake.class, builder);
		// With no menu-make link for this make, the surcharge is 0 with total price mode, the same
		// as having no make.
		if (menuMakes != null && !menuMakes.isEmpty()) {
			MenuMake menuMake = menuMakes.iterator().next();
			instance.setMakePrice(NumberUtils.nullToZero(menuMake.getMakePrice()));
			instance.setMakePriceMode(menuMake.getMakePriceMode());
		} else {
			instance.setMakePrice(0.0);
			instance.setMakePriceMode(MenuMake.MAKEPRICE_TOTAL);
		}
	}

	@Override
	public void refreshSpec(Instance instance) {
		if (StringUtil.isEmpty(instance.getSpecDetailId())) {
			// 无规格时按加价方式加0
			instance.setSpecDetailName(null);
			instance.setSpecDetailPrice(0.0);
			instance.setSpecPriceMode(SpecDetail.PRICE_MODE_ADD);
			return;
		}
		SpecDetail specDetail = baseDAO.get(SpecDetail.class, instance.getSpecDetailId());
		// The spec name is cleared if the SpecDetail record is missing; the surcharge comes from
		// the menu-spec row matched on SPECITEMID, or else 0 in add mode.
		instance.setSpecDetailName(specDetail == null ? null : specDetail.getName());
		QueryBuilder builder = queryBuilderFactory.createQueryBuilder(MenuSpecDetail.class);
		builder.eq("MENUID", instance.getMenuId());
		builder.eq("SPECITEMID", instance.getSpecDetailId());
		List<MenuSpecDetail> specs = baseDAO.query(MenuSpecDetail.class, builder);
		if (specs != null && !specs.isEmpty()) {
			MenuSpecDetail spec = specs.iterator().next();
			instance.setSpecDetailPrice(NumberUtils.nullToZero(spec.getPriceScale()));
			instance.setSpecPriceMode(spec.getPriceMode() == null ? SpecDetail.PRICE_MODE_ADD : spec.getPriceMode());
		} else {
			instance.setSpecDetailPrice(0.0);
			instance.setSpecPriceMode(SpecDetail.PRICE_MODE_ADD);
		}
	}

	/**
	 * Re-reads make and spec surcharges only; adjustPrice is not called, so the unit price itself
	 * is left as is.
	 */
	@Override
	public void recalculatePrice(Instance instance) {
		refreshMake(instance);
		refreshSpec(instance);
	}

	@Override
	public void adjustPrice(Instance instance) {
		// A null price is treated as 0 before updatePrice.
		if (instance.getPrice() == null) {
			instance.setPrice(0.0);
		}
		instance.updatePrice();
	}

	/**
	 * 出品方案：先按菜品，再按菜品分类
	 */
	private void refreshProducePlan(Instance instance) {
		// A plan set on the menu itself wins over one set on its category; with neither, the plan
		// ID becomes null, overwriting any value the caller set.
		MenuProducePlan plan = findProducePlan(instance.getMenuId(), MenuProducePlan.TYPE_MENU);
		if (plan == null) {
			plan = findProducePlan(instance.getKindMenuId(), MenuProducePlan.TYPE_KIND);
		}
		instance.setProdPlanId(plan == null ? null : plan.getProdPlanId());
	}

	private MenuProducePlan findProducePlan(String targetId, Short type) {
		// A blank target ID gives no plan without querying, so a line without a category skips the
		// category lookup.
		if (StringUtil.isEmpty(targetId)) {
			return null;
		}
		QueryBuilder builder = queryBuilderFactory.createQueryBuilder(MenuProducePlan.class);
		builder.eq("MENUORKINDID", targetId);
		builder.eq("TYPE", type);
		List<MenuProducePlan> plans = baseDAO.query(MenuProducePlan.class, builder);
		if (plans == null || plans.isEmpty()) {
			return null;
		}
		return plans.iterator().next();
	}

	/**
	 * Only null fields get defaults; original and member prices are defaulted after the price, so
	 * they copy its final value, e.g. a null price gives 0 for all three, and ratio defaults to
	 * 100.
	 */
	@Override
	public void prepareInstance(Instance instance) {
		if (instance.getKind() == null) {
			instance.setKind(Instance.KIND_NORMAL);
		}
		if (instance.getStatus() == null) {
			instance.setStatus(Instance.STATUS_WAIT_SEND);
		}
		if (instance.getIsWait() == null) {
			instance.setIsWait(Base.FALSE);
		}
		if (instance.getIsRatio() == null) {
			instance.setIsRatio(Base.TRUE);
		}
		if (instance.getRatio() == null) {
			instance.setRatio(100D);
		}
		if (instance.getAccountNum() == null) {
			instance.setAccountNum(instance.getNum());
		}
		if (instance.getPrice() == null) {
			instance.setPrice(0D);
		}
		if (instance.getOriginalPrice() == null) {
			instance.setOriginalPrice(instance.getPrice());
		}
		if (instance.getMemberPrice() == null) {
			instance.setMemberPrice(instance.getPrice());
		}
		if (instance.getSpecDetailPrice() == null) {
			instance.setSpecDetailPrice(0D);
		}
		if (instance.getSpecPriceMode() == null) {
			instance.setSpecPriceMode(SpecDetail.PRICE_MODE_ADD);
		}
		if (instance.getServiceFeeMode() == null) {
			instance.setServiceFeeMode(Instance.SERVICEFEEMODE_NO);
		}
		if (instance.getServiceFee() == null) {
			instance.setServiceFee(0D);
		}
		if (instance.getIsBackAuth() == null) {
			instance.setIsBackAuth(Base.FALSE);
		}
		if (instance.getIsBuyNumberChanged() == null) {
			instance.setIsBuyNumberChanged(Base.FALSE);
		}
		if (instance.getCookTime() == null) {
			instance.setCookTime(System.currentTimeMillis());
		}
		instance.updateFee();
	}
}
