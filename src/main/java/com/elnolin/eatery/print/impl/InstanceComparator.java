/*
 * Orders Instance objects for printing by the system sort style. TIME uses the inherited base
 * comparison. KIND uses the sort code of each instance's KindMenu, and the base comparison breaks
 * ties within a kind. Null instances sort first, and instances whose kind or sort code is missing
 * sort after those that have one. Any remaining tie is decided by comparing id plus opTime of the
 * two instances.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.print.IInstanceComparator;
import com.elnolin.eatery.print.ISystemPrintConfig.SortStyle;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.work.bo.Instance;

import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 默认实现
 *
 */
public final class InstanceComparator extends BaseComparator implements IInstanceComparator, Comparator {
	/**
	 * 日志
	 */
	private final Logger logger = LoggerFactory.getLogger(getClass());

	public InstanceComparator() {
		super();
	}

	/**
	 * @see com.elnolin.eatery.print.IInstanceComparator#compareBases(com.elnolin.bo.Base,
	 *      com.elnolin.bo.Base)
	 */
	@Override
	public final int compareBases(Base obj1, Base obj2) {
		// Accepts only Instance values; any other Base subtype fails the cast with a
		// ClassCastException.
		return compare((Instance) obj1, (Instance) obj2);
	}

	/**
	 * 比较实例信息
	 * 
	 * @see {@link Comparator#compare(Object, Object)}
	 */
	private int compare(Instance instance1, Instance instance2) {
		if (logger.isDebugEnabled()) {
			logger.debug("compare(Instance, Instance) - start");
		}

		if (instance1 == null && instance2 == null) {
			if (logger.isDebugEnabled()) {
				logger.debug("compare(Instance, Instance) - end");
			}

			return 0;
		}

		if (instance1 == null) {
			if (logger.isDebugEnabled()) {
				logger.debug("compare(Instance, Instance) - end");
			}

			// 让null排在前面
			return -1;
		}

		if (instance2 == null) {
			if (logger.isDebugEnabled()) {
				logger.debug("compare(Instance, Instance) - end");
			}

			// 让null排在前面
			return 1;
		}

		int returnValue = 0;

		// Any sort style other than TIME and KIND leaves returnValue at 0, so only the final id
		// and opTime comparison applies.
		if (getSortStyle() == SortStyle.TIME) { // 按照时间排序
			returnValue = super.compareBases(instance1, instance2);
		} else if (getSortStyle() == SortStyle.KIND) { // 按照菜类排序
			// Each comparison looks both kinds up through the base service, once per instance.
			KindMenu kind1 = getKindMenu(instance1);
			KindMenu kind2 = getKindMenu(instance2);

			// Instances without a usable sort code compare equal to each other and sort after
			// those that have one.
			if ((kind1 == null || kind1.getSortCode() == null) && (kind2 == null || kind2.getSortCode() == null)) {
				returnValue = 0;
			} else if (kind1 == null || kind1.getSortCode() == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("compare(Instance, Instance) - end");
				}

				return 1;
			} else if (kind2 == null || kind2.getSortCode() == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("compare(Instance, Instance) - end");
				}

				return -1;
			} else {
				returnValue = kind1.getSortCode().compareTo(kind2.getSortCode());

				if (returnValue == 0) {
					// 同类菜
					returnValue = super.compareBases(instance1, instance2);
				}
			}
		}

		// The last tiebreak gives two instances with the same time and kind a fixed order whenever
		// their id plus opTime values differ.
		if (returnValue == 0) {
			// 同一时间同一菜类的，按照id升序，最后排序
			returnValue = (instance1.getId() + instance1.getOpTime()).compareTo(instance2.getId() + instance2.getOpTime());
			if (logger.isDebugEnabled()) {
				logger.debug("compare(Instance, Instance) - end");
			}

			return returnValue;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("compare(Instance, Instance) - end");
		}

		return returnValue;
	}

	/**
	 * 比较对象
	 * 
	 * @see {@link Comparator#compare(Object, Object)}
	 */
	@Override
	public final int compare(Object object1, Object object2) {
		return compare((Instance) object1, (Instance) object2);
	}

	/**
	 * 系统排序配置
	 */
	private SortStyle sortStyle;

	/**
	 * 获取排序类型
	 * 
	 * @return 排序类型
	 */
	private SortStyle getSortStyle() {
		if (logger.isDebugEnabled()) {
			logger.debug("getSortStyle() - start");
		}

		// The sort style is read from SystemPrintConfig on first use and then cached, so later
		// changes to that configuration are not seen; while the configuration returns null it is
		// read again on each call.
		if (this.sortStyle == null) {
			SortStyle returnSortStyle = this.sortStyle = SystemPrintConfig.getSystemPrintConfig().getSortStyle();
			if (logger.isDebugEnabled()) {
				logger.debug("getSortStyle() - end");
			}

			return returnSortStyle;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("getSortStyle() - end");
		}

		return this.sortStyle;
	}

	/**
	 * 基础服务
	 */
	private IBaseService baseService;

	/**
	 * 获取菜单种类
	 * 
	 * @param instance
	 *            示例
	 * @return 返回种类
	 */
	private KindMenu getKindMenu(Instance instance) {
		if (logger.isDebugEnabled()) {
			logger.debug("getKindMenu(Instance) - start");
		}

		// No kind menu id means no kind, which the KIND ordering places last.
		if (instance.getKindMenuId() == null) {
			if (logger.isDebugEnabled()) {
				logger.debug("getKindMenu(Instance) - end");
			}

			return null;
		}

		// baseService is set only through the setter below, so it must be injected before any KIND
		// comparison.
		KindMenu returnKindMenu = this.baseService.get(KindMenu.class, instance.getKindMenuId());
		if (logger.isDebugEnabled()) {
			logger.debug("getKindMenu(Instance) - end");
		}

		return returnKindMenu;
	}

	/**
	 * @param baseService
	 *            the baseService to set
	 */
	@Autowired(required = true)
	public final void setBaseService(IBaseService baseService) {
		this.baseService = baseService;
	}// setter方法结束

}
