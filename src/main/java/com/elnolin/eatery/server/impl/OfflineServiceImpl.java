/*
 * Imports an order and its dishes recorded on an offline device, and answers the read queries that
 * device uses to catch up. saveOffLineVO checks the input and then finds or creates the server
 * order. It then creates each top-level dish through a helper chosen by its kind, and stores an
 * OfflineInstance link so a dish that is sent again is skipped. Finally it moves the new dishes to
 * waiting and confirmed through orderService. copyBaseFields and copyDetailFields fill a server
 * Instance from the device VO. Transactions are read-only by default, and the two writing methods
 * override that.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.offline.bo.OfflineInstance;
import com.elnolin.eatery.offline.bo.OfflineOrder;
import com.elnolin.eatery.server.IBookOrderService;
import com.elnolin.eatery.server.IOfflineService;
import com.elnolin.eatery.server.IOrderService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.ISeatService;
import com.elnolin.eatery.server.ISelfMenuService;
import com.elnolin.eatery.server.ISuitMenuService;
import com.elnolin.eatery.server.dao.IAreaDAO;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IOrderDAO;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.OffLineInstanceVO;
import com.elnolin.eatery.vo.OffLineResult;
import com.elnolin.eatery.vo.OffLineVO;
import com.elnolin.eatery.vo.SeatPcVO;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level read-only transaction covers the query methods; saveOffLineVO and
 * changeOffLineSuit declare readOnly=false because they save rows.
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional (readOnly=true)
public class OfflineServiceImpl implements IOfflineService {
	
	// Generic DAO used here for get, save, count and query by entity class.
	private IBaseDAO baseDAO;
	
	private ISeatService seatService;
	
	private IBookOrderService bookOrderService;
	
	private IOrderService orderService;
	
	private ISelfMenuService selfMenuService;
	
	private ISuitMenuService suitMenuService;
	
	private IOrderDAO orderDAO;
	
	private IAreaDAO areaDAO;
	
	// Injected on the field, while the other dependencies come through the setters below.
	@Autowired(required=true)
	private IQueryBuilderFactory queryBuilderFactory;
	
	/**
	 * 
	 * @param areaDAO
	 * @see com.elnolin.eatery.server.dao.IAreaDAO
	 */
	@Autowired
	public void setAreaDAO(IAreaDAO areaDAO) {
		this.areaDAO = areaDAO;
	}

	/**
	 * 
	 * @param orderDAO
	 * @see com.elnolin.eatery.server.dao.IOrderDAO
	 */
	@Autowired(required=true)
	public void setOrderDAO(IOrderDAO orderDAO) {
		this.orderDAO = orderDAO;
	}

	/**
	 * 
	 * @param suitMenuService
	 * @see com.elnolin.eatery.server.ISuitMenuService
	 */
	@Autowired(required=true)
	public void setSuitMenuService(ISuitMenuService suitMenuService) {
		this.suitMenuService = suitMenuService;
	}

	/**
	 * 
	 * @param selfMenuService
	 * @see com.elnolin.eatery.server.ISelfMenuService
	 */
	@Autowired(required=true)
	public void setSelfMenuService(ISelfMenuService selfMenuService) {
		this.selfMenuService = selfMenuService;
	}

	/**
	 * 
	 * @param orderService
	 * @see com.elnolin.eatery.server.IOrderService
	 */
	@Autowired(required=true)
	public void setOrderService(IOrderService orderService) {
		this.orderService = orderService;
	}

	/**
	 * 
	 * @param seatService
	 * @see com.elnolin.eatery.server.ISeatService
	 */
	@Autowired(required=true)
	public void setSeatService(ISeatService seatService) {
		this.seatService = seatService;
	}

	/**
	 * 
	 * @param bookOrderService
	 * @see com.elnolin.eatery.server.IBookOrderService
	 */
	@Autowired(required=true)
	public void setBookOrderService(IBookOrderService bookOrderService) {
		this.bookOrderService = bookOrderService;
	}

	/**
	 * 
	 * @param baseDAO
	 * @see com.elnolin.eatery.server.dao.IBaseDAO
	 */
	@Autowired(required=true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}
	
	/**
	 * @see com.elnolin.eatery.offline.bo.OfflineOrder
	 */
	@Override
	@Transactional (readOnly=false)
	public OffLineResult saveOffLineVO(OffLineVO offLineVO,Boolean flag) {
		
		// 结果集
		OffLineResult offLineResult = new OffLineResult();
		
		// The device id is required because it is written into both OfflineOrder and
		// OfflineInstance records and is used in the duplicate check for dishes.
		if(StringUtil.isEmpty(offLineVO.getOffLineId())){
			throw new BizException("MULTI_000967");
		}
		
		if(StringUtil.isEmpty(offLineVO.getOperatorId())){
			throw new BizException("MULTI_000638");
		}
		
		if(offLineVO.getOrder() == null){
			throw new BizException("MULTI_000733");
		}
		
		// desInstanceIds gets the device id of every top-level dish in the batch. popInstanceIds
		// gets the server id of each new dish, or the device id of a dish that was already
		// imported.
		List<String> desInstanceIds = new ArrayList<String>();//需要删除的instanceid
		List<String> popInstanceIds = new ArrayList<String>();//需要弹出的instanceid
			
		//保存订单信息到数据库
		if(offLineVO.getOrder() != null){
			Order order = offLineVO.getOrder();
			OfflineOrder offlineOrder = null;
			// There are three cases. If a server Order already has this id, its id is reused.
			// Otherwise an OfflineOrder found under this id supplies its flowNo. With neither, a
			// new server order is created below.
			Order tempOrder = baseDAO.get(Order.class,order.getId());
			if(tempOrder==null){
				offlineOrder = baseDAO.get(OfflineOrder.class,order.getId());
				if(offlineOrder != null){
					offLineResult.setOrderId(offlineOrder.getFlowNo());
				}
			}else{
				// This object only marks the order as already present so that the creation branch
				// is skipped; it is never saved.
				offlineOrder = new OfflineOrder();
				offlineOrder.setFlowNo(tempOrder.getId());
				offlineOrder.setOfflineOrderId(tempOrder.getId());
				offLineResult.setOrderId(tempOrder.getId());
			}
			if(offlineOrder == null){
				offlineOrder = new OfflineOrder();

				// The result keeps the device id exactly as sent, while the stored record has its
				// hyphens removed; for example "a-b-c" is stored as "abc".
				offLineResult.setOfflineOrderId(order.getId());
				offlineOrder.setOfflineOrderId(order.getId().replace("-", ""));
				offlineOrder.setOfflineDeviceId(offLineVO.getOffLineId());
				
				// 首先创建订单
				order.setId(null);
				// creatOrder must return an order with a non-null code, because toString is called
				// on it further down.
				Order tempOderOne = seatService.creatOrder(order, offLineVO.getOperatorId(), offLineVO.getBookType());
				offlineOrder.setFlowNo(tempOderOne.getId());
				// 保存下来，便于查询已经保存过了
				baseDAO.save(offlineOrder);
				
				offLineResult.setOrderId(tempOderOne.getId());
				
				offLineResult.setOrderCode(tempOderOne.getCode().toString());
			}

		}
		
		//保存菜品信息到数据库
		if(offLineVO.getOffLineInstances() != null){
			OffLineInstanceVO[] offLinevoInstances = offLineVO.getOffLineInstances();
			// 变成待确认的菜品
			List<String> ids = new ArrayList<String>();
			List<Integer> vers = new ArrayList<Integer>();
			// 变成待下单的菜品
			List<String> waitIds = new ArrayList<String>();
			List<Integer> waitVers = new ArrayList<Integer>();
			for(OffLineInstanceVO offLinevoInstance:offLinevoInstances){
				Instance instance = null;
				// Only top-level dishes are handled here. Children are attached to their parent by
				// addChildInstances.
				if(offLinevoInstance.getParentId() == null){
					// Added before the duplicate check, so already-imported dishes are listed here
					// too.
					desInstanceIds.add(offLinevoInstance.getId());
					//判断该离线菜品是否已经存放过
					String offlineInstanceId = offLinevoInstance.getId().replace("-", "");
					QueryBuilder  query = queryBuilderFactory.createQueryBuilder(OfflineInstance.class);
					query.eq("OFFLINEDEVICEID", offLineVO.getOffLineId());
					query.eq("OFFLINEINSTANCEID", offlineInstanceId);
					if(baseDAO.count(OfflineInstance.class, query) == 0){
						
						OfflineInstance offlineInstance = new OfflineInstance();
						offlineInstance.setOfflineInstanceId(offlineInstanceId);
						offlineInstance.setOrderId(offLineResult.getOrderId());
						offlineInstance.setOfflineDeviceId(offLineVO.getOffLineId());
						
						
						instance = new Instance();
						//判断是否为散份菜
						if(Instance.KIND_NORMAL.equals(offLinevoInstance.getKind())){  
							//判断是不是独立点菜
							offLinevoInstance.setOrderId(offLineResult.getOrderId());

							instance = addNormalInstance(offLinevoInstance,
									offLineVO.getBookType(),offLineVO.getOperatorId(),flag);

						}else if(Instance.KIND_SELF.equals(offLinevoInstance.getKind())){
							offLinevoInstance.setOrderId(offLineResult.getOrderId());
							instance = addSelfInstance(offLinevoInstance);

						}else if(Instance.KIND_SUIT.equals(offLinevoInstance.getKind())){
							offLinevoInstance.setOrderId(offLineResult.getOrderId());
							// Children must be gathered into the VO before addSuitInstance reads
							// getInstances().
							addChildInstances(offLinevoInstance,offLinevoInstances);
							instance = addSuitInstance(offLinevoInstance,offLineVO.getBookType(),offLineVO.getOperatorId());
							
						}else if(Instance.KIND_SELF_SUIT.equals(offLinevoInstance.getKind())){
							offLinevoInstance.setOrderId(offLineResult.getOrderId());
							addChildInstances(offLinevoInstance,offLinevoInstances);
							instance = addSelfSuitInstance(offLinevoInstance,offLineVO.getOperatorId());
						}
						// Dishes flagged isWait are queued for waitInstances; all others go
						// straight to the confirm list, and the contains check keeps ids unique.
						if(Base.TRUE.equals(offLinevoInstance.getIsWait())){
							waitIds.add(instance.getId());
							waitVers.add(instance.getLastVer());
						}else{
							if(!ids.contains(instance.getId())){
								ids.add(instance.getId());
								vers.add(instance.getLastVer());
							}
						}
						popInstanceIds.add(instance.getId());
						offlineInstance.setInstanceId(instance.getId());
						baseDAO.save(offlineInstance);
					
					}else{
						
						// An already-imported dish still goes into the pop list, but under its
						// device id and without creating anything.
						popInstanceIds.add(offLinevoInstance.getId());
					}	
				}
			}
			// Waiting dishes are moved to waiting first and then added to the confirm list. Each
			// one is re-read from the database so confirmInstances gets the version stored after
			// waitInstances, not the one collected in the loop.
			if(waitIds.size() > 0){
				orderService.waitInstances(waitIds.toArray(new String[waitIds.size()]), waitVers.toArray(new Integer[waitVers.size()]));
				for(String id : waitIds){
					if(!ids.contains(id)){
						ids.add(id);
						Instance tempInstance = baseDAO.get(Instance.class, id);
						vers.add(tempInstance.getLastVer());
					}
				}
			}
			if(ids.size() > 0){
				// ids and vers always grow together, so their arrays have the same length and
				// positions line up.
				orderService.confirmInstances(ids.toArray(new String[ids.size()]),vers.toArray(new Integer[ids.size()]), offLineVO.getOperatorId());
			}
			// These arrays are set only when the VO carries a dish array; otherwise the result
			// keeps the defaults of OffLineResult.
			offLineResult.setDesInstancIds(desInstanceIds.toArray(new String[desInstanceIds.size()]));
			offLineResult.setPopInstancIds(popInstanceIds.toArray(new String[popInstanceIds.size()]));
		}		
		return offLineResult;
	}
	
	/**
	 * 加子菜
	 * @param offLinevoInstance
	 * @param instanceVOs
	 */
	private static void addChildInstances(OffLineInstanceVO offLinevoInstance, OffLineInstanceVO[] instanceVOs) {
		// Collects only the direct children of the given dish. Each child keeps the parent's
		// device-side id as parentId. Only kind, base, make and spec fields are copied. With no children
		// the result is an empty array, not null.
		List<Instance> instances = new ArrayList<Instance>();
		for(OffLineInstanceVO offLinevo : instanceVOs){
			// Children are matched on device-side ids and keep the order in which they appear in
			// the input array.
			if(offLinevo.getParentId() != null && offLinevoInstance.getId().equals(offLinevo.getParentId())){
				Instance instance = new Instance();
				instance.setParentId(offLinevoInstance.getId());
				instance.setKind(offLinevo.getKind());
				copyBaseFields(offLinevo,instance);
				instance.setMakeId(offLinevo.getMakeId());
				instance.setMakeName(offLinevo.getMakeName());
				instance.setMakePrice(offLinevo.getMakePrice());
				instance.setMakePriceMode(offLinevo.getMakePriceMode());
				instance.setSpecDetailId(offLinevo.getSpecDetailId());
				instance.setSpecDetailName(offLinevo.getSpecDetailName());
				instance.setSpecDetailPrice(offLinevo.getSpecDetailPrice());
				instance.setSpecPriceMode(offLinevo.getSpecPriceMode());
				instances.add(instance);
			}
		}
		offLinevoInstance.setInstances(instances.toArray(new Instance[instances.size()]));
	}

	/**
	 * 自定义套菜
	 * @param offLinevoInstance
	 * @param opUserId
	 * @return
	 */
	private Instance addSelfSuitInstance(OffLineInstanceVO offLinevoInstance,
			String opUserId) {
		// Creates the suit header first so its server id can own the children added in the loop.
		// addChildInstances has already set a non-null children array.
		Instance tempInstance = suitMenuService.addSelfSuit(offLinevoInstance.getOrderId(), offLinevoInstance.getName(), offLinevoInstance.getNum(), offLinevoInstance.getPriceMode(), 
				offLinevoInstance.getPrice(), offLinevoInstance.getIsRatio(), offLinevoInstance.getTaste(), offLinevoInstance.getMemo(), opUserId, opUserId);
		for(int i = 0;i < offLinevoInstance.getInstances().length;i++){
			Instance child = offLinevoInstance.getInstances()[i];
			// A normal child is added by menu id with its spec and make. Any other kind is added
			// as a free-form child described by its name, units and kind menu.
			if(Instance.KIND_NORMAL.equals(child.getKind())){
				suitMenuService.addChildInstance(tempInstance.getId(), child.getMenuId(), child.getNum(), child.getAccountNum(), child.getSpecDetailId(), 
						child.getMakeId(), child.getMakeName(), child.getTaste(), true, opUserId, opUserId);
			}else{
				suitMenuService.addSelfChildInstance(tempInstance.getId(), child.getName(), child.getNum(), child.getUnit(), child.getAccountNum(), 
						child.getAccountUnit(), child.getKindMenuId(), child.getTaste(), child.getMemo(), child.getProdPlanId(), opUserId, opUserId);
			}
		}
		return tempInstance;
		
	}
	
	/**
	 * 更新套菜信息
	 * @param instance
	 * @param opUserId
	 * @return
	 */
	@Transactional (readOnly=false)
	@Override
	public Instance changeOffLineSuit(Instance instance, Instance[] childInstances,
			String opUserId) {
		// 跟新套菜
		Instance storedSuit = baseDAO.get(Instance.class, instance.getId());
		// A suit that is missing or has isValid set to FALSE is rejected before anything is
		// changed.
		if(storedSuit == null || Base.FALSE.equals(storedSuit.getIsValid())){
			throw new BizException("未查到此套菜，可能的原因是其它员工已经进行退菜操作,请刷新点菜信息!");
		}
		// Only the total price is taken from the caller. The children are changed through
		// childInstances.
		storedSuit.setPrice(instance.getPrice());//套餐的总价格
		//修改套餐下的子菜
		suitMenuService.changeOffLineInstance(storedSuit,childInstances,opUserId);

		//确认下单
		orderService.confirmInstances(new String[]{storedSuit.getId()}, new Integer[]{storedSuit.getLastVer()}, opUserId);
		// Returns the stored entity with the caller's price applied, not the instance that was
		// passed in.
		return storedSuit;
	}

	/**
	 * 普通套菜
	 * @param offLinevoInstance
	 * @param opUserId
	 * @return
	 */
	private Instance addSuitInstance(OffLineInstanceVO offLinevoInstance,
			Short bookType, String opUserId) {

		// Built from the VO without a server id; the instance returned by addOffLineInstance
		// replaces it.
		Instance tempInstance = new Instance();
		copyBaseFields(offLinevoInstance, tempInstance);
		copyDetailFields(offLinevoInstance, tempInstance);
		tempInstance.setPriceMode(offLinevoInstance.getPriceMode());
		tempInstance.setMenuId(offLinevoInstance.getMenuId());
		
		boolean isCompMedal = false;
		tempInstance.setOpUserId(opUserId);
		// bookType must not be null here. Any type other than TYPE_SINGLE copies the book menu id
		// and passes isCompMedal as true.
		if(!bookType.equals(Book.TYPE_SINGLE)){
			tempInstance.setBookMenuId(offLinevoInstance.getBookMenuId());
			isCompMedal = true;
		}
		tempInstance = suitMenuService.addOffLineInstance(tempInstance,
				offLinevoInstance.getInstances(),isCompMedal, opUserId);
		return tempInstance;
	}

	/**
	 * 自定义菜
	 * @param offLinevoInstance
	 * @return
	 */
	private Instance addSelfInstance(OffLineInstanceVO offLinevoInstance) {

		Instance tempInstance = new Instance();
		copyBaseFields(offLinevoInstance, tempInstance);
		copyDetailFields(offLinevoInstance, tempInstance);
		// addInstance returns only the new id, so the entity is reloaded to get the stored fields,
		// including lastVer, which the caller reads.
		String instanceId = selfMenuService.addInstance(tempInstance);
		tempInstance = baseDAO.get(Instance.class, instanceId); 
		return tempInstance;
	}

	/**
	 * 散份菜
	 * @param offLinevoInstance
	 * @param bookType
	 * @param opUserId
	 * @return
	 */
	private Instance addNormalInstance(OffLineInstanceVO offLinevoInstance,
			Short bookType, String opUserId, Boolean flag) {
		Instance insta = new Instance();
		
		copyBaseFields(offLinevoInstance, insta);
		// Checked after copyBaseFields, so a worker id that was sent as an empty string has become
		// null and is rejected the same way as a missing one.
		if(StringUtil.isEmpty(insta.getWorkerId())){
			throw new BizException("MULTI_000636");
		}
		// Normal dishes always get Instance.TRUE as their price mode, whatever the device sent.
		insta.setPriceMode(Instance.TRUE);
		insta.setMakeId(offLinevoInstance.getMakeId());
		insta.setSpecDetailId(offLinevoInstance.getSpecDetailId());
		String id = null;
		// A TYPE_SINGLE order goes through orderService. Every other booking type goes through
		// bookOrderService with the book menu id attached.
		if(bookType.equals(Book.TYPE_SINGLE)){
			//独立点菜
			id = orderService.addInstance(insta,flag,opUserId);
		}else{
			//加入预定菜品编号
			insta.setBookMenuId(offLinevoInstance.getBookMenuId());
			id = bookOrderService.addInstance(insta,flag,opUserId);
		}
		// Reloaded so the caller gets the stored id and lastVer.
		insta = baseDAO.get(Instance.class, id);
		return insta;
	}
	
	/**
	 * 复制订单、菜品、数量、口味、服务员等基础字段
	 * @param original
	 * @param copy
	 */
	private static void copyBaseFields(OffLineInstanceVO original,Instance copy) {
		copy.setOrderId(original.getOrderId());
		copy.setMenuId(original.getMenuId());
		copy.setNum(original.getNum());
		copy.setAccountNum(original.getAccountNum());
		// emptyToNull turns empty taste and worker strings into null, so later checks and stored
		// rows see null rather than "".
		copy.setTaste(StringUtil.emptyToNull(original.getTaste()));
		copy.setWorkerId(StringUtil.emptyToNull(original.getWorkerId()));

	}
	
	/**
	 * 复制名称、单位、价格、备注等明细字段
	 * @param original
	 * @param copy
	 */
	private static void copyDetailFields(OffLineInstanceVO original,Instance copy){
		copy.setName(original.getName());
		copy.setUnit(original.getUnit());
		copy.setAccountUnit(original.getAccountUnit());
		copy.setPrice(original.getPrice());
		copy.setIsRatio(original.getIsRatio());
		copy.setProdPlanId(original.getProdPlanId());
		copy.setMemo(original.getMemo());
		copy.setKindMenuId(original.getKindMenuId());

	}
	
	@Override
	public List<Order> getAllOrder() {
		List<Order> orderList = orderDAO.getOrders(null);
		if(orderList != null && !orderList.isEmpty()){
			for(Order order : orderList){
				TotalPay totalPay = baseDAO.get(TotalPay.class, order.getTotalpayId());
				if(totalPay != null){
					// An order counts as printed when either print counter is above zero, with
					// null read as zero. For example, printnum1 null and printnum2 2 give TRUE; a
					// missing TotalPay gives FALSE.
					order.setIsPrinted((NumberUtils.nullToZero(totalPay.getPrintnum1()) > 0 || NumberUtils.nullToZero(totalPay.getPrintnum2()) > 0) ? Base.TRUE : Base.FALSE);
				}else{
					order.setIsPrinted(Base.FALSE);
				}
			}
		}
		return orderList;
	}

	@Override
	public List<Instance> getNormalInstances(String orderId) {
		// Selects the order's top-level dishes with STATUS_NORMAL, oldest first by OPTIME; suit
		// children are excluded because they have a PARENTID.
		QueryBuilder builder = queryBuilderFactory.createQueryBuilder(Instance.class);
		builder.eq("ORDERID", orderId);
	
		builder.isNull("PARENTID");
		
		builder.eq("STATUS", Instance.STATUS_NORMAL);
		builder.orderByAsc("OPTIME");
		
		return baseDAO.query(Instance.class, builder);
	}

	@Override
	public SeatPcVO[] getOfflineSeatStatus() {
		// Merges booking counts into the open-seat list. A seat present in both lists has its
		// bookCount copied onto the open entry. A seat that is only booked gets a fresh
		// initialised entry. For example, bookings on A and B with open seats B and C give [A
		// (new), B, C], where B carries its bookCount.
		List<SeatPcVO> tempList=areaDAO.getSeatOpenStatus();
		List<SeatPcVO> bookTempList=areaDAO.getSeatBookingStatus();
		List<SeatPcVO> tempListOut = new ArrayList<SeatPcVO>();
		for(SeatPcVO vo : bookTempList){
			boolean flag = false;
			for(SeatPcVO seatPcVO : tempList){
				if(vo.getSeatId().equals(seatPcVO.getSeatId())){
					flag = true;
					seatPcVO.setBookCount(vo.getBookCount());
					break;
				}
			}
			if(!flag){
				SeatPcVO seatPcVO0 = new SeatPcVO();
				seatPcVO0.init();
				seatPcVO0.setSeatId(vo.getSeatId());
				seatPcVO0.setBookCount(vo.getBookCount());
				tempListOut.add(seatPcVO0);
			}
		}
		// Booking-only seats come first, followed by every open-status entry in its original
		// order.
		tempListOut.addAll(tempList);
		return tempListOut.toArray(new SeatPcVO[tempListOut.size()]);
	}
	
	/**
	 * 查询套餐下的算菜详情
	 * @return List<Instance>
	 */
	@Override
	public List<Instance> getInstanceDetails(String instanceId,String workerId) {
		// Copies the array returned by the service into a new list in the same order; the service
		// must not return null.
		List<Instance> tempInstanceList = new ArrayList<Instance>();
		Instance[] results = suitMenuService.getInstanceDetails(instanceId, workerId);
		for(int i = 0; i < results.length ; i++){
			Instance instance = results[i];
			tempInstanceList.add(instance);
		}
		return tempInstanceList;
	}

}
