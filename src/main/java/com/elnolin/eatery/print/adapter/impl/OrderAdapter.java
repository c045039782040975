/*
 * Builds one OrderVO for each order to be printed. adapt accepts a TotalPay, whose orders it
 * loads, or an Order array or a single Order, and when no TotalPay is given it loads one from the
 * orders' totalpayId. For each order, buildOrderVOs loads the valid line items, seat, area and
 * waiter. It converts the printable, returned and given items through the IInstanceAdapter, which
 * is fetched lazily, and totals the remaining items per kind menu. It also derives a ratio flag,
 * first from the total pay and then from the items.
 */
package com.elnolin.eatery.print.adapter.impl;

import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.print.adapter.IInstanceAdapter;
import com.elnolin.eatery.print.adapter.IOrderAdapter;
import com.elnolin.eatery.print.vo.InstanceVO;
import com.elnolin.eatery.print.vo.OrderVO;
import com.elnolin.eatery.print.vo.Statistics;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class OrderAdapter extends AbstractAdapter<OrderVO[]> implements IOrderAdapter{

	/**
	 * Set on first use by getInstanceAdapter and reused afterwards.
	 */
	private IInstanceAdapter instanceAdapter;
		
	/**
	 * A null array yields an empty result. Otherwise the result has one VO per order, in the same
	 * positions.
	 */
	private OrderVO[] buildOrderVOs(TotalPay totalPay,Order[] orders) {
		if(orders==null){
			return new OrderVO[0];
		}
		OrderVO[] vos = new OrderVO[orders.length];
		for(int i=0;i<vos.length;i++) {
			OrderVO vo = new OrderVO();
			Order order = orders[i];
			List<Instance> instances = queryInstances(order);
			Seat seat = getSeat(order);
			if(seat!=null) {
				vo.setSeat(seat.getName());
				Area area = getArea(seat);
				if(area!=null) {
					vo.setArea(area.getName());
				}
			}
			InstanceVO[] instanceVOs = null;
			if(instances==null){
				instanceVOs = new InstanceVO[0];
			}else{
				List<Instance> temp = new ArrayList<Instance>();
				for(Instance instance : instances) {
					// The printed list drops items waiting to be sent, cancelled items, given
					// items and suit children, since children are rebuilt under their parent by
					// the instance adapter.
					if (instance.getStatus() != null && (Instance.STATUS_WAIT_SEND.equals(instance.getStatus()) || Instance.STATUS_CANCEL.equals(instance.getStatus())))
						continue;
					if (instance.isGive() || instance.isChild())//赠菜不打印
						continue;
					temp.add(instance);
				}
				instanceVOs = toInstanceVOs(temp);
			}		
			// The returned and given lists, and the statistics, are built from the unfiltered
			// query result.
			InstanceVO[] backInstanceVOs = getBackInstanceVOs(instances);
			InstanceVO[] gaveInstanceVOs = getGaveInstanceVOs(instances);
			Statistics[] statisticses = buildStatistics(instances);
			if(totalPay!=null){
				// The ratio flag is true when the total pay ratio is below 100, or when the source
				// amount differs from the discount amount. For example, a ratio of 90 gives true,
				// and a null ratio with a source of 120 and a discount of 100 also gives true.
				vo.setRatio((totalPay.getRatio()!=null && totalPay.getRatio()<100));
				if(!vo.isRatio()){
					vo.setRatio(vo.isRatio() || totalPay.getSourceAmount().doubleValue() != totalPay.getDiscountAmount().doubleValue());
				}
			}
			// If the total pay did not set the flag, the first item with a ratio below 100, or
			// with a fee that differs from its ratio fee, sets it and ends the scan.
			if(!vo.isRatio() && instances!=null){
				for(Instance instance:instances){
					if(instance.getRatio()!=null && instance.getRatio()<100){
						vo.setRatio(true);
						break;
					}
					if(instance.getFee().doubleValue() != instance.getRatioFee().doubleValue()){
						vo.setRatio(true);
						break;
					}
				}
			}
			vo.setCode(String.valueOf(order.getCode()));
			vo.setBackInstances(backInstanceVOs);
			vo.setGaveInstances(gaveInstanceVOs);
			vo.setInnerCode(order.getInnerCode());
			vo.setInstances(instanceVOs);
			vo.setPeopleCount(order.getPeopleCount());
			vo.setStatisticses(statisticses);
			vo.setMemo(order.getMemo());
			// The waiter is looked up only when the order names a worker.
			if(order.getWorkerId()!=null) {
				User waiter = getWaiter(order);
				if(waiter!=null) {
					vo.setWaiter(waiter.getName());
				}
			}
			vos[i] = vo;
		}
		return vos;
	}
	
	protected User getWaiter(Order order) {
		User user = this.getBaseService().get(User.class, order.getWorkerId());
		return user;
	}
	
	protected Area getArea(Seat seat) {
		Area area = this.getBaseService().get(Area.class, seat.getAreaId());
		return area;
	}
	
	protected Seat getSeat(Order order) {
		Seat seat = this.getBaseService().get(Seat.class, order.getSeatId());
		return seat;
	}
		
	/**
	 * Loads the order's valid items, narrowed by entity when the order has one.
	 */
	protected List<Instance> queryInstances(Order order) {
		QueryBuilder builder = new QueryBuilder();
		builder.eq("ISVALID", Instance.TRUE);
		builder.eq("ORDERID", order.getId());
		if(order.getEntityId()!=null) {
			builder.eq("ENTITYID", order.getEntityId());
		}
		List<Instance> list = this.getBaseService().query(Instance.class, builder);
		return list;
	}
	
	private InstanceVO[] getBackInstanceVOs(List<Instance> instanceList){
		if(instanceList==null){
			return new InstanceVO[0];
		}
		List<Instance> list = new ArrayList<Instance>();
		for(Instance instance:instanceList){
			if(instance.isBack() && !instance.isChild()){
				list.add(instance);
			}
		}
		return toInstanceVOs(list);
	}
	
	private InstanceVO[] getGaveInstanceVOs(List<Instance> instanceList){
		if(instanceList==null){
			return new InstanceVO[0];
		}
		List<Instance> list = new ArrayList<Instance>();
		for(Instance instance:instanceList){
			if(instance.isGive() && !instance.isChild()){
				list.add(instance);
			}
		}
		return toInstanceVOs(list);
	}
	
	/**
	 * Never returns null. An empty list, or a null or empty result from the adapter, gives an
	 * empty array.
	 */
	private InstanceVO[] toInstanceVOs(List<Instance> list){
		if(list==null || list.isEmpty()){
			return new InstanceVO[0];
		}
		InstanceVO[] instanceVOs = getInstanceAdapter().adapt(list.toArray(new Instance[0]));
		if(instanceVOs!=null && instanceVOs.length>0){
			return instanceVOs;
		}
		return new InstanceVO[0];
	}
	
	protected KindMenu getKindMenu(Instance instance) {
		if(instance.getKindMenuId()==null) {
			return null;
		}
		KindMenu kindMenu = this.getBaseService().get(KindMenu.class, instance.getKindMenuId());
		return kindMenu;
	}
	
	/**
	 * Skips given and returned items, and adds up fee, count and ratio fee per kind menu id. Items
	 * without a kind use the fixed key MULTI_000875. For example, two items of kind k1 with fees
	 * 10 and 15 and counts 1 and 2 give one entry with fee 25 and count 3.
	 */
	private Statistics[] buildStatistics(List<Instance> instances) {
		if(instances==null){
			return new Statistics[0];
		}
		// The TreeMap orders the output by kind menu id string, including the fixed key, and not
		// by display name. The HashMap serves the lookups.
		SortedMap<String, Statistics> result = new TreeMap<String, Statistics>();
		Map<String, Statistics> record = new HashMap<String, Statistics>();
		for(Instance i : instances) {
			if(i.isGive() || i.isBack())
				continue;
			KindMenu kindMenu = getKindMenu(i);
			if(kindMenu==null) {
				if(!record.containsKey("MULTI_000875")) {
					Statistics s = new Statistics();
					s.setName("MULTI_000875");
					s.setFee(0.0);
					s.setNumber(0.0);
					s.setRatioFee(0.0);
					result.put("MULTI_000875", s);
					record.put("MULTI_000875", s);
				}
			} else if(!record.containsKey(kindMenu.getId())) {
				Statistics s = new Statistics();
				s.setName(kindMenu.getName());
				s.setFee(0.0);
				s.setNumber(0.0);
				s.setRatioFee(0.0);
				result.put(kindMenu.getId(), s);
				record.put(kindMenu.getId(), s);
			}
			Statistics s = record.get((kindMenu==null ? "MULTI_000875" : kindMenu.getId()));
			s.setFee(s.getFee()+i.getFee());
			s.setNumber(s.getNumber()+i.getNum());
			s.setRatioFee(s.getRatioFee()+i.getRatioFee());
		}
		return result.values().toArray(new Statistics[0]);
	}
	
	/**
	 * Obtained from the adapter factory with this adapter's base service on first call, then
	 * cached.
	 */
	protected IInstanceAdapter getInstanceAdapter() {
		if(this.instanceAdapter==null) {
			this.instanceAdapter = this.getAdapterFactory().getAdapter(
					this.getBaseService(), IInstanceAdapter.class);
		}
		return this.instanceAdapter;
	}

	/**
	 * Any other input leaves orders null, and the result is then an empty array.
	 */
	@Override
	public final Object adapt(Object input) {
		TotalPay totalPay = null;
		Order[] orders = null;
		if(input instanceof TotalPay) {
			totalPay = (TotalPay) input;
			orders = new Order[0];
			QueryBuilder builder = new QueryBuilder();
			builder.eq("TOTALPAYID", totalPay.getId());
			if(totalPay.getEntityId()!=null) {
				builder.eq("ENTITYID", totalPay.getEntityId());
			}
			List<Order> list = this.getBaseService().query(Order.class, builder);
			if(list!=null && !list.isEmpty()) {
				orders = list.toArray(new Order[list.size()]);
			}
		}
		if(input instanceof Order[]) {
			orders = (Order[]) input;
		}
		if(input instanceof Order) {
			orders = new Order[] {
					(Order) input
			};
		}
		// Only the first successful lookup is kept. If an order's totalpayId finds nothing, the
		// next order's id is tried.
		if(orders!=null) {
			for(Order order : orders) {
				if(totalPay==null) {
					totalPay = this.getBaseService().get(TotalPay.class, order.getTotalpayId());
				}
			}
		}
		return buildOrderVOs(totalPay,orders);
	}
}
