/*
 * Servlet that returns printer-ready bytes for a request path, and answers GET and POST alike.
 * doPost first fills the Platform context from its own state or from request parameters: user,
 * entity, shop customer kind, language and shop kind. It then loads the Printer named by printerId
 * and dispatches on the URI suffix. Queued documents are rendered here through the document queue
 * and file printer beans, while reports and bills go to the "printServiceImpl" bean. Beans come
 * from the Spring web context through the config saved by init, so init must run before any
 * request, and doPost clears the Platform context after each request.
 */
package com.elnolin.eatery.web.servlet;

import com.elnolin.bo.Base;
import com.elnolin.card.vo.CardDetail;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.print.IDocumentInfoQueueFactory;
import com.elnolin.eatery.print.IFilePrinter;
import com.elnolin.eatery.print.impl.DocumentDetailEntry;
import com.elnolin.eatery.print.impl.DocumentEntry;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.security.bo.Entity;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IPrintService;
import com.elnolin.eatery.server.ITypeService;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.query.QueryBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class PrintServlet extends HttpServlet implements IPrintService {

	private static final long serialVersionUID = 2699836456611449246L;
	/**
	 * Shop customer kind, cached in a static field shared by every instance and read or written
	 * only under the PrintServlet class lock; it stays null when no valid shop is found, so the
	 * query runs again on the next request.
	 */
	private static Short shopCustomerKind = null;
	/**
	 * First valid Entity id, set only when the cached shop kind is the cloud kind and such an
	 * entity exists.
	 */
	private static String uuidEntityId = null;
	/**
	 * Saved in init; getApplicationContext reads the servlet context from it on every bean lookup.
	 */
	private ServletConfig servletConfig;
	/**
	 * Fetched once in init; decides whether the shop kind is fixed to cloud or read from the
	 * database.
	 */
	private ITypeService typeService;

	@Override
	protected void doGet(final HttpServletRequest req, final HttpServletResponse resp)
			throws ServletException, IOException {
		// GET is served exactly as POST, so parameters may also arrive in the query string.
		doPost(req, resp);
	}

	@Override
	protected void doPost(final HttpServletRequest req, final HttpServletResponse resp)
			throws ServletException, IOException {
		// Clears any buffered output and headers before setting the binary content type; the body
		// stays empty when no branch produces bytes.
		resp.reset();
		resp.setContentType("application/octet-stream");
		byte[] result = null;
		String requestPath = req.getRequestURI();
		String printerId = req.getParameter("printerId");
		try {
		// The user comes from Platform first; only when it is empty is the userId parameter used,
		// and its User record, if found, also sets the entity id.
		String user = Platform.getCurrentUser();
		if (StringUtil.isEmpty(user)) {
			user = req.getParameter("userId");
			Platform.setCurrentUser(user);
			User userObject = getBaseService().get(User.class, user);
			if (userObject != null) {
				Platform.setEntityId(userObject.getEntityId());
			}
		}

		// The entityId parameter is used only when neither Platform nor the user lookup supplied
		// an entity id.
		String entityId = Platform.getEntityId();
		if (StringUtil.isEmpty(entityId)) {
			entityId = req.getParameter("entityId");
			Platform.setEntityId(entityId);
		}

		// In server mode every request counts as a cloud customer, and the request's entity id
		// also serves as the uuid entity id.
		if (typeService.isServer()) {
			Platform.setShopCustomerKind(Shop.CLOUD_CUSTOMER);
			Platform.setUuidEntityId(entityId);
		} else {
			// Shop kind and entity id are looked up once and cached for later requests
			synchronized (PrintServlet.class) {
			// Only the first valid Shop returned by the query decides the kind, and the Entity
			// query runs only for the cloud kind.
			if (shopCustomerKind == null) {
				IBaseService baseService = getBaseService();
				QueryBuilder builder = new QueryBuilder();
				builder.eq("ISVALID", Base.TRUE);
				List<Shop> shops = baseService.query(Shop.class, builder);
				if (shops != null & !shops.isEmpty()) {
					shopCustomerKind = shops.get(0).getCustomerKind();
					if (Shop.CLOUD_CUSTOMER.equals(shopCustomerKind)) {
						builder = new QueryBuilder();
						builder.eq("ISVALID", Base.TRUE);
						List<Entity> entities = baseService.query(Entity.class, builder);
						if (entities != null & !entities.isEmpty()) {
							uuidEntityId = entities.get(0).getId();
						}
					}
				}
			}
			// Cached values are copied into Platform on every request, even when this request did
			// not run the queries.
			Platform.setShopCustomerKind(shopCustomerKind);
			Platform.setUuidEntityId(uuidEntityId);
			}
		}
		// Runs after the entity id is settled, since both lookups are keyed on it.
		Platform.setCurrentLanguage(Platform.getEntityLanguage(Platform.getEntityId()));
		Platform.setCurrentShopKind(Platform.getEntityKind(Platform.getEntityId()));

		// A missing or non-numeric shiftStatus is swallowed and leaves null, and -1 is also mapped
		// to null, so "-1" and an absent value behave the same.
		Short shiftStatus = null;
		try {
			shiftStatus = Short.valueOf(req.getParameter("shiftStatus"));
			if (shiftStatus == -1) {
				shiftStatus = null;
			}
		} catch (Exception e) {
		}
		// dateType stays 1 when the parameter is absent or cannot be parsed.
		int dateType = 1;
		try {
			dateType = Integer.parseInt(req.getParameter("dateType"));
		} catch (Exception e) {
		}
		// Loaded before dispatch; a null printer, such as one for an unknown or missing printerId,
		// gives an empty body for every path except /debug.
		Printer printer = getBaseService().get(Printer.class, printerId);
		// Each suffix includes its leading slash, so "/history_customer_bill" does not match the
		// "/customer_bill" test, nor does "/history_finance_bill" match "/finance_bill".
		if (requestPath.endsWith("/debug")) {
			result = printDebugData();
		} else if (printer != null) {
			if (requestPath.endsWith("/item")) {
				result = printDocumentDetailById(printer, req.getParameter("id"));
			} else if (requestPath.endsWith("/document")) {
				result = printDocumentById(printer, req.getParameter("id"));
			} else if (requestPath.endsWith("/bill_detail_list")) {
				String kindpayId = req.getParameter("kindPayId");
				String areaId = req.getParameter("areaId");
				String fromTimeStr = req.getParameter("fromTimeStr");
				// The userId parameter fills the typeId slot and the Platform user is passed as
				// the operator; /bill_list does the same.
				result = printBillDetail(printerId, kindpayId, areaId, req.getParameter("userId"), dateType,
						shiftStatus, fromTimeStr, req.getParameter("endTimeStr"), user, false);
			} else if (requestPath.endsWith("/bill_list")) {
				String kindpayId = req.getParameter("kindPayId");
				String areaId = req.getParameter("areaId");
				String fromTimeStr = req.getParameter("fromTimeStr");
				result = printBillStat(printerId, kindpayId, areaId, req.getParameter("userId"), dateType,
						shiftStatus, fromTimeStr, req.getParameter("endTimeStr"), user, false);
			} else if (requestPath.endsWith("/finance_bill")) {
				result = printFinance(printerId, req.getParameter("totalPayId"), user, false);
			} else if (requestPath.endsWith("/customer_bill")) {
				result = printAccount(printerId, req.getParameter("totalPayId"), user, false);
			} else if (requestPath.endsWith("/history_customer_bill")) {
				result = printHistoryAccount(printerId, req.getParameter("code"), user, false);
			} else if (requestPath.endsWith("/history_finance_bill")) {
				result = printHistoryFinance(printerId, req.getParameter("code"), user, false);
			} else if (requestPath.endsWith("/order_detail")) {
				result = printOrder(printerId, req.getParameter("orderId"), user, false);
			} else if (requestPath.endsWith("/shift_detail")) {
				// Here the userId parameter fills the shiftId slot, as it does for /shift_bill.
				result = printShiftDetail(printerId, req.getParameter("areaId"), req.getParameter("userId"), user, false);
			} else if (requestPath.endsWith("/shift_bill")) {
				result = printShiftStat(printerId, req.getParameter("areaId"), req.getParameter("userId"), user, false);
			}
		}

		// Content length is set and bytes written only when a branch produced a result.
		if (result != null) {
			resp.setContentLength(result.length);
			resp.getOutputStream().write(result);
		}

		resp.flushBuffer();
		} finally {
			// Runs even when a lookup or print call throws, so Platform values set for this
			// request do not carry over to later ones.
			Platform.clear();
		}
	}

	/**
	 * Renders the first queued entry whose DocumentInfo id equals documentId, and returns null
	 * when no entry matches.
	 */
	private byte[] printDocumentById(Printer printer, String documentId) throws IOException {
		// The "debug" system property switches to the bundled sample output
		if (Boolean.getBoolean("/debug".substring(1))) {
			return printDebugData();
		}
		IDocumentInfoQueueFactory factory = getApplicationContext().getBean("documentQueueFactory",
				IDocumentInfoQueueFactory.class);
		// toArray yields a separate array, so the loop walks a fixed snapshot of the queue.
		DocumentEntry[] entries = factory.getQueue("DOCUMENTINFO.QUEUE").toArray(new DocumentEntry[0]);
		for (DocumentEntry entry : entries) {
			if (entry.getDocumentInfo().getId().equals(documentId)) {
				return printDocumentEntry(printer, entry);
			}
		}
		return null;
	}

	/**
	 * The output is the printer's port, a "|" separator, then the file printer's bytes; for
	 * example, port 3 gives "3|" followed by the document.
	 */
	private byte[] printDocumentEntry(Printer printer, DocumentEntry entry) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// getBytes encodes the header with the platform default charset.
		baos.write((printer.getPort() + "|").getBytes());
		IFilePrinter filePrinter = getApplicationContext().getBean("filePrinter", IFilePrinter.class);
		// Points the queued entry itself at this printer before printing, so the change stays on
		// the entry held in the queue.
		entry.setOutputDevice(printer);
		filePrinter.print(entry, baos);
		return baos.toByteArray();
	}

	/**
	 * Finds the queued document that owns the detail with this id and prints that whole document,
	 * not only the one item; returns null when no detail matches.
	 */
	private byte[] printDocumentDetailById(Printer printer, String itemId) throws IOException {
		if (Boolean.getBoolean("/debug".substring(1))) {
			return printDebugData();
		}
		IDocumentInfoQueueFactory factory = getApplicationContext().getBean("documentQueueFactory",
				IDocumentInfoQueueFactory.class);
		DocumentEntry[] entries = factory.getQueue("DOCUMENTINFO.QUEUE").toArray(new DocumentEntry[0]);
		for (DocumentEntry entry : entries) {
			for (DocumentDetailEntry item : entry.getDocumentDetails()) {
				if (item.getDocumentDetail().getId().equals(itemId)) {
					return printDocumentEntry(printer, entry);
				}
			}
		}
		return null;
	}

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		servletConfig = config;
		ServletContext servletContext = config.getServletContext();
		BeanFactory factory = WebApplicationContextUtils.getWebApplicationContext(servletContext);
		typeService = (ITypeService) factory.getBean("typeService");
	}

	private IPrintService getPrintService() {
		return getApplicationContext().getBean("printServiceImpl", IPrintService.class);
	}

	private IBaseService getBaseService() {
		return getApplicationContext().getBean("baseServiceImpl", IBaseService.class);
	}

	/**
	 * Resolved again on each call rather than cached, so every bean getter goes through it.
	 */
	private ApplicationContext getApplicationContext() {
		ServletContext context = servletConfig.getServletContext();
		return WebApplicationContextUtils.getWebApplicationContext(context);
	}

	/**
	 * Reads the classpath resource "debug_print.dat", found next to this class, into memory in 1
	 * KB chunks, and closes the stream even when reading fails.
	 */
	private byte[] printDebugData() throws IOException {
		InputStream is = this.getClass().getResourceAsStream("debug_print.dat");
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buff = new byte[1024];
			int len = 0;
			// The loop ends when read returns -1 at the end of the stream.
			while ((len = is.read(buff)) > 0) {
				baos.write(buff, 0, len);
			}
			return baos.toByteArray();
		} finally {
			is.close();
		}
	}

	@Override
	public byte[] printResult(String printerId, int printType, String billContent, boolean isMainPrinter) {
		return null;
	}

	@Override
	public void testPrinter(String[] testData) {
		
	}

	@Override
	public List<String> getTestResult() {
		return null;
	}

	@Override
	public Printer[] getPrinterList() {
		return null;
	}

	/**
	 * Unlike the other bill methods, which pass the service's bytes through unchanged, this one
	 * trims the service output.
	 */
	@Override
	public byte[] printAccount(String printerId, String totalId, String operatorId, boolean isMainPrinter) {
		byte[] result = getPrintService().printAccount(printerId, totalId, operatorId, isMainPrinter);
		// Drops the first two bytes of the service's output
		if (result.length > 2) {
			// Only results longer than two bytes are trimmed: a 10-byte result becomes its last 8
			// bytes, while a 1- or 2-byte result is returned whole.
			byte[] temp = result;
			result = new byte[temp.length - 2];
			System.arraycopy(temp, 2, result, 0, result.length);
		}
		return result;
	}

	@Override
	public byte[] printFinance(String printerId, String totalId, String operatorId, boolean isMainPrinter) {
		return getPrintService().printFinance(printerId, totalId, operatorId, isMainPrinter);
	}

	@Override
	public byte[] printBillStat(String printerId, String kindpayId, String areaId, String typeId, int dateType,
			Short shiftStatus, String fromTimeStr, String endTimeStr, String operatorId, boolean isMainPrinter) {
		return getPrintService().printBillStat(printerId, kindpayId, areaId, typeId, dateType, shiftStatus,
				fromTimeStr, endTimeStr, operatorId, isMainPrinter);
	}

	@Override
	public byte[] printBillDetail(String printerId, String kindpayId, String areaId, String typeId, int dateType,
			Short shiftStatus, String fromTimeStr, String endTimeStr, String operatorId, boolean isMainPrinter) {
		return getPrintService().printBillDetail(printerId, kindpayId, areaId, typeId, dateType, shiftStatus,
				fromTimeStr, endTimeStr, operatorId, isMainPrinter);
	}

	@Override
	public byte[] printShiftStat(String printerId, String areaId, String shiftId, String operatorId, boolean isMainPrinter) {
		return getPrintService().printShiftStat(printerId, areaId, shiftId, operatorId, isMainPrinter);
	}

	@Override
	public byte[] printShiftDetail(String printerId, String areaId, String shiftId, String operatorId, boolean isMainPrinter) {
		return getPrintService().printShiftDetail(printerId, areaId, shiftId, operatorId, isMainPrinter);
	}

	@Override
	public byte[] printOrder(String printerId, String orderId, String operatorId, boolean isMainPrinter) {
		return getPrintService().printOrder(printerId, orderId, operatorId, isMainPrinter);
	}

	@Override
	public byte[] printHistoryAccount(String printerId, String code, String operatorId, boolean isMainPrinter) {
		return getPrintService().printHistoryAccount(printerId, code, operatorId, isMainPrinter);
	}

	@Override
	public byte[] printHistoryFinance(String printerId, String code, String operatorId, boolean isMainPrinter) {
		return getPrintService().printHistoryFinance(printerId, code, operatorId, isMainPrinter);
	}

	@Override
	public byte[] printConsumeBill(String printerId, Pay pay, CardDetail cardDetail, String operatorId, boolean isMainPrinter) {
		return getPrintService().printConsumeBill(printerId, pay, cardDetail, operatorId, isMainPrinter);
	}

	@Override
	public byte[] printGuestQueueBill(String printerId, String operatorId, boolean isMainPrinter) {
		return getPrintService().printGuestQueueBill(printerId, operatorId, isMainPrinter);
	}

	@Override
	public byte[] printMobileOrder(String userId, int seatCount, int type, String deviceId) {
		return null;
	}

	@Override
	public byte[] printMobileAccount(String typeId, int customerCount, int seatCount, String deviceId) {
		return null;
	}

	@Override
	public byte[] printMobileTest(int seatCount, int auto) {
		return null;
	}

	@Override
	public void printMobileAccountSuccess(String typeId, String deviceId, boolean isMainPrinter) {
		
	}

}
