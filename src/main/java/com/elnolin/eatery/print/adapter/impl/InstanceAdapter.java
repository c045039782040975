/*
 * Converts order line items into printable InstanceVO trees, and adapt dispatches on what it is
 * given. A single Instance becomes a one-element array, and an Instance array is sorted in place
 * and then converted item by item. A PointPrintBillEntry is grouped so that child items hang under
 * their parent's VO, and a parent not present among the entries is loaded through the base
 * service. toInstanceVO fills each VO, builds child VOs for suit items through
 * queryChildInstances, resolves the kind menu and, when the system print config asks for it,
 * changes the menu name for items with an exhausted balance record. Every sort uses the comparator
 * from getComparator.
 */
package com.elnolin.eatery.print.adapter.impl;

import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.print.adapter.IInstanceAdapter;
import com.elnolin.eatery.print.impl.PointPrintBillEntry;
import com.elnolin.eatery.print.impl.PrintBillEntry;
import com.elnolin.eatery.print.impl.SystemPrintConfig;
import com.elnolin.eatery.print.vo.InstanceVO;
import com.elnolin.eatery.print.vo.InstanceVO$Unit;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.utils.ShortUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstanceAdapter extends AbstractAdapter<InstanceVO[]> implements
		IInstanceAdapter {

	/**
	 * Returns null for any input that is not an Instance, a PointPrintBillEntry or an Instance
	 * array.
	 */
	private <V> InstanceVO[] toInstanceVOs(V v) {
		if (v instanceof Instance) {

			return new InstanceVO[] { toInstanceVO((Instance) v) };

		} else if (v instanceof PointPrintBillEntry) {
			// Two passes are needed. The first turns every non-child entry into a top-level VO in
			// voMap and sets children aside, so the second pass can find every parent present in
			// the bill before it attaches children.
			PointPrintBillEntry entry = (PointPrintBillEntry) v;

			PrintBillEntry[] entryArr = entry.getItems();

			Map<InstanceVO, Instance> voMap = new HashMap<InstanceVO, Instance>();
			if (entryArr != null) {
				Map<PrintBillEntry, Instance> map = new HashMap<PrintBillEntry, Instance>();
				for (PrintBillEntry e : entryArr) {
					PrintBillEntry temp1 = e;
					PrintBillEntry temp2 = e;
					Instance instance = e.getInstance();

					// Mutates the entry's Instance so that toInstanceVO builds its account and buy
					// units from the print bill's numbers rather than the stored ones.
					instance.setAccountNum(temp2.getPrintBill()
							.getAccountNumber());
					instance.setNum(temp2.getPrintBill().getBuyNumber());

					Instance temp3 = instance;

					if (instance.isChild()) {
						map.put(temp1, temp3);
					} else {
						InstanceVO vo = toInstanceVO(temp3);
						User operator = temp1.getOperator();
						vo.setOperator(operator == null ? null : operator
								.getName());
						voMap.put(vo, temp3);
					}
				}

				for (Map.Entry<PrintBillEntry, Instance> item : map.entrySet()) {
					Map<InstanceVO, Instance> tempVO1 = voMap;
					InstanceAdapter tempThis = this;
					InstanceVO vo = toInstanceVO(item.getValue());
					User operator = item.getKey().getOperator();
					vo.setOperator(operator == null ? null : operator.getName());
					Instance parentInstance = findParentInstance(tempVO1,
							item.getValue());

					// A parent found in this bill gets the child appended to its existing child
					// array by copying into an array one longer, so two children become three.
					if (parentInstance != null) {
						InstanceVO parentVO = findVOByInstance(tempVO1,
								parentInstance);
						InstanceVO[] temp = parentVO.getInstances();
						InstanceVO[] childVOs = new InstanceVO[temp.length + 1];
						System.arraycopy(temp, 0, childVOs, 0, temp.length);
						childVOs[temp.length] = vo;
						parentVO.setInstances(childVOs);
					} else {
						// A parent absent from the bill is loaded by parentId, takes the child's
						// operator, and has its child array replaced by only this child. Because
						// it is then put into voMap, a later child with the same parentId takes
						// the branch above.
						Instance instance = tempThis.getBaseService()
								.get(Instance.class, item.getValue().getParentId());
						InstanceVO parentVO = tempThis.toInstanceVO(instance);
						parentVO.setOperator(operator == null ? null : operator
								.getName());
						InstanceVO[] childVOs = new InstanceVO[1];
						childVOs[0] = vo;
						parentVO.setInstances(childVOs);
						voMap.put(parentVO, instance);
					}

				}

			}
			// The result is ordered by the comparator over the top-level instances, not by the
			// order of the entries.
			return collectVOs(voMap);

		} else if (v instanceof Instance[]) {
			Instance[] instances = (Instance[]) v;
			sortInstances(instances);
			List<InstanceVO> result = new ArrayList<InstanceVO>();
			for (Instance i : instances) {
				// Each element goes through the single-Instance branch, so only its first VO is
				// kept.
				InstanceVO[] vos = toInstanceVOs(i);
				if (vos != null && vos.length > 0) {
					result.add(vos[0]);
				}
			}
			return result.toArray(new InstanceVO[0]);
		}
		return null;
	}

	/**
	 * Linear scan that matches by reference or equals, and returns null for an empty map, a null
	 * instance or no match.
	 */
	private static InstanceVO findVOByInstance(
			Map<InstanceVO, Instance> voMap, Instance instance) {
		if (voMap.isEmpty()) {
			return null;
		}
		if (instance == null) {
			return null;
		}
		for (Map.Entry<InstanceVO, Instance> i : voMap.entrySet()) {
			if (i.getValue() == instance || i.getValue().equals(instance))
				return i.getKey();
		}
		return null;
	}

	/**
	 * Returns the first top-level instance whose id equals the child's parentId, or null if none
	 * matches.
	 */
	private static Instance findParentInstance(
			Map<InstanceVO, Instance> voMap, Instance instance) {
		for (Instance i : voMap.values()) {
			if (i.getId().equals(instance.getParentId()))
				return i;
		}
		return null;
	}

	/**
	 * Sorts the instances and maps each one back to its VO, so that the VOs come out in comparator
	 * order.
	 */
	private InstanceVO[] collectVOs(Map<InstanceVO, Instance> voMap) {
		Instance[] instances = voMap.values()
				.toArray(new Instance[0]);
		List<InstanceVO> result = new ArrayList<InstanceVO>();
		sortInstances(instances);
		for (Instance i : instances) {
			InstanceVO vo = findVOByInstance(voMap, i);
			result.add(vo);
		}
		return result.toArray(new InstanceVO[0]);
	}

	private InstanceVO toInstanceVO(Instance temp) {
		Instance instance = temp;
		Instance[] temp0 = queryChildInstances(temp);
		Instance[] temp1 = temp0;
		InstanceAdapter tempThis = this;
		InstanceVO vo = new InstanceVO();
		// The account unit is set only when a count is present, and the buy account only when a
		// second account unit is named.
		if (instance.getNum() != null) {
			InstanceVO$Unit unit = new InstanceVO$Unit();
			unit.setAccount(instance.getUnit());
			unit.setNumber(instance.getNum());
			vo.setAccount(unit);

		}
		if (!StringUtil.isEmpty(instance.getAccountUnit())) {
			InstanceVO$Unit unit = new InstanceVO$Unit();
			unit.setAccount(instance.getAccountUnit());
			unit.setNumber(instance.getAccountNum());
			vo.setBuyAccount(unit);
		}
		vo.setFee(instance.getFee());
		// For suit items, each valid child whose parentId is this item's id is converted
		// recursively, so nested suits nest further. A non-suit item never gets an instances array
		// from this method.
		if (instance.isSuit()) {
			Instance parent = instance;
			Instance[] temp2 = temp1;
			InstanceAdapter tempThis1 = tempThis;
			InstanceVO temp3[] = new InstanceVO[0];
			for (int i = 0; i < temp2.length; i++) {
				if (temp2[i].isChild() && parent.getId().equals(temp2[i].getParentId())) {
					InstanceVO[] childVOs = new InstanceVO[temp3.length + 1];
					System.arraycopy(temp3, 0, childVOs, 0, temp3.length);
					childVOs[temp3.length] = tempThis1.toInstanceVO(temp2[i]);
					temp3 = childVOs;
				}
			}
			vo.setInstances(temp3);
		}
		vo.setIsRatio(ShortUtils.nullToFalse(instance.getIsRatio()));
		vo.setIsTwoAccount((StringUtil.isEmpty(instance.getAccountUnit()) ? Instance.FALSE
				: Instance.TRUE));
		// Without a kind menu, both the sort code and the kind name fall back to the fixed text
		// MULTI_000875.
		KindMenu temp2 = getKindMenu(instance);
		vo.setKindSortCode((temp2 == null ? "MULTI_000875" : temp2
				.getSortCode()));
		vo.setKindName((temp2 == null ? "MULTI_000875" : temp2.getName()));
		vo.setMakeName(instance.getMakeName());
		vo.setMakePrice(instance.getMakePrice());
		vo.setMemo(instance.getMemo());
		vo.setMenuName(instance.getName());
		// The exact class test means that subclasses never get the balance-based name change.
		if (this.getClass() == InstanceAdapter.class) {
			SystemPrintConfig printConfig = SystemPrintConfig.getSystemPrintConfig();
			if (printConfig.getPrintMenuBalance() && instance.getMenuId() != null && instance.getMenuId().trim().length()>1) {
					QueryBuilder builder1 = new QueryBuilder();
					builder1.eq("MENUID", instance.getMenuId());
					builder1.le("BALANCENUM", 0);//只过滤数量是<=0的余量菜品
					builder1.eq("ISVALID", MenuBalance.TRUE);
					if (instance.getEntityId() != null) {
						builder1.eq("ENTITYID", instance.getEntityId());//注意这里的ENTITYID
					}
					// Any valid balance row for this menu with a count of 0 or less changes the
					// name. The config then chooses whether the fixed text goes after the name or
					// before it.
					List<MenuBalance> menuBalanceList = tempThis.getBaseService().query(MenuBalance.class, builder1);	
					if (menuBalanceList != null && !menuBalanceList.isEmpty()) {
						if(SystemPrintConfig.getSystemPrintConfig().getPrintMenuBalanceAfterName()) {
							vo.setMenuName(instance.getName() + "InstanceAdapter.2");
						} else {
							vo.setMenuName("MULTI_000585"+instance.getName());
						}
				}
			}
		}
		vo.setPrice(instance.getPrice());
		vo.setRatio(instance.getRatio());
		vo.setRatioFee(instance.getRatioFee());
		vo.setSpecDetailName(instance.getSpecDetailName());
		vo.setTaste(instance.getTaste());
		vo.setId(instance.getId());
		vo.setIsWait(instance.getIsWait());
		vo.setParentId(instance.getParentId());
		// A null price mode is printed as 0.
		vo.setPriceMode(instance.getPriceMode() == null?0:instance.getPriceMode());
		return vo;
	}

	/**
	 * Null arrays and arrays of length 0 or 1 are left untouched. Otherwise the caller's array is
	 * sorted in place.
	 */
	private void sortInstances(Instance[] instances) {
		if (instances == null || instances.length <= 1) {
			return;
		}
		Arrays.sort(instances, this.getComparator());
	}

	/**
	 * Non-suit items return an empty array without a query. Suit children are matched by order,
	 * parent id, valid flag and, if one is set, entity. A null query result becomes an empty
	 * array.
	 */
	protected Instance[] queryChildInstances(Instance instance) {
		if (!instance.isSuit()) {
			return new Instance[0];
		}
		QueryBuilder builder = new QueryBuilder();
		builder.eq("ORDERID", instance.getOrderId());
		builder.eq("PARENTID", instance.getId());
		if (instance.getEntityId() != null) {
			builder.eq("ENTITYID", instance.getEntityId());
		}
		builder.eq("ISVALID", Instance.TRUE);
		List<Instance> temp = this.getBaseService().query(Instance.class,
				builder);
		Instance[] instances = temp != null ? temp
				.toArray(new Instance[0]) : new Instance[0];
		this.sortInstances(instances);
		return instances;
	}

	protected KindMenu getKindMenu(Instance instance) {
		if (instance.getKindMenuId() == null) {
			return null;
		}
		KindMenu kindMenu = this.getBaseService()
				.get(KindMenu.class, instance.getKindMenuId());
		return kindMenu;
	}

	@Override
	public final Object adapt(Object input) {
		return toInstanceVOs(input);
	}
}
