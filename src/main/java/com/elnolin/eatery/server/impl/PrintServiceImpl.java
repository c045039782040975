/*
 * Turns stored total pays, orders, pays, bill details, shift statistics and member card details
 * into printable documents. Most print methods follow one path: load and assert the business
 * objects through baseService, fill a newly created print data provider (each is given mapService
 * and the current shop), render its VO through templateService, wrap the text with
 * buildPayDocumentEntry and hand it to filePrinter. When isCached is false, printer output goes
 * into a ByteArrayOutputStream that createPrinterStream has already prefixed with a device header,
 * and those bytes are returned; when it is true, null is passed and returned. printMobileOrder and
 * printMobileAccount skip the printer and render the template straight to bytes with
 * PrintBuilderSimple. printResult and printMobileAccountSuccess only bump the print counters on
 * TotalPay, and every print failure goes through handlePrintError, which always throws
 * BizException.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.card.vo.CardDetail;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.card.server.ICustomCardService;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.print.IFilePrinter;
import com.elnolin.eatery.print.IPrintUtil;
import com.elnolin.eatery.print.IPrinterTester;
import com.elnolin.eatery.print.ITemplateService;
import com.elnolin.eatery.print.OpenCashDrawerType;
import com.elnolin.eatery.print.PrintBuilderSimple;
import com.elnolin.eatery.print.Priority;
import com.elnolin.eatery.print.adapter.IAdapterFactory;
import com.elnolin.eatery.print.adapter.IBackStatisticsAdapter;
import com.elnolin.eatery.print.adapter.IBillDetailAdapter;
import com.elnolin.eatery.print.adapter.IOrderAdapter;
import com.elnolin.eatery.print.adapter.IPayAdapter;
import com.elnolin.eatery.print.adapter.IShiftDetailAdapter;
import com.elnolin.eatery.print.adapter.IStatisticsAdapter;
import com.elnolin.eatery.print.impl.ChangeType;
import com.elnolin.eatery.print.impl.DocumentEntry;
import com.elnolin.eatery.print.impl.SystemPrintConfig;
import com.elnolin.eatery.print.provider.IConsumePrintDataProvider;
import com.elnolin.eatery.print.provider.ICustomerBillPrintDataProvider;
import com.elnolin.eatery.print.provider.IFinanceBillPrintDataProvider;
import com.elnolin.eatery.print.provider.IOrderDetailPrintDataProvider;
import com.elnolin.eatery.print.provider.IShiftBillPrintDataProvider;
import com.elnolin.eatery.print.provider.PrinterTestPrintDataProvider;
import com.elnolin.eatery.print.provider.impl.BillDetailListProvider;
import com.elnolin.eatery.print.provider.impl.ConsumeBillProvider;
import com.elnolin.eatery.print.provider.impl.CustomerBillProvider;
import com.elnolin.eatery.print.provider.impl.FinanceBillProvider;
import com.elnolin.eatery.print.provider.impl.OrderDetailProvider;
import com.elnolin.eatery.print.provider.impl.ShiftBillProvider;
import com.elnolin.eatery.print.trans.VelocityTransform;
import com.elnolin.eatery.print.vo.BillDetailListVO;
import com.elnolin.eatery.print.vo.BillDetailVO;
import com.elnolin.eatery.print.vo.ConsumeBillVO;
import com.elnolin.eatery.print.vo.CustomerBillVO;
import com.elnolin.eatery.print.vo.FinanceBillVO;
import com.elnolin.eatery.print.vo.OrderDetailVO;
import com.elnolin.eatery.print.vo.PrintVO;
import com.elnolin.eatery.print.vo.PrinterTestObject;
import com.elnolin.eatery.print.vo.ShiftBillVO;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.produce.bo.PrinterModel;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IAccountService;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IBillService;
import com.elnolin.eatery.server.IFreezeTimeService;
import com.elnolin.eatery.server.IHistoryBillQueryService;
import com.elnolin.eatery.server.IPaymentService;
import com.elnolin.eatery.server.IPrintService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.server.dao.ILogDAO;
import com.elnolin.eatery.server.dao.IUserPermissionDAO;
import com.elnolin.eatery.server.internal.IOrderInternalService;
import com.elnolin.eatery.server.vo.HistoryBillQueryResult;
import com.elnolin.eatery.system.bo.OpInfo;
import com.elnolin.eatery.util.BeanIntrospector;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.view.bo.BillDetail;
import com.elnolin.eatery.view.bo.ShiftStat;
import com.elnolin.eatery.vo.ServiceBillVO;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.DocumentInfo;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.embed.print.provider.DefaultESCPOSProvider;
import com.elnolin.embed.print.template.PrintBuilder;
import com.elnolin.embed.print.template.convert.TemplateConvert;
import com.elnolin.query.QueryBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 打印服务
 */
public class PrintServiceImpl implements IPrintService, InitializingBean {

	private static final Logger log = LoggerFactory.getLogger(PrintServiceImpl.class);

	/**
	 * Static, so it is shared by every instance of this class. It is filled by afterPropertiesSet
	 * and read by printMobileTest, and it stays null until afterPropertiesSet has run.
	 */
	private static String printerTestTemplate = null;

	private IAccountService accountService;

	private IAdapterFactory adapterFactory;

	private IBaseService baseService;

	private IBillService billService;
	/**
	 * Receives every DocumentEntry built here, together with the output stream or null. It is
	 * injected through setPrinterFactory, not through a setter named after the field.
	 */
	private IFilePrinter filePrinter;

	private IFreezeTimeService freezeTimeService;
	private IHistoryBillQueryService historyBillQueryService;
	private IPaymentService paymentService;
	/**
	 * Read only by the finance print path, to find how many finance copies the operator may print.
	 */
	private IUserPermissionDAO permissionDAO;

	/**
	 * Holds the running printer tests: testPrinter starts them and getTestResult collects and
	 * clears them.
	 */
	private IPrinterTester printerTester;

	private IPrintUtil printUtil;

	private ITemplateService templateService;

	private ICustomCardService customCardService;
	/**
	 * Injected and exposed through getThreadFactory; none of the print paths read it.
	 */
	private ThreadFactory threadFactory;

	/**
	 * Supplies the current shop that is set on every bill provider, and the shop detail used for
	 * customer bills.
	 */
	@Autowired(required=true)
	private ISystemService systemService;

	@Autowired
	private IMapService mapService;

	/**
	 * Used only by printMobileAccountSuccess, to set the order status of the seat.
	 */
	@Autowired
	private IOrderInternalService orderInternalService;

	/**
	 * Writes one operation log row per print action. The row is saved after filePrinter returns
	 * normally, or, for the mobile account path, after the bytes are built.
	 */
	@Autowired(required = true)
	private ILogDAO logDAO;

	/**
	 * 打印会员卡消费凭证.
	 *
	 * @param printerId
	 * @param pay
	 * @param cardDetail
	 * @param operatorId
	 * @return
	 */
	@Override
	public byte[] printConsumeBill(String printerId, Pay pay, CardDetail cardDetail,String operatorId, boolean isCached){
		// Loaded before the try but only asserted when isCached is false, because only that branch
		// needs the port and model to build the stream header.
		Printer printer = this.baseService.get(Printer.class, printerId);
		try{
			ByteArrayOutputStream byteOutputStream  = null;
			// In cached mode no stream is created, so the document is printed with a null stream
			// and the method falls through to return null.
			if(!isCached){
				printUtil.assertNotNull(printer,"MULTI_001055" + printerId);
				byteOutputStream = createPrinterStream(printer);
			}

			// A standalone voucher is always printed as copy number 1; the finance path passes its
			// own count instead.
			doPrintConsumeBill(printerId,1, pay, cardDetail, operatorId, byteOutputStream);

			if(!isCached){
				return byteOutputStream.toByteArray();
			}
		} catch (IOException e){
			// Only an IOException from building the stream header is caught here; it is logged and
			// the caller receives null instead of an exception.
			log.error(e.getMessage(),e);
		}
		return null;
	}

	/**
	 * Shared by printConsumeBill and printFinanceWithCashDrawer. It validates the card detail, the
	 * card, the card kind, the data root, the operator and the printer in that order, so the first
	 * missing one decides the error. It then builds a ConsumeBillVO and stamps it with printTime.
	 * The rendered document is written into whatever stream the caller passes, so in the finance
	 * path each voucher lands after the finance bill in the same byte array.
	 */
	private void doPrintConsumeBill(String printerId,int printTime, Pay pay, CardDetail cardDetail,String operatorId, ByteArrayOutputStream byteOutputStream){
		printUtil.assertNotNull(cardDetail, "MULTI_001050");
		printUtil.assertNotNull(cardDetail.getCard(), "MULTI_001051");
		printUtil.assertNotNull(cardDetail.getKindCard(), "MULTI_001052");
		printUtil.assertNotNull(Platform.getDataRoot(), "MULTI_001053");

		User operator = this.getBaseService().get(User.class, operatorId);
		printUtil.assertNotNull(operator, "MULTI_001054");
		Printer printer = getBaseService().get(Printer.class, printerId);
		// The printer is looked up again here, even when the caller has already loaded it, so this
		// method can be called with only an id.
		printUtil.assertNotNull(printer,"MULTI_001055" + printerId);

		IConsumePrintDataProvider consume= new ConsumeBillProvider();
		consume.setMapService(mapService);
		consume.setShop(systemService.getCurrentShop());
		consume.setCardDetail(cardDetail);
		consume.setOperator(operator);
		consume.setPay(pay);

		ConsumeBillVO vo;
		try {
			vo = consume.getPrintData();
		} catch (Exception e) {
			// Any failure inside the provider, checked or not, becomes a BizException that keeps
			// the original as its cause.
			throw new BizException("MULTI_001056", e);
		}
		// Set after getPrintData, so it overrides any print count the provider may have put on the
		// VO.
		vo.setPrintTimes(printTime);
		//应用模板
		VelocityTransform trans = new VelocityTransform();
		Map<String, Object> map = BeanIntrospector.toMap(vo);
		VelocityContext context = new VelocityContext(map);
		trans.setObject(context);

		// The template is chosen by the operator's entity id, the CONSUME_BILL change type and the
		// short value 1; the rendered text becomes the document content.
		String applyTemplate = templateService.applyTemplate(operator.getEntityId(), vo, ChangeType.CONSUME_BILL, Short.valueOf((short)1));
		DocumentEntry document = buildDocumentEntry(printer, ChangeType.CONSUME_BILL, vo, applyTemplate);

		try {
			filePrinter.print(document, byteOutputStream);
		} catch (Exception e) {
			// handlePrintError never returns normally, so a print failure ends this method with a
			// BizException.
			handlePrintError(e, "MULTI_001057");
		}
	}

	/**
	 * 检查打印时发生的异常，并进行错误处理.
	 * @param e
	 * @param desc
	 */
	private static void handlePrintError(Exception e, String desc) {
		// Both branches throw, so callers never continue after it. A SocketTimeoutException,
		// whether thrown directly or found as the immediate cause, gets the timeout code appended
		// after a newline. Anything else gets the exception message appended after a blank line.
		// Example: a RuntimeException wrapping a SocketTimeoutException takes the first branch.
		// The chained cause is always e.getCause(), not e, so a timeout thrown directly is passed
		// on with its own cause, which may be null.
		if (e instanceof SocketTimeoutException
				|| (e.getCause() instanceof SocketTimeoutException)) {
			throw new BizException(desc + "\nMULTI_001058", e.getCause());
		}
		throw new BizException(desc + "\n\n" + e.getMessage(), e.getCause());
	}

	public IBaseService getBaseService() {
		return this.baseService;
	}

	/**
	 * Returns an empty array rather than null when the query finds nothing, so the
	 * assertNotNull(orders) checks in callers pass even for a total pay with no orders.
	 */
	private static Order[] queryOrdersByTotalPayId(IBaseService baseService,	String totalPayId) {
		final QueryBuilder builder = new QueryBuilder();
		builder.eq("TOTALPAYID", totalPayId);
		List<Order> list = baseService.query(Order.class, builder);
		if (list == null || list.isEmpty()) {
			return new Order[0];
		}

		// 把被取消的账单从订单列表中去除.
		for (final Iterator<Order> iter = list.iterator(); iter.hasNext(); /* nothing */) {
			final Order element = iter.next();
			// An order is kept only when its status is non-null and not STATUS_CANCEL. Example:
			// statuses [normal, STATUS_CANCEL, null] leave only the first order.
			if ((element.getStatus() != null) && !element.getStatus().equals(Order.STATUS_CANCEL)) {
				continue;
			}

			// Removing through the iterator is what lets the list shrink while it is being walked
			// without a ConcurrentModificationException.
			iter.remove();
		}

		return list.toArray(new Order[0]);
	}

	/**
	 * 获取打印机列表.
	 *
	 * @return
	 * @deprecated
	 */
	@Override
	@Deprecated
	public Printer[] getPrinterList() {
		// A zero-length typed array only fixes the element type for toArray; the list sizes the
		// real result.
		final Printer[] arr = new Printer[0];
		final QueryBuilder queryBuilder = new QueryBuilder();
		queryBuilder.eq("ISVALID", Printer.TRUE);
		return this.baseService.query(Printer.class, queryBuilder)
				.toArray(arr);
	}

	/**
	 * Get ServiceBill
	 * @param totalPayId
	 * @return
	 */
	private ServiceBillVO getServiceBill(String totalPayId){
		return accountService.getServiceBillVO(totalPayId);
	}

	@Override
	public synchronized List<String> getTestResult() {
		List<String> results = new ArrayList<>();
		Map<com.elnolin.eatery.view.bo.Printer, Future<String>> map = printerTester.getTestResult();
		if (map.isEmpty()) {
			results.add("MULTI_001059");
			return results;
		}
		for (Future<String> future : map.values()) {
			if (! (future.isCancelled()||future.isDone())) {
				results.add("MULTI_001060");
				return results;
			}
		}
		for (Map.Entry<com.elnolin.eatery.view.bo.Printer, Future<String>> entry : map.entrySet()) {
			try {
				// Every future is already done or cancelled at this point, so get returns at once;
				// the one-minute timeout is only an upper bound. A cancelled or failed future
				// lands in the catch below.
				results.add(entry.getValue().get(1, TimeUnit.MINUTES));
			} catch (Exception e) {
				// A failed test is reported as the printer name, then the code, then the exception
				// message, all joined with no separator.
				results.add((entry.getKey().getName())
						+ "MULTI_001061" + e.getMessage());
			}
		}
		// Clearing the tester's own map means the next call reports "no test" until testPrinter
		// runs again.
		map.clear();
		return results;
	}

	/**
	 * 打印结账单，支持打印前或打印后打开钱箱.
	 *
	 * @param Printer_Id 打印机id
	 * @param totalPayId 总单id
	 * @param operatorId 操作员id
	 * @param cashDrawerOpenType 打开钱箱的时机
	 * @return 打印数据, isCached为true时返回空
	 */
	private byte[] printAccountWithCashDrawer(String Printer_Id, String totalPayId,
                                              int cashDrawerOpenType, String operatorId, boolean isCached) {
		// Shared by printAccount, which passes the configured drawer timing, and by the local
		// branch of printHistoryAccount, which passes 0 (no drawer). It renders the customer bill
		// for every non-cancelled order under the total pay.
		final long start = System.currentTimeMillis();
		log.debug("Print Account With CashDrawer {}:{}", totalPayId, start);

		printUtil.assertNotNull(Printer_Id, "MULTI_001062");
		printUtil.assertNotNull(totalPayId, "MULTI_000994");
		printUtil.assertNotNull(operatorId, "MULTI_001063");
		// All four checks run before any lookup, so a null id fails with its own code instead of a
		// failed query.
		printUtil.assertNotNull(Platform.getDataRoot(), "MULTI_001053");

		log.debug("Print Account With CashDrawer{}:{} prepare data start ......", totalPayId, start);

		//获取打印总单信息
		TotalPay totalPay = this.baseService.get(TotalPay.class, totalPayId);
		printUtil.assertNotNull(totalPay, "MULTI_001064" + totalPayId);

		User operator = this.baseService.get(User.class, operatorId);
		// Never null (see queryOrdersByTotalPayId), so the assert on orders two lines below cannot
		// fail; an empty order list still prints.
		final Order[] orders = queryOrdersByTotalPayId(this.baseService, totalPayId);
		printUtil.assertNotNull(operator, "MULTI_001066" + operatorId);
		printUtil.assertNotNull(orders, "MULTI_001067" + totalPayId);

		// 获取订单的服务费信息，用于打印
		ServiceBillVO serviceBill = getServiceBill(totalPayId);
		// Required here, while the finance path passes the service bill on without checking it.
		printUtil.assertNotNull(serviceBill, "MULTI_001068" + totalPayId);

		//获取打印机	用于打印
		Printer printer = getBaseService().get(Printer.class, Printer_Id);
		printUtil.assertNotNull(printer,"MULTI_001055" + Printer_Id);

		// 准备打印数据
		IOrderAdapter orderAdapter = adapterFactory.getAdapter(this.baseService, IOrderAdapter.class);

		ICustomerBillPrintDataProvider dataProvider= new CustomerBillProvider();
		dataProvider.setMapService(mapService);
		dataProvider.setOrders(orderAdapter.adaptOrders(orders));
		dataProvider.setServiceBill(serviceBill);
		dataProvider.setShop(systemService.getCurrentShop());
		// True only when a ratio is set and below 100. Example: 90.0 gives true, while 100.0 or
		// null gives false.
		dataProvider.setHasRatio(totalPay.getRatio() != null && totalPay.getRatio() < 100.0);
		dataProvider.setShopDetail(systemService.getShopDetail());
		dataProvider.setOperator(operator);
		dataProvider.setTotalPay(totalPay);

		CustomerBillVO vo;

		try {
			vo = dataProvider.getPrintData();
		} catch (final Exception e) {
			throw new BizException("MULTI_001056", e);
		}

		log.debug("Print Account With CashDrawer{}:{} prepare data: {}ms",
				new Object[] { totalPayId, start, System.currentTimeMillis() - start });

		// 准备打印文档
		final long t = System.currentTimeMillis();
		log.debug("Print Account With CashDrawer{}:{} prepare document {}ms", new Object[] { totalPayId, start, t});

		String applyTemplate = templateService.applyTemplate(operator.getEntityId(), vo, ChangeType.CUSTOMER_BILL,Short.valueOf((short)1));
		log.debug("Print Account With CashDrawer{}:{} applyTemplate: {}ms", new Object[] { totalPayId, start, System.currentTimeMillis() - t});
		// 钱箱打开时机
		OpenCashDrawerType openCashDrawerType = getOpenCashDrawerType(cashDrawerOpenType);

		// Unlike buildDocumentEntry, this carries the total pay and the drawer timing on the
		// document for filePrinter.
		DocumentEntry document = buildPayDocumentEntry(printer, ChangeType.CUSTOMER_BILL, vo, applyTemplate, totalPay, openCashDrawerType);

		try {
			ByteArrayOutputStream byteOutputStream = null;
			if (!isCached) {
				// The header is built from the document's output device, which is the printer
				// loaded and asserted above.
				byteOutputStream = createPrinterStream(document.getOutputDevice());
			}
			filePrinter.print(document, byteOutputStream);
			//记录打印日志
			logDAO.saveLog(OpInfo.ACTION_HISTORY_PRINT_FILANCE, totalPay.getId(), null, null,
					"MULTI_001069", null, operatorId);
			return isCached ? null : byteOutputStream.toByteArray();
		} catch (final Exception e) {
			handlePrintError(e, "MULTI_001070");
			log.debug("Print Account With CashDrawer{}:{} Time: {}ms", new Object[] { totalPayId, start, System.currentTimeMillis() - start });
			return null;
		}
	}

	/**
	 * Writes "<device>|" into a new stream, using the platform default charset. Without a model or
	 * an interface kind, the device is the bare port: port COM1 gives "COM1|". Kind 1 appends the
	 * baud rate, defaulting to 9600: "1|COM1,9600|". Kind 2 gives "2|COM1|". Kind 3 appends a
	 * fixed 9100: "3|COM1,9100|". Any other kind falls back to the bare port.
	 */
	private ByteArrayOutputStream createPrinterStream(Printer printer) throws IOException {
		ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();

		StringBuilder sb = new StringBuilder();
		String deviceName = printer.getPort();

		PrinterModel model = baseService.get(PrinterModel.class, printer.getModelId());
		if (model != null && model.getInterfaceKind() != null) {
			switch (model.getInterfaceKind()) {
				case 1:
					int baudRate = model.getBaudRate() == null ? 9600 : model.getBaudRate().intValue();
					// The baud rate is turned into a string before formatting, so all three kinds
					// use %s for their trailing values.
					deviceName = String.format("%d|%s,%s",model.getInterfaceKind(),printer.getPort(),String.valueOf(baudRate));
					break;
				case 2:
					deviceName = String.format("%d|%s",model.getInterfaceKind(),printer.getPort());
					break;
				case 3:
					deviceName = String.format("%d|%s,%s",model.getInterfaceKind(),printer.getPort(),"9100");
					break;
			}
		}

		sb.append(deviceName).append("|");
		byteOutputStream.write(sb.toString().getBytes());
		return byteOutputStream;
	}

	/**
	 * Only 1 and 2 are recognised; 0, negative and any other value all map to NONE. The history
	 * paths rely on this by passing 0.
	 */
	private OpenCashDrawerType getOpenCashDrawerType(int cashDrawerOpenType){
		OpenCashDrawerType openCashDrawerType = OpenCashDrawerType.NONE;
		if(cashDrawerOpenType == 1){
			openCashDrawerType = OpenCashDrawerType.AFTER_PRINT;
		}
		else if(cashDrawerOpenType == 2){
			openCashDrawerType = OpenCashDrawerType.BEFORE_PRINT;
		}
		return openCashDrawerType;
	}
	

	/**
	 * 打印结账单
	 *
	 * @param printerId 打印机ID
	 * @param totalPayId 总单ID
	 * @param operatorId 打印结账单的操作员
	 * @return
	 */
	@Transactional(readOnly=false, propagation=Propagation.REQUIRED)
	@Override
	public byte[] printAccount(String printerId, String totalPayId, String operatorId, boolean isCached) {
		// The drawer timing comes from the system print configuration. Any exception from printing
		// propagates before the customer-print log row below is saved.
		byte[] result = printAccountWithCashDrawer(printerId, totalPayId,SystemPrintConfig.getSystemPrintConfig().getPrintAccountOpenCashDrawer(), operatorId, isCached);
		logDAO.saveLog(OpInfo.ACTION_ACCOUNT_PRINT_CUSTOMER, totalPayId, null, null, "MULTI_001071", null, operatorId);
		return result;
	}

	/**
	 * @param Printer_Id 打印机id
	 * @param PayKind_Id 收银类型ID
	 * @param Area_Id 餐别
	 * @param User_Id 员工ID
	 * @param queryType 日期类型
	 * @param queryTime 日期
	 * @param beginTime 开始时间
	 * @param endTime 终止时间
	 * @param operator_Id 操作员ID
	 * @return
	 */
	@Override
	public byte[] printBillDetail(String Printer_Id, String PayKind_Id, String Area_Id,
			String User_Id, int queryType, Short queryTime,
			String beginTime, String endTime, String operator_Id, boolean isCached) {
		// Only the operator id is asserted. The printer, pay kind, area and user ids go through to
		// the query and lookups unchecked.
		printUtil.assertNotNull(operator_Id, "MULTI_001063");

		final List<BillDetail> list = billService.getBillDetails(PayKind_Id,
				Area_Id, User_Id, queryType, queryTime, beginTime, endTime,
				operator_Id);

		// A null list is rejected, but an empty list still prints a header-only bill detail
		// document.
		printUtil.assertNotNull(list, "MULTI_001072");

		// The Short queryTime is passed in the viewType slot, where it becomes the provider's
		// shift status, and the string date range is null.
		return printBillDetailList(Printer_Id, PayKind_Id, Area_Id, User_Id,
				queryType, queryTime, null, beginTime, endTime, operator_Id,
				list, isCached);
	}

	/**
	 * 打印流水
	 *
	 * @param queryType 日期类型
	 * @param viewType 流水类型
	 * @return byte[] 二进制数据
	 * @see IPrintService#printBillDetail(String, String, String, String, int, Short, String, String, String, boolean)
	 *
	 */
	private byte[] printBillDetailList(
			String Printer_Id,
			String PayKind_Id,
			String Area_Id,
			String User_Id,
			int queryType,
			Short viewType,
			String queryTime,
			String beginTime,
			String endTime,
			String operator_Id,
			List<BillDetail> list,
			boolean isCached) {
		// Shared by printBillDetail and printShiftDetail. It adapts each BillDetail row to a
		// BillDetailVO, in list order, and renders them under BILL_DETAIL_LIST. Only the printer
		// is asserted; the kind pay, area, user and operator lookups are handed to the provider as
		// returned.
		final long start = System.currentTimeMillis();
		log.debug("PrintBillDetail start:  {}", start);

		final KindPay kindPay = this.baseService.get(KindPay.class, PayKind_Id);

		final Area area = this.baseService.get(Area.class, Area_Id);

		final User user = this.baseService.get(User.class, User_Id);
		final User operator = this.baseService.get(User.class, operator_Id);

		final Printer printer = this.getBaseService().get(Printer.class, Printer_Id);
		printUtil.assertNotNull(printer, "MULTI_001055" + Printer_Id);

		// 准备打印数据
		BillDetailListProvider dataProvider= new BillDetailListProvider();
		dataProvider.setMapService(mapService);
		dataProvider.setArea(area);
		dataProvider.setShop(systemService.getCurrentShop());
		dataProvider.setDateType(queryType);
		dataProvider.setKindPay(kindPay);
		dataProvider.setOperator(operator);
		dataProvider.setUser(user);
		dataProvider.setDateRange(queryTime);
		// Null begin and end times become empty strings before they reach the provider; the date
		// range and the shift status are passed on as given.
		dataProvider.setBeginTime(beginTime == null? "": beginTime);
		dataProvider.setEndTime(endTime == null ? "" : endTime);
		dataProvider.setShiftStatus(viewType);

		// 将BillDetail转换成BillDetailVO
		List<BillDetailVO> vos = new ArrayList<>();
		final IBillDetailAdapter adapter = adapterFactory.getAdapter(this.baseService, IBillDetailAdapter.class);
		for (BillDetail bo : list) {
			vos.add(adapter.adapt(bo));
		}
		dataProvider.setBillDetails(vos.toArray(new BillDetailVO[0]));

		BillDetailListVO vo = null;
		try {
			vo = dataProvider.getPrintData();
		} catch (Exception e) {
			throw new BizException("MULTI_001056", e);
		}
		log.debug("PrintBillDetail end: {}ms",System.currentTimeMillis() - start);
		long time = System.currentTimeMillis() ;
		log.debug("PrintBillDetail start apply template: {}ms",time);

		//应用模板
		VelocityTransform trans = new VelocityTransform();
		Map<String, Object> map = BeanIntrospector.toMap(vo);
		VelocityContext context = new VelocityContext(map);

		trans.setObject(context);
		// The operator's entity id is dereferenced here, so the template lookup is the first place
		// that needs the operator to exist.
		String applyTemplate = templateService.applyTemplate(operator.getEntityId(), vo, ChangeType.BILL_DETAIL_LIST, Short.valueOf((short)1));
		log.debug("PrintBillDetail start apply template: {}ms",System.currentTimeMillis() - time);
		log.debug("打印账单列表，发送数据到对列");
		final DocumentEntry document = buildDocumentEntry(printer, ChangeType.BILL_DETAIL_LIST, vo,applyTemplate);

		try {
			ByteArrayOutputStream byteOutputStream = null;
			if(!isCached) {
				byteOutputStream = createPrinterStream(document.getOutputDevice());
			}
			filePrinter.print(document,byteOutputStream);
			// The returned bytes are the device header followed by whatever filePrinter wrote for
			// the document.
			return isCached ? null : byteOutputStream.toByteArray();
		} catch (final Exception e) {
			handlePrintError(e, "MULTI_001073");
			log.debug("PrintBillDetail use time: {}ms", System.currentTimeMillis() - start);
			return null;
		}
	}

	/**
	 * 打印账单统计.
	 *
	 * @param printerId 打印机Id.
	 * @param payKindId 收银Id.
	 * @param areaId 餐别Id.
	 * @param userId 查找用户Id.
	 * @param dateQueryType 查询方式.
	 * @param timeCategory 查询时间.
	 * @param startTime 开始时间.
	 * @param endTime 结束时间.
	 * @param operatorId 操作员id.
	 * @param isCached 为true时不返回打印数据.
	 *
	 */
	@Override
	public byte[] printBillStat(String printerId, String payKindId, String areaId,
                                String userId, int dateQueryType, Short timeCategory,
                                String startTime, String endTime, String operatorId, boolean isCached) {
		// Only the operator is checked here. The statistics and the detail rows are queried
		// separately with the same filters, and printShiftBill asserts the kind totals and the
		// list before printing.
		printUtil.assertNotNull(operatorId, "MULTI_001063");

		final User operator = this.baseService.get(User.class, operatorId);
		printUtil.assertNotNull(operator, "MULTI_001074");

		// 获取统计数据
		final ShiftStat shiftStat = billService.getBillStat(payKindId, areaId, userId, dateQueryType, timeCategory, startTime, endTime, operatorId);

		final List<BillDetail> list = billService.getBillDetails(payKindId, areaId,
				userId, dateQueryType, timeCategory, startTime, endTime, operatorId);

		// timeCategory is passed in the slot that becomes the provider's shift status.
		return printShiftBill(printerId, payKindId, areaId, userId,
				dateQueryType, timeCategory, startTime, endTime, operator,
				shiftStat, list, isCached);
	}

	/**
	 * 打印财务联，包括检查可打印次数，打印财务联，打印会员卡消费凭证，支持打印前或打印后打开钱箱.
	 *
	 * @param printerId 打印机id
	 * @param totalPayId 总单id
	 * @param cashDrawerOpenType 打开钱箱的时机
	 * @param operatorId 操作员id
	 * @return 打印数据, isCached为true时返回空
	 */
	private byte[] printFinanceWithCashDrawer(String printerId, String totalPayId,
                                              int cashDrawerOpenType, String operatorId, boolean isCached) {
		final long start = System.currentTimeMillis();
		log.debug("PrintFinanceWithCashDrawer {}:{}", totalPayId, start);

		printUtil.assertNotNull(printerId, "MULTI_001062");
		printUtil.assertNotNull(totalPayId, "MULTI_000994");
		printUtil.assertNotNull(operatorId, "MULTI_001063");
		printUtil.assertNotNull(Platform.getDataRoot(), "MULTI_001053");

		//获取打印总单信息
		TotalPay totalPay = this.baseService.get(TotalPay.class, totalPayId);
		printUtil.assertNotNull(totalPay, "MULTI_001064" + totalPayId);

		// 检查财务联可打印次数
		int maxPrintCount = permissionDAO.getPermissionInteger(operatorId, "0004", Integer.valueOf(0));
		// A print is refused when the current count plus one would exceed the limit, with a null
		// count read as 0. Example: limit 2 with count 1 gives 1 + 1 = 2, which is allowed; count
		// 2 gives 3 > 2, which is refused.
		if (maxPrintCount > 0
				&& (totalPay.getPrintnum2() == null ? 0 : totalPay.getPrintnum2()) + 1 > maxPrintCount) {
			throw new BizException("MULTI_001075" + maxPrintCount + "MULTI_001076");
		}

		// The total pay's own operator, not the current operator, must exist; it is printed as the
		// bill's operator.
		User totalPayOperator = this.baseService.get(User.class, totalPay.getOperator());
		User operator = this.baseService.get(User.class, operatorId);
		final Order[] orders = queryOrdersByTotalPayId(this.baseService, totalPayId);
		Pay[] pays = paymentService.getPayByTotalPayId(totalPayId);
		printUtil.assertNotNull(totalPayOperator, "MULTI_001065" + totalPay.getOperator());
		printUtil.assertNotNull(operator, "MULTI_001066" + operatorId);
		printUtil.assertNotNull(orders, "MULTI_001067" + totalPayId);
		printUtil.assertNotNull(pays, "MULTI_001077" + totalPayId);

		// 获取订单的服务费信息，用于打印
		ServiceBillVO serviceBill = getServiceBill(totalPayId);

		Printer printer = getBaseService().get(Printer.class, printerId);
		printUtil.assertNotNull(printer, "MULTI_001055" + printerId);

		// 准备打印数据
		IOrderAdapter orderAdapter = adapterFactory.getAdapter(this.baseService, IOrderAdapter.class);
		IPayAdapter payAdapter = adapterFactory.getAdapter(this.baseService, IPayAdapter.class);

		IFinanceBillPrintDataProvider dataProvider = new FinanceBillProvider();
		dataProvider.setMapService(mapService);
		dataProvider.setOrders(orderAdapter.adaptOrders(orders));
		dataProvider.setServiceBill(serviceBill);
		dataProvider.setShop(systemService.getCurrentShop());
		dataProvider.setPays(payAdapter.adaptPays(pays));
		dataProvider.setHasRatio(totalPay.getRatio() != null && totalPay.getRatio() < 100.0);
		dataProvider.setShop(systemService.getCurrentShop());
		dataProvider.setOperator(operator);
		dataProvider.setTotalPay(totalPay);
		dataProvider.setTotalPayOperator(totalPayOperator);

		FinanceBillVO vo;

		try {
			vo = dataProvider.getPrintData();
		} catch (final Exception e) {
			throw new BizException("MULTI_001056", e);
		}

		log.debug("PrintFinanceWithCashDrawer{}:{}, Prepare data: {}ms",
				new Object[] { totalPayId, start, System.currentTimeMillis() - start });

		final long t = System.currentTimeMillis();
		log.debug("PrintFinanceWithCashDrawer  {}:{}, apply template start ......", totalPayId, start);

		//应用模板
		VelocityTransform trans = new VelocityTransform();
		Map<String, Object> map = BeanIntrospector.toMap(vo);
		VelocityContext context = new VelocityContext(map);
		trans.setObject(context);

		String applyTemplate = templateService.applyTemplate(operator.getEntityId(), vo, ChangeType.FINANCE_BILL, Short.valueOf((short)1));
		log.debug("PrintFinanceWithCashDrawer {}:{},apply template end: {}ms",
				new Object[] { totalPayId, start, System.currentTimeMillis() - t });

		// 钱箱打开时机
		OpenCashDrawerType openCashDrawerType = getOpenCashDrawerType(cashDrawerOpenType);

		DocumentEntry document = buildPayDocumentEntry(printer, ChangeType.FINANCE_BILL, vo, applyTemplate, totalPay, openCashDrawerType);

		ByteArrayOutputStream byteOutputStream = null;
		try {
			// In cached mode the stream stays null, and the same null is handed to every voucher
			// print below.
			byteOutputStream = isCached ? null : createPrinterStream(document.getOutputDevice());
			filePrinter.print(document, byteOutputStream);
		} catch (final Exception e) {
			// handlePrintError throws, so the vouchers below are only printed after the finance
			// bill itself succeeded.
			handlePrintError(e, "MULTI_001078");
		}

		// 为会员卡支付打印消费凭证
		if (pays != null && pays.length > 0) {
			// Only pays with a non-empty card id get a voucher; each card detail is fetched with
			// the pay's card entity id and card id.
			for (Pay pay : pays) {
				if (!StringUtil.isEmpty(pay.getCardId())) {
					CardDetail cardDetail = customCardService.getCard(pay.getCardEntityId(), pay.getCardId());
					log.debug("打印消费凭证{}:{}", new Object[] { totalPayId, pay.getId() });
					// The voucher copy number is the finance print count plus one. Example: a null
					// count prints 1, and a count of 3 prints 4.
					doPrintConsumeBill(printerId, (totalPay.getPrintnum2() != null ? totalPay.getPrintnum2() : 0) + 1,
							pay, cardDetail, operatorId, byteOutputStream);
				}
			}
		}

		log.debug("PrintFinanceWithCashDrawer {}:{}, Time: {}ms",
				new Object[] { totalPayId, start, System.currentTimeMillis() - start });

		// In uncached mode these bytes are the one device header followed by the finance bill and
		// every voucher, in pay order.
		return isCached ? null : byteOutputStream.toByteArray();
	}

	/**
	 * 打印财务联
	 *
	 * @param printerId 打印机ID
	 * @param totalPayId 总单ID
	 * @param operatorId 打印财务联的操作员
	 * @return
	 */
	@Transactional(readOnly=false, propagation=Propagation.REQUIRED)
	@Override
	public byte[] printFinance(String printerId, String totalPayId, String operatorId, boolean isCached) {
		// Uses the configured finance drawer timing, then saves the finance-print log row once the
		// print has returned.
		byte[] result = printFinanceWithCashDrawer(printerId, totalPayId, SystemPrintConfig.getSystemPrintConfig().getPrintFinanceOpenCashDrawer(), operatorId, isCached);
		logDAO.saveLog(OpInfo.ACTION_ACCOUNT_PRINT_FILANCE, totalPayId, null, null, "MULTI_001079", null, operatorId);
		return result;
	}

	/**
	 * 打印历史结账单. 本地存在该单号的有效订单时按本地总单打印，否则查询历史账单打印.
	 *
	 * @param printerId 打印机ID
	 * @param innerCode 单号
	 * @param operatorId 操作员ID
	 * @return
	 */
	@Transactional(readOnly=false, propagation=Propagation.REQUIRED)
	@Override
	public byte[] printHistoryAccount(String printerId, String innerCode, String operatorId, boolean isCached) {
		// Ids are checked before the lookup, so a null inner code never reaches the query.
		printUtil.assertNotNull(printerId, "MULTI_001062");
		printUtil.assertNotNull(innerCode, "MULTI_001080");
		printUtil.assertNotNull(operatorId, "MULTI_001063");

		Order order = findOrderByInnerCode(innerCode);
		if (order != null) {
			// A local valid order with this inner code is printed from its own total pay with
			// drawer type 0, so no drawer opens and printAccount's customer-print log row is not
			// written.
			return printAccountWithCashDrawer(printerId, order.getTotalpayId(), 0, operatorId, isCached);
		}
		// Both history paths fill a FinanceBillProvider; the change type passed to
		// printHistoryBill is what picks the customer bill template.
		FinanceBillProvider dataProvider = new FinanceBillProvider();
		dataProvider.setMapService(mapService);
		return printHistoryBill(ChangeType.CUSTOMER_BILL, dataProvider, printerId, innerCode, operatorId, isCached);
	}

	/**
	 * 按单号查找有效订单.
	 *
	 * @param innerCode 单号
	 * @return 找不到时返回空
	 */
	private Order findOrderByInnerCode(String innerCode) {
		// Matches on inner code and ISVALID only; with several matches the first in query order
		// wins. Returns null when nothing matches.
		Order order = null;
		QueryBuilder builder = new QueryBuilder();
		builder.eq("INNERCODE", innerCode);
		builder.eq("ISVALID", Order.TRUE);
		List<Order> list = baseService.query(Order.class, builder);
		if (list != null && !list.isEmpty()) {
			order = list.iterator().next();
		}
		return order;
	}

	/**
	 * 根据历史账单查询结果打印账单.
	 *
	 * @param changeType 打印类型
	 * @param dataProvider 打印数据提供者
	 * @param printerId 打印机ID
	 * @param innerCode 单号
	 * @param operatorId 操作员ID
	 * @return 打印数据, isCached为true时返回空
	 */
	private byte[] printHistoryBill(ChangeType changeType, IFinanceBillPrintDataProvider dataProvider,
			String printerId, String innerCode, String operatorId, boolean isCached) {
		// Builds the bill from the remote history result instead of the local tables. The service
		// bill is derived from the total pay's amounts, and the history adapters are given the
		// result so they can read from it.
		final long start = System.currentTimeMillis();
		log.debug("PrintHistoryBill: {}", start);

		HistoryBillQueryResult result;
		try {
			result = historyBillQueryService.getService(innerCode);
		} catch (IOException e) {
			// Only the message of the IOException is kept; the exception is not chained as a
			// cause.
			throw new BizException("MULTI_001081" + e.getMessage());
		}
		log.debug("PrintHistoryBill, query remote data: {}ms", System.currentTimeMillis() - start);

		TotalPay totalPay = result.getTotalpay();
		printUtil.assertNotNull(totalPay, "MULTI_001064" + innerCode);

		// Taken from the remote result and passed on without a null check, unlike the local paths,
		// which assert it.
		User totalPayOperator = result.getOperator();
		User operator = this.baseService.get(User.class, operatorId);
		Order[] orders = result.getOrderInfos().toArray(new Order[0]);
		Pay[] pays = result.getPays().toArray(new Pay[0]);
		printUtil.assertNotNull(operator, "MULTI_001066" + operatorId);

		// 根据总单金额构造服务费信息
		ServiceBillVO serviceBill = new ServiceBillVO();
		serviceBill.setAgioAmount(totalPay.getDiscountAmount());
		serviceBill.setAgioReceivablesAmount(totalPay.getResultAmount());
		serviceBill.setFinalAmount(totalPay.getResultAmount());
		serviceBill.setOriginAmount(totalPay.getSourceAmount());
		serviceBill.setOriginReceivablesAmount(totalPay.getSourceAmount());
		serviceBill.setFinalAmount(totalPay.getResultAmount());

		Printer printer = getBaseService().get(Printer.class, printerId);
		printUtil.assertNotNull(printer, "MULTI_001055" + printerId);

		// 准备打印数据
		IOrderAdapter orderAdapter = adapterFactory.getHistoryAdapter(this.baseService, IOrderAdapter.class, result);
		IPayAdapter payAdapter = adapterFactory.getHistoryAdapter(this.baseService, IPayAdapter.class, result);

		dataProvider.setOrders(orderAdapter.adaptOrders(orders));
		dataProvider.setServiceBill(serviceBill);
		dataProvider.setShop(systemService.getCurrentShop());
		dataProvider.setPays(payAdapter.adaptPays(pays));
		// Here the ratio flag is taken from isFullRatio equal to TRUE, while the local paths
		// derive it from a ratio below 100.
		dataProvider.setHasRatio(totalPay.getIsFullRatio().equals(TotalPay.TRUE));
		dataProvider.setTotalPay(totalPay);
		dataProvider.setTotalPayOperator(totalPayOperator);
		dataProvider.setOperator(operator);
		dataProvider.setServiceBill(serviceBill);
		dataProvider.setShop(systemService.getCurrentShop());

		PrintVO vo;
		try {
			vo = dataProvider.getPrintData();
		} catch (final Exception e) {
			throw new BizException("MULTI_001056", e);
		}

		log.debug("PrintHistoryBill Prepare data: {}ms", System.currentTimeMillis() - start);
		final long t = System.currentTimeMillis();

		//应用模板
		VelocityTransform trans = new VelocityTransform();
		Map<String, Object> map = BeanIntrospector.toMap(vo);
		VelocityContext context = new VelocityContext(map);
		trans.setObject(context);

		String applyTemplate = templateService.applyTemplate(operator.getEntityId(), vo, changeType, Short.valueOf((short)1));
		log.debug("PrintHistoryBill apply template: {}ms", System.currentTimeMillis() - t);

		DocumentEntry document = buildDocumentEntry(printer, changeType, vo, applyTemplate);

		try {
			ByteArrayOutputStream byteOutputStream = null;
			if (!isCached) {
				byteOutputStream = createPrinterStream(document.getOutputDevice());
			}
			filePrinter.print(document, byteOutputStream);
			// The log row is saved only after a successful print; cached prints are logged too.
			logDAO.saveLog(OpInfo.ACTION_HISTORY_PRINT_CUSTOMER, totalPay.getId(), null, null,
					"MULTI_001082", null, operatorId);
			return isCached ? null : byteOutputStream.toByteArray();
		} catch (final Exception e) {
			handlePrintError(e, "MULTI_001083");
			log.debug("PrintHistoryBill time: {}ms", System.currentTimeMillis() - start);
			return null;
		}
	}

	/**
	 * 打印历史财务联. 本地存在该单号的有效订单时按本地总单打印，否则查询历史账单打印.
	 *
	 * @param printerId 打印机ID
	 * @param innerCode 单号
	 * @param operatorId 操作员ID
	 * @return
	 */
	@Transactional(readOnly=false, propagation=Propagation.REQUIRED)
	@Override
	public byte[] printHistoryFinance(String printerId, String innerCode, String operatorId, boolean isCached) {
		// Same routing as printHistoryAccount. A local match goes through
		// printFinanceWithCashDrawer, so the copy limit and card vouchers apply there, but not on
		// the remote path.
		printUtil.assertNotNull(printerId, "MULTI_001062");
		printUtil.assertNotNull(innerCode, "MULTI_001080");
		printUtil.assertNotNull(operatorId, "MULTI_001063");

		Order order = findOrderByInnerCode(innerCode);
		if (order != null) {
			return printFinanceWithCashDrawer(printerId, order.getTotalpayId(), 0, operatorId, isCached);
		}
		FinanceBillProvider dataProvider = new FinanceBillProvider();
		dataProvider.setMapService(mapService);
		return printHistoryBill(ChangeType.FINANCE_BILL, dataProvider, printerId, innerCode, operatorId, isCached);
	}

	@Override
	public byte[] printOrder(String printerId, String orderId, String operatorId, boolean isCached) {
		// Prints one order with its seat, its area and its order bill under ORDER_DITAIL. The
		// printer and the order are both required, and the seat is optional.
		final long start = System.currentTimeMillis();
		log.debug("PrintOrder {}:{}", orderId, start);

		printUtil.assertNotNull(printerId, "MULTI_001062");
		printUtil.assertNotNull(orderId, "MULTI_001084");
		printUtil.assertNotNull(operatorId, "MULTI_001063");
		printUtil.assertNotNull(Platform.getDataRoot(), "MULTI_001053");

		final User operator = this.baseService.get(User.class, operatorId);
		final Order order = this.baseService.get(Order.class, orderId);

		printUtil.assertNotNull(operator, "MULTI_001066" + operatorId);
		printUtil.assertNotNull(order, "MULTI_001085" + orderId);

		// 获取订单的详情
		ServiceBillVO serviceBillVO = accountService.getOrderBillByOrderId(orderId);
		printUtil.assertNotNull(serviceBillVO, "MULTI_001086" + orderId);

		final Printer printer = getBaseService().get(Printer.class, printerId);
		printUtil.assertNotNull(printer, "MULTI_001055" + printerId);

		// The seat is not asserted; when it is missing, the area is never set and a null seat is
		// passed to the provider.
		final Seat seat = this.baseService.get(Seat.class, order.getSeatId());

		// 准备打印数据
		IOrderDetailPrintDataProvider dataProvider= new OrderDetailProvider();
		dataProvider.setMapService(mapService);

		if (seat != null) {
			final Area area = this.baseService.get(Area.class, seat.getAreaId());
			dataProvider.setArea(area);
		}

		final IOrderAdapter orderAdapter = adapterFactory.getAdapter(this.baseService, IOrderAdapter.class);

		dataProvider.setOrder(order);
		dataProvider.setOrders(orderAdapter.adaptOrder(order));
		dataProvider.setSeat(seat);
		dataProvider.setServiceBill(serviceBillVO);
		dataProvider.setShop(systemService.getCurrentShop());

		OrderDetailVO vo;

		try {
			vo = dataProvider.getPrintData();
		} catch (final Exception e) {
			throw new BizException("MULTI_001056", e);
		}

		log.debug("PrintOrder{}:{}  prepate data: {}ms", new Object[] { orderId,start, System.currentTimeMillis() - start });
		final long timeTemplate = System.currentTimeMillis();
		//应用模板
		VelocityTransform trans = new VelocityTransform();
		Map<String, Object> map = BeanIntrospector.toMap(vo);
		VelocityContext context = new VelocityContext(map);
		trans.setObject(context);
		final String applyTemplate = templateService.applyTemplate(operator.getEntityId(), vo, ChangeType.ORDER_DITAIL, Short.valueOf((short)1));
		log.debug("PrintOrder{}:{}  apply template: {}ms", new Object[] { orderId,start, System.currentTimeMillis() - timeTemplate });

		try {
			// The document is built inside the try, so a failure while building it is also
			// reported through handlePrintError.
			final DocumentEntry document = buildDocumentEntry(printer, ChangeType.ORDER_DITAIL, vo, applyTemplate);
			ByteArrayOutputStream byteOutputStream = null;
			if (!isCached) {
				byteOutputStream = createPrinterStream(document.getOutputDevice());
			}
			filePrinter.print(document, byteOutputStream);
			return isCached ? null : byteOutputStream.toByteArray();
		} catch (final Exception e) {
			handlePrintError(e, "MULTI_001087");
			log.debug("PrintOrder{}:{} Use time: {}ms", new Object[] { orderId,start, System.currentTimeMillis() - start });
			return null;
		}
	}

	/**
	 * 打印流水和金额.
	 *
	 * @param Printer_Id 打印机id
	 * @param PayKind_Id 收银类型id
	 * @param Area_Id 餐别id
	 * @param User_Id 用户id
	 * @param queryType 流水查询类型.
	 * @param timeCategory 时段类型
	 * @param startTime 起始时间
	 * @param endTime 终止时间
	 * @param operator 操作员
	 * @param shiftStat 统计数据
	 * @param list 流水
	 * @param isCached 为true时不返回打印数据
	 * @return
	 */
	private byte[] printShiftBill(
			String Printer_Id,
			String PayKind_Id,
			String Area_Id,
			String User_Id,
			int queryType,
			Short timeCategory,
			String startTime,
			String endTime,
			User operator,
			ShiftStat shiftStat,
			List<BillDetail> list,
			boolean isCached) {
		// Shared by printBillStat and printShiftStat. It combines the statistics, adapted four
		// ways from the same ShiftStat, with the detail rows, the bill total and the shift time,
		// and renders them under SHIFT_BILL.
		final long start = System.currentTimeMillis();

		log.debug("PrintShift {}", start);

		// 每个收银帐户的金额数据
		printUtil.assertNotNull(shiftStat.getKindTotals(), "MULTI_001088");

		// 查询项目对应的流水明细数据
		printUtil.assertNotNull(list, "MULTI_001089");

		// 收银帐户信息
		final KindPay kindPay = this.baseService.get(KindPay.class, PayKind_Id);

		// 获取查询的餐别
		final Area area = this.baseService.get(Area.class, Area_Id);

		final User user = this.baseService.get(User.class, User_Id);

		final Printer printer = this.getBaseService().get(Printer.class, Printer_Id);
		printUtil.assertNotNull(printer,"MULTI_001055" + Printer_Id);

		// 准备打印数据
		IShiftBillPrintDataProvider dataProvider= new ShiftBillProvider();
		dataProvider.setMapService(mapService);
		dataProvider.setShop(systemService.getCurrentShop());
		dataProvider.setArea(area);
		dataProvider.setDateType(queryType);
		dataProvider.setKindPay(kindPay);
		dataProvider.setOperator(operator);
		dataProvider.setUser(user);
		dataProvider.setBeginTime(startTime== null ?"":startTime);
		dataProvider.setEndTime(endTime== null ?"":endTime);
		dataProvider.setShiftStatus(timeCategory);
		// The shift time printed is the freeze time, or the current moment when no freeze time is
		// set.
		Date shiftTime = freezeTimeService.getFreezeTime();

		dataProvider.setShiftTime(shiftTime!= null?shiftTime:new Date());

		final IBillDetailAdapter adapter = adapterFactory.getAdapter(this.baseService, IBillDetailAdapter.class);
		final IShiftDetailAdapter shiftDetailAdapter = adapterFactory.getAdapter(this.baseService, IShiftDetailAdapter.class);
		final IStatisticsAdapter statisticsAdapter = adapterFactory.getAdapter(this.baseService, IStatisticsAdapter.class);
		final IBackStatisticsAdapter backStatisticsAdapter = adapterFactory.getAdapter(this.baseService,IBackStatisticsAdapter.class);

		//ShiftDetail (收银帐户对应的类型即统计信息)
		dataProvider.setShiftDetails(shiftDetailAdapter.adapt(shiftStat));
		dataProvider.setBackStatisticses(backStatisticsAdapter.adapt(shiftStat));
		dataProvider.setStatisticses(statisticsAdapter.adapt(shiftStat));

		// 将BillDetail转换成BillDetailVO
		List<BillDetailVO> vos = new ArrayList<>();
		for (BillDetail bo : list) {
			vos.add(adapter.adapt(bo));
		}

		dataProvider.setBillDetails(vos.toArray(new BillDetailVO[0]));
		// The bill total is always requested with argument 0, whatever filters were used for the
		// rows.
		dataProvider.setBillTotal(billService.getBillTotal(0));

		ShiftBillVO vo;
		try {
			vo = dataProvider.getPrintData();
		} catch (Exception e) {
			throw new BizException("MULTI_001056", e);
		}

		log.debug("PrintShift {}. prepare data: {}ms", start, System.currentTimeMillis() - start);
		long t = System.currentTimeMillis();
		//应用模板
		VelocityTransform trans = new VelocityTransform();
		Map<String, Object> map = BeanIntrospector.toMap(vo);
		VelocityContext context = new VelocityContext(map);

		trans.setObject(context);

		// The operator was resolved and asserted by the caller, so its entity id is read directly.
		final String applyTemplate = templateService.applyTemplate(operator.getEntityId(), vo, ChangeType.SHIFT_BILL, Short.valueOf((short)1));

		log.debug("PrintShift {}, apply template: {}ms", start, System.currentTimeMillis() - t);

		try {
			final DocumentEntry document = buildDocumentEntry(printer, ChangeType.SHIFT_BILL, vo, applyTemplate);
			ByteArrayOutputStream byteOutputStream = null;
			if (!isCached) {
				byteOutputStream = createPrinterStream(document.getOutputDevice());
			}
			filePrinter.print(document, byteOutputStream);
			return isCached ? null : byteOutputStream.toByteArray();
		} catch (final Exception e) {
			handlePrintError(e, "MULTI_001090");
			log.debug("PrintShift {} use time:{}ms", start, System.currentTimeMillis() - start);
			return null;
		}
	}

	/**
	 * 打印班次统计流水.
	 *
	 * @param Printer_Id 打印机id.
	 * @param Area_Id 餐别id.
	 * @param User_Id 只看该用户id.
	 * @param operator_Id 操作员id.
	 */
	@Override
	public byte[] printShiftDetail(String Printer_Id, String Area_Id, String User_Id,
                                   String operator_Id, boolean isCached) {
		// Only the operator id is asserted. The pay kind passed on is null, and the list from the
		// shift query must not be null.
		printUtil.assertNotNull(operator_Id, "MULTI_001063");

		// 查询流水明细
		final List<BillDetail> list = billService.getShiftBills(Area_Id, User_Id, operator_Id);
		printUtil.assertNotNull(list, "MULTI_001072");

		// The end time is the freeze time, or the current time when no freeze time is set,
		// formatted as "HH:mm" (for example "18:30"), and the date
		// range is its day formatted as "yyyy-MM-dd". The begin time is left empty, the query type
		// is 0 and the view type is null.
		final Date setFreezeTime = freezeTimeService.getFreezeTime();
		final Date freezeTime = setFreezeTime != null ? setFreezeTime : new Date();
		final String endTime = new SimpleDateFormat("HH:mm").format(freezeTime);
		final String dateRange = new SimpleDateFormat("yyyy-MM-dd").format(freezeTime);

		return printBillDetailList(Printer_Id,null, Area_Id, User_Id,
				0, null, dateRange, "", endTime, operator_Id, list, isCached);
	}

	/**
	 * 打印班次统计.
	 *
	 * @param printerId 打印机Id.
	 * @param areaId 班次统计餐别Id.
	 * @param userId 查找指定用户.
	 * @param operatorId
	 *            登陆用户id
	 */
	@Override
	public byte[] printShiftStat(String printerId, String areaId,
                                 String userId, String operatorId, boolean isCached) {
		// The operator must exist before the statistics are queried.
		printUtil.assertNotNull(operatorId, "MULTI_001063");

		final User operator = this.baseService.get(User.class, operatorId);
		printUtil.assertNotNull(operator, "MULTI_001074");

		// 获取班次统计数据
		final ShiftStat shiftStat = billService
				.getShiftStat(areaId, userId, operatorId);
		// 查询流水明细
		final List<BillDetail> list = billService.getShiftBills(areaId, userId, operatorId);

		// Passes query type 1 with a null pay kind, time category, start and end; the provider
		// then receives empty begin and end strings.
		return printShiftBill(printerId,null, areaId, userId, 1,null, null, null,operator,shiftStat,list,isCached);
	}

	@Autowired(required=true)
	public void setAccountService(IAccountService accountService) {
		this.accountService = accountService;
	}

	@Autowired
	public void setAdapterFactory(IAdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	@Autowired
	public void setBaseService(IBaseService baseService) {
		this.baseService = baseService;
	}

	@Autowired
	public void setBillService(IBillService billService) {
		this.billService = billService;
	}

	@Autowired(required=true)
	public void setFreezeTimeService(
			IFreezeTimeService freezeTimeService) {
		this.freezeTimeService = freezeTimeService;
	}

	@Autowired
	public void setHistoryBillQueryService(
			IHistoryBillQueryService historyBillQueryService) {
		this.historyBillQueryService = historyBillQueryService;
	}

	@Autowired(required=true)
	public void setPaymentService(IPaymentService paymentService) {
		this.paymentService = paymentService;
	}

	@Autowired
	public void setPermissionDAO(IUserPermissionDAO permissionDAO) {
		this.permissionDAO = permissionDAO;
	}

	/**
	 * The setter name differs from the field; this is how filePrinter is injected.
	 */
	@Autowired(required=true)
	public void setPrinterFactory(IFilePrinter filePrinter) {
		this.filePrinter = filePrinter;
	}

	@Autowired
	public void setPrinterTester(IPrinterTester printerTester) {
		this.printerTester = printerTester;
	}

	@Autowired(required=true)
	public void setPrintUtil(IPrintUtil printUtil) {
		this.printUtil = printUtil;
	}

	@Autowired(required=true)
	public void setTemplateService(ITemplateService templateService) {
		this.templateService = templateService;
	}

	@Override
	public synchronized void testPrinter(String[] printerIds) {
		printerTester.test(printerIds);
	}

	/**
	 * 创建DocumentEntry.
	 *
	 * @param printer 打印机.
	 * @param changeType 变更类型.
	 * @param printData 打印数据Vo.
	 * @param content 内容.
	 * @return DocumentEntry
	 */
	private static DocumentEntry buildDocumentEntry(Printer printer, ChangeType changeType, PrintVO printData,
			String content) {
		// Passes no total pay and a null drawer type, not NONE, so only documents built with
		// buildPayDocumentEntry carry drawer timing.
		return buildPayDocumentEntry(printer, changeType, printData, content, null, null);
	}

	/**
	 * 创建DocumentEntry.
	 *
	 * @param printer 打印机.
	 * @param changeType 变更类型.
	 * @param printData 打印数据Vo.
	 * @param content 内容.
	 * @param totalPay 当前的总单信息
	 * @param openCashDrawerType 钱箱打开的时机
	 * @return DocumentEntry
	 */
	private static DocumentEntry buildPayDocumentEntry(Printer printer, ChangeType changeType,
													   PrintVO printData, String content,
													   TotalPay totalPay, OpenCashDrawerType openCashDrawerType) {
		// Each document gets HIGHT priority, index 0, version 0, both flags FALSE and the current
		// commit time. The bill type is the change type's enum name, and the area and seat names
		// are copied from the VO.
		final DocumentInfo documentInfo = new DocumentInfo();
		documentInfo.setBillType(changeType.name());
		documentInfo.setCommitTime(System.currentTimeMillis());
		documentInfo.setIdx(0);
		documentInfo.setLastVer(0);
		documentInfo.setIsContinue(DocumentInfo.FALSE);
		documentInfo.setIsValid(DocumentInfo.FALSE);
		documentInfo.setPrintId(printer.getId());
		documentInfo.setAreaName(printData.getArea()); // 区域名称
		documentInfo.setSeatName(printData.getSeat()); // 房台名称
		documentInfo.setPrintName(printer.getName());

		// 准备任务
		final DocumentEntry documentEntry = new DocumentEntry();
		documentEntry.setPriority(Priority.HIGHT);
		documentEntry.setDocumentInfo(documentInfo);
		documentEntry.setContent(content);
		documentEntry.setOutputDevice(printer);
		documentEntry.setChangeType(changeType);// 打印类型
		documentEntry.setOpenCashDrawerType(openCashDrawerType);//钱箱打开的时机
		documentEntry.setTotalPay(totalPay);//总单信息
		return documentEntry;
	}

	public ThreadFactory getThreadFactory() {
		return threadFactory;
	}

	@Autowired(required=true)
	public void setThreadFactory(ThreadFactory threadFactory) {
		this.threadFactory = threadFactory;
	}

	@Autowired(required=true)
	public void setCustomCardService(ICustomCardService customCardService) {
		this.customCardService = customCardService;
	}

	@Override
	public byte[] printGuestQueueBill(String queueId, String operatorId,
                                      boolean isCached) {
		return null;
	}

	@Override
	@Transactional(readOnly=false)
	public byte[] printResult(String totalPayId, int printType, String operatorId, boolean isCached) {
		// Only acts in cached mode, where the actual printing is reported back here. Type 1 adds
		// one to printnum1 and logs a customer print, type 2 adds one to printnum2 and logs a
		// finance print, and any other type or a missing total pay does nothing. It always returns
		// null.
		if(isCached) {
			TotalPay totalPay = baseService.get(TotalPay.class, totalPayId);
			if (totalPay != null) {
				if (printType == 1) {
					int printNum1 = totalPay.getPrintnum1() == null ? 0 : totalPay.getPrintnum1();
					printNum1++;
					totalPay.setPrintnum1(printNum1);
					baseService.update(totalPay);
					//纪录打印客户账单日志
					logDAO.saveLog(OpInfo.ACTION_ACCOUNT_PRINT_CUSTOMER, totalPayId, null, null,
							"MULTI_001071", null, operatorId);
				} else if (printType == 2) {
					// A null count counts as 0, so the first report stores 1. This printnum2 is
					// the count the finance path checks against the operator's limit.
					int printNum2 = totalPay.getPrintnum2() == null ? 0 : totalPay.getPrintnum2();
					printNum2++;
					totalPay.setPrintnum2(printNum2);
					baseService.update(totalPay);
					logDAO.saveLog(OpInfo.ACTION_ACCOUNT_PRINT_FILANCE, totalPayId, null, null,
							"MULTI_001079", null, operatorId);
				}
			}
		}
		return null;
	}

	@Override
	public byte[] printMobileOrder(String orderId, int size, int orderType, String operatorId) {
		// Follows printOrder up to template rendering, but needs no printer. PrintBuilderSimple
		// turns the rendered text into bytes at the given size, so the result has no device
		// header.
		final long start = System.currentTimeMillis();
		log.debug("PrintOrder {}:{}", orderId, start);

		printUtil.assertNotNull(orderId, "MULTI_001084");
		printUtil.assertNotNull(operatorId, "MULTI_001063");
		printUtil.assertNotNull(Platform.getDataRoot(), "MULTI_001053");

		final User operator = this.baseService.get(User.class, operatorId);
		final Order order = this.baseService.get(Order.class, orderId);

		printUtil.assertNotNull(operator, "MULTI_001066" + operatorId);
		printUtil.assertNotNull(order, "MULTI_001085" + orderId);

		// 获取订单的详情
		ServiceBillVO serviceBillVO = accountService.getOrderBillByOrderId(orderId);
		printUtil.assertNotNull(serviceBillVO, "MULTI_001086" + orderId);

		final Seat seat = this.baseService.get(Seat.class, order.getSeatId());

		// 准备打印数据
		IOrderDetailPrintDataProvider dataProvider= new OrderDetailProvider();
		dataProvider.setMapService(mapService);

		if (seat != null) {
			final Area area = this.baseService.get(Area.class, seat.getAreaId());
			dataProvider.setArea(area);
		}

		final IOrderAdapter orderAdapter = adapterFactory.getAdapter(this.baseService, IOrderAdapter.class);

		dataProvider.setOrder(order);
		dataProvider.setOrders(orderAdapter.adaptOrder(order));
		dataProvider.setSeat(seat);
		dataProvider.setServiceBill(serviceBillVO);
		dataProvider.setShop(systemService.getCurrentShop());


		OrderDetailVO vo;

		try {
			vo = dataProvider.getPrintData();
		} catch (final Exception e) {
			throw new BizException("MULTI_001056", e);
		}

		log.debug("PrintOrder{}:{}  prepate data: {}ms", new Object[] { orderId,start, System.currentTimeMillis() - start });
		final long timeTemplate = System.currentTimeMillis();
		//应用模板
		VelocityTransform trans = new VelocityTransform();
		Map<String, Object> map = BeanIntrospector.toMap(vo);
		VelocityContext context = new VelocityContext(map);
		trans.setObject(context);
		final String applyTemplate = templateService.applyTemplate(operator.getEntityId(), vo, ChangeType.ORDER_DITAIL, Short.valueOf((short)1));
		log.debug("PrintOrder{}:{}  apply template: {}ms", new Object[] { orderId,start, System.currentTimeMillis() - timeTemplate });

		PrintBuilderSimple builder = new PrintBuilderSimple(applyTemplate);
		try {

			byte[] bytes = builder.build(size);
			log.debug("PrintOrder{}:{} Use time: {}ms", new Object[] { orderId,start, System.currentTimeMillis() - start });
			return bytes;
		} catch (UnsupportedEncodingException e1) {
			// Each of the three checked exceptions goes to handlePrintError, which throws, so a
			// build failure never reaches the final return.
			handlePrintError(e1, "MULTI_001087");
		} catch (DocumentException e1) {
			handlePrintError(e1, "MULTI_001087");
		} catch (IOException e1) {
			handlePrintError(e1, "MULTI_001087");
		}
		log.debug("PrintOrder{}:{} Use time: {}ms", new Object[] { orderId,start, System.currentTimeMillis() - start });
		return null;
	}

	@Override
	public byte[] printMobileAccount(String totalPayId, int size, int orderType, String operatorId) {
		// Mirrors the customer bill path without a printer, drawer or document. The total pay's
		// operator must also exist, and the customer-print log row is saved once the bytes are
		// built.
		final long start = System.currentTimeMillis();
		log.debug("Print Account With CashDrawer {}:{}", totalPayId, start);

		printUtil.assertNotNull(totalPayId, "MULTI_000994");
		printUtil.assertNotNull(operatorId, "MULTI_001063");
		printUtil.assertNotNull(Platform.getDataRoot(), "MULTI_001053");

		log.debug("Print Account With CashDrawer{}:{} prepare data start ......", totalPayId, start);

		//获取打印总单信息
		TotalPay totalPay = this.baseService.get(TotalPay.class, totalPayId);
		printUtil.assertNotNull(totalPay, "MULTI_001064" + totalPayId);

		User totalPayOperator = this.baseService.get(User.class, totalPay.getOperator());
		User operator = this.baseService.get(User.class, operatorId);
		// Never null, so the orders assert that follows always passes.
		final Order[] orders = queryOrdersByTotalPayId(this.baseService, totalPayId);
		printUtil.assertNotNull(totalPayOperator,"MULTI_001065" + totalPay.getOperator());
		printUtil.assertNotNull(operator, "MULTI_001066" + operatorId);
		printUtil.assertNotNull(orders, "MULTI_001067" + totalPayId);

		// 获取订单的服务费信息，用于打印
		ServiceBillVO serviceBill = getServiceBill(totalPayId);
		printUtil.assertNotNull(serviceBill, "MULTI_001068" + totalPayId);

		// 准备打印数据
		IOrderAdapter orderAdapter = adapterFactory.getAdapter(this.baseService, IOrderAdapter.class);

		ICustomerBillPrintDataProvider dataProvider= new CustomerBillProvider();
		dataProvider.setMapService(mapService);
		dataProvider.setOrders(orderAdapter.adaptOrders(orders));
		dataProvider.setServiceBill(serviceBill);
		dataProvider.setShop(systemService.getCurrentShop());
		dataProvider.setHasRatio(totalPay.getRatio() != null && totalPay.getRatio() < 100.0);
		dataProvider.setShopDetail(systemService.getShopDetail());
		dataProvider.setOperator(operator);
		dataProvider.setTotalPay(totalPay);

		CustomerBillVO vo;

		try {
			vo = dataProvider.getPrintData();
		} catch (final Exception e) {
			throw new BizException("MULTI_001056", e);
		}

		log.debug("Print Account With CashDrawer{}:{} prepare data: {}ms",
				new Object[] { totalPayId, start, System.currentTimeMillis() - start });

		// 准备打印文档
		final long t = System.currentTimeMillis();
		log.debug("Print Account With CashDrawer{}:{} prepare document {}ms", new Object[] { totalPayId, start, t});

		String applyTemplate = templateService.applyTemplate(operator.getEntityId(), vo, ChangeType.CUSTOMER_BILL,Short.valueOf((short)1));
		PrintBuilderSimple builder = new PrintBuilderSimple(applyTemplate);

		try {
			byte[] bytes = builder.build(size);
			log.debug("Print Account With CashDrawer{}:{} applyTemplate: {}ms", new Object[] { totalPayId, start, System.currentTimeMillis() - t});

			// Logged as soon as the bytes exist; whether the device actually printed them is
			// reported separately through printMobileAccountSuccess.
			logDAO.saveLog(OpInfo.ACTION_ACCOUNT_PRINT_CUSTOMER, totalPayId, null, null,
					"MULTI_001071", null, operatorId);
			return bytes;
		} catch (UnsupportedEncodingException e1) {
			handlePrintError(e1, "MULTI_001070");
		} catch (DocumentException e1) {
			handlePrintError(e1, "MULTI_001070");
		} catch (IOException e1) {
			handlePrintError(e1, "MULTI_001070");
		}

		return null;
	}

	@Override
	public byte[] printMobileTest(int size, int orderType) {
		// Renders a fixed test text through the template loaded by afterPropertiesSet and the
		// default ESC/POS provider, then returns the builder's output bytes.
		PrinterTestObject testObject = new PrinterTestObject("测试打印机是否正常运作");
		PrinterTestPrintDataProvider provider = new PrinterTestPrintDataProvider(testObject);
		String template = printerTestTemplate;
		PrintBuilder printBuilder = new PrintBuilder(template);
		provider.fill(printBuilder);
		printBuilder.setCommonProvider(new DefaultESCPOSProvider());
		try {
			printBuilder.build(size);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// Each build failure is rethrown as a BizException with its own message and the
			// original as cause.
			throw new BizException("不支持的字符集错误!",e );
		} catch (DocumentException e) {
			e.printStackTrace();
			throw new BizException("您的打印模板有错误，需要进行调整!", e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BizException("IO出错!", e);
		}
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			// An IOException while copying the bytes is ignored, so the caller gets whatever was
			// written before it.
			stream.write(printBuilder.getOutputBytes());
		} catch (IOException e) {
		}
		return stream.toByteArray();
	}

	@Override
	@Transactional(readOnly = false)
	public void printMobileAccountSuccess(String totalPayId, String operatorId, boolean isOrder) {
		// A blank total pay id does nothing. With isOrder set, the seat status is updated only
		// when exactly one valid order belongs to the total pay and its seat exists. Example: two
		// orders skip the status change, but printnum1 is still increased.
		if(StringUtils.isNotBlank(totalPayId)) {
			if (isOrder) {
				QueryBuilder builder = new QueryBuilder();
				builder.eq("ISVALID", Base.TRUE);
				builder.eq("TOTALPAYID", totalPayId);
				List<Order> orders = this.baseService.query(Order.class, builder);
				if(orders!= null && orders.size()==1){
					Order order = orders.get(0);
					Seat seat = this.baseService.get(Seat.class, order.getSeatId());
					if(seat!=null){
						this.orderInternalService.setOrderStatus(seat.getId(), Integer.valueOf(1));
					}
				}
			}
			TotalPay totalPay = this.baseService.get(TotalPay.class, totalPayId);
			if (totalPay != null) {
				int printNum1 = totalPay.getPrintnum1() == null ? 0 : totalPay.getPrintnum1();
				// A null count counts as 0, so the first successful mobile print stores 1.
				totalPay.setPrintnum1(printNum1 + 1);
				this.baseService.update(totalPay);
			}
		}

	}

	@Override
	public void afterPropertiesSet() {
		// Runs once the container has injected the properties and loads the test template from the
		// classpath. On an IOException the error is logged and a fixed markup line is used
		// instead. The stream is closed quietly in every case, including when the resource is
		// missing and the stream is null.
		InputStream stream = PrintServiceImpl.class
				.getResourceAsStream("/template/printer_test.txt");
		try {
			printerTestTemplate = new TemplateConvert(stream).toString();
		} catch (final IOException e) {
			log.error("afterPropertiesSet() - 加载打印测试模板出错！", e);
			printerTestTemplate = "<c:ac:w2h2>加载打印测试模板出错-暂无该模板</c>";
		} finally {
			IOUtils.closeQuietly(stream);
		}
	}

}
