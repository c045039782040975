/*
 * Servlet that returns print data to the mobile client. On its first request the servlet instance
 * loads the shop's customer kind and the entity id from the database; every request then puts them
 * into Platform settings. Each request then picks an action from the m parameter: order print,
 * bill print, test print, or a notice that a bill was printed. The print actions write raw bytes
 * from the print service. Any failure becomes a plain-text 500 response built from
 * ExceptionHandler's message.
 */
package com.elnolin.eatery.web.mobile.servlet;

import com.google.gson.Gson;
import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.security.bo.Entity;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IPrintService;
import com.elnolin.query.QueryBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class PrintServlet extends HttpServlet {

	private static final long serialVersionUID = -5575737174097395236L;

	private static final Logger logger = LoggerFactory.getLogger(SyncDataServlet.class);

	private Gson gson = new Gson();

	private IPrintService printService;

	/**
	 * base service
	 */
	private IBaseService baseService;

	/**
	 * Set during the first successful load, together with customerKind. It stays null if no valid
	 * Entity row is found.
	 */
	private String entityId = null;

	/**
	 * Volatile so that the unlocked first check in processPrintRequest sees a value published by
	 * another thread. A non-null value means loading is done.
	 */
	private volatile Short customerKind = null;

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
	 */
	@Override
	public void init(ServletConfig config) throws ServletException {
		// super.init must run first so the base servlet keeps the config.
		super.init(config);
		BeanFactory wac = WebApplicationContextUtils.getWebApplicationContext(config.getServletContext());
		// Services are fetched from the web application context by bean name, so renaming those
		// beans makes init fail.
		this.printService = (IPrintService) wac.getBean("printServiceImpl");
		this.baseService = (IBaseService) wac.getBean("baseServiceImpl");
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) {
		processPrintRequest(req, resp);
	};

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) {
		processPrintRequest(req, resp);
	};

	/**
	 * Loads the shop customer kind and entity id once, sets up the platform context
	 * and then dispatches on the "m" parameter.
	 * 
	 * @param req
	 * @param resp
	 */
	private void processPrintRequest(HttpServletRequest req, HttpServletResponse resp) {
		// Resets the entity id before the setup queries below run.
		Platform.setEntityId(null);
		// Double-checked locking. The outer check skips the lock once loading is done, and the
		// inner check stops two first requests from both loading.
		if (customerKind == null) {
			synchronized (this) {
				if (customerKind == null) {
					QueryBuilder queryBuilder = new QueryBuilder();
					queryBuilder.eq("ISVALID", Base.TRUE);
					List<Shop> shopList = baseService.query(Shop.class, queryBuilder);
					// With no valid shop, customerKind stays null, so the next request tries
					// loading again.
					if (shopList == null || shopList.isEmpty()) {
						writeErrorText("远程调用出错，服务器尚未初始化！", resp);
						return;
					}
					Short kind = shopList.get(0).getCustomerKind();

					new QueryBuilder().eq("ISVALID", Base.TRUE);
					List<Entity> entityList = baseService.query(Entity.class, queryBuilder);
					if (entityList != null && !entityList.isEmpty()) {
						entityId = entityList.get(0).getId();
					}
					// Assigned last, after entityId. A thread that reads a non-null customerKind
					// through the volatile field therefore also sees the entityId written before
					// it.
					customerKind = kind;
				}
			}
		}
		Platform.setEntityId(entityId);
		Platform.setShopCustomerKind(customerKind);
		Platform.setUuidEntityId(entityId);
		// Set on every request, after the entity id, from Platform's own lookups.
		Platform.setCurrentLanguage(Platform.getEntityLanguage(null));
		Platform.setCurrentShopKind(Platform.getEntityKind(null));

		String m = req.getParameter("m");
		try {
			String print_char_num, print_type, orderId, totalPayId, shopName, userId;
			// charNum and printerType arrive as plain text and are parsed with Integer.parseInt
			// only inside the print branches. A missing or non-numeric value throws
			// NumberFormatException, which is reported as a bad request parameter.
			print_char_num = req.getParameter("charNum");
			print_type = req.getParameter("printerType");
			// printerIp and userId arrive as JSON strings, so gson.fromJson strips the quotes: the
			// text "u1", with its quotes, becomes u1. Blank values are left as they are.
			shopName = req.getParameter("printerIp");
			if (StringUtils.isNotBlank(shopName)) {
				shopName = gson.fromJson(shopName, String.class);
			}
			userId = req.getParameter("userId");
			if (StringUtils.isNotBlank(userId)) {
				userId = gson.fromJson(userId, String.class);
			}
			// 根据不同请求，对应不同操作
			if ("1901".equals(m)) {
				orderId = req.getParameter("orderId");
				// Unlike the fields above, orderId has no blank check. A missing parameter gives
				// null, and Gson returns null for null input.
				orderId = (orderId = gson.fromJson(orderId, String.class));
				byte[] bytesDatas = printService.printMobileOrder(orderId, Integer.parseInt(print_char_num),
						Integer.parseInt(print_type), userId);
				// Sends the print service's bytes as application/octet-stream with status 200.
				writeBinary(bytesDatas, resp);
				return;
			} else if ("1902".equals(m)) {// 结账单打印
				totalPayId = req.getParameter("totalPayId");
				// Same JSON decoding as orderId, applied to the bill id.
				totalPayId = (totalPayId = gson.fromJson(totalPayId, String.class));
				byte[] bytesDatas = printService.printMobileAccount(totalPayId, Integer.parseInt(print_char_num),
						Integer.parseInt(print_type), userId);
				writeBinary(bytesDatas, resp);
				return;
			} else if ("1909".equals(m)) {// 这是测试数据
				// The test print needs only the character count and printer type, not an order or
				// a user.
				byte[] bytesDatas = printService.printMobileTest(Integer.parseInt(print_char_num),
						Integer.parseInt(print_type));
				writeBinary(bytesDatas, resp);
				return;
			} else if ("1910".equals(m)) {// 结账单通知打印成功
				totalPayId = req.getParameter("totalPayId");
				totalPayId = (totalPayId = gson.fromJson(totalPayId, String.class));
				String flag = req.getParameter("isRefreshSeatStatus");
				// isRefreshSeatStatus must be present. A null from fromJson unboxes into the
				// primitive and throws NullPointerException, which is reported as a null pointer
				// error.
				boolean is = gson.fromJson(flag, Boolean.class);
				printService.printMobileAccountSuccess(totalPayId, userId, is);
				// Gson encodes a String as a JSON string, so the body is TRUE wrapped in double
				// quotes.
				String responseData = gson.toJson("TRUE");
				resp.setContentType("text/plain");
				resp.setStatus(HttpServletResponse.SC_OK);
				OutputStream os = resp.getOutputStream();
				os.write(responseData.getBytes("UTF-8"));
				return;
			} else {
				// Any other or missing m value gets a 500 text reply saying the print type is not
				// supported.
				String errorMessage = "打印出错，原因:不支持的打印类型！可能的原因是：您的收银服务器不是最新的！";
				writeErrorText(errorMessage, resp);
				return;
			}
		} catch (Throwable t) {
			logger.error("同步数据出现错误", t);
			String errorMessage = ExceptionHandler.getErrorMessage(t);
			writeErrorText(String.format("同步服务端出错, 出错原因：%s", errorMessage), resp);
		}
	}

	/**
	 * Writes UTF-8 text with status 500. Any failure while writing is rethrown unchecked through
	 * sneakyThrow, because this method declares no exceptions.
	 */
	private static void writeErrorText(String message, HttpServletResponse resp) {
		try {
			resp.setContentType("text/plain");
			resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			OutputStream os = resp.getOutputStream();
			os.write(message.getBytes("UTF-8"));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Sends raw bytes with status 200. An IOException goes to the catch block in
	 * processPrintRequest.
	 */
	private static void writeBinary(byte[] b, HttpServletResponse resp) throws IOException {
		resp.setContentType("application/octet-stream");
		resp.setStatus(HttpServletResponse.SC_OK);
		OutputStream os = resp.getOutputStream();
		os.write(b);
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to the type variable is unchecked and erased, so the original throwable is
		// thrown unwrapped. The RuntimeException return type only lets callers write throw
		// sneakyThrow(t).
		throw (T) thrown;
	}
}
