/*
 * Handles mobile data-sync requests, sending both GET and POST to one handler that reads
 * JSON-encoded string parameters, checks the sync password and then compares the client's data
 * version with the server's. A non-blank differing version gets a full-resync file. Otherwise
 * method code "2002" gets an update file starting at the client's data count, or a no-update
 * result. Results go out as Gson-serialized SyncResult objects with status 200, while unsupported
 * methods and thrown errors get plain-text 500 replies. The service bean is looked up once in init
 * and shared by all requests.
 */
package com.elnolin.eatery.web.mobile.servlet;

import com.google.gson.Gson;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.mobile.server.IMobileService;
import com.elnolin.eatery.web.mobile.vo.SyncResult;

import java.io.File;
import java.io.OutputStream;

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

public class SyncDataServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(SyncDataServlet.class);

	private Gson gson = new Gson();

	private IMobileService mobileService;

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
	 */
	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		BeanFactory wac = WebApplicationContextUtils.getWebApplicationContext(config.getServletContext());

		// The request handlers use this field without a null check, so they depend on this lookup
		// having succeeded.
		this.mobileService = (IMobileService) wac.getBean("mobileServiceImpl");
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) {
		processSyncRequest(req, resp);
	};

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) {
		processSyncRequest(req, resp);
	};

	private void processSyncRequest(HttpServletRequest req, HttpServletResponse resp) {
		String m = req.getParameter("m");
		try {
			String v, password, key, dataCountString;
			int dataCount = 0;

			v = req.getParameter("v");
			// Parameters arrive JSON-encoded, so a raw value of "\"1.0\"" decodes to 1.0, and an
			// absent parameter stays null.
			v = (v = gson.fromJson(v, String.class));
			password = req.getParameter("password");
			password = (password = gson.fromJson(password, String.class));
			if (StringUtils.isBlank(password)) {
				writeJson(new SyncResult(SyncResult.TYPE_SYNC_PASSWORD_ERROR), resp);
				return;
			}
			// The password match ignores case.
			if (!password.equalsIgnoreCase(mobileService.getSyncPassword())) {
				writeJson(new SyncResult(SyncResult.TYPE_SYNC_PASSWORD_ERROR), resp);
				return;
			}
			key = req.getParameter("key");
			key = (key = gson.fromJson(key, String.class));

			// This check comes before the version comparison, so while the server has no data
			// version every client gets TYPE_SERVER_NOT_OK rather than a resync.
			if (mobileService.getSystemDataVersion() == null) {
				writeJson(new SyncResult(SyncResult.TYPE_SERVER_NOT_OK), resp);
				return;
			}

			dataCountString = req.getParameter("dataCount");
			// A blank client version skips the version check and leaves dataCount at 0, so a
			// "2002" request then asks for updates from zero.
			if (StringUtils.isNotBlank(v)) {
				if (!v.equals(mobileService.getSystemDataVersion())) {
					// Passing 0 asks for the data from the start, since the client's version no
					// longer matches.
					File f = mobileService.getUpdateData(0);
					if (f == null) {
						writeJson(new SyncResult(SyncResult.TYPE_SERVER_NOT_OK), resp);
						return;
					}
					File dataRoot = Platform.getDataRoot();
					// Drops the data-root prefix plus six more characters and turns backslashes
					// into slashes; for root "/d" and file "/d/sync/a.zip", 2+6 gives index 8 and
					// the result is "a.zip".
					String fp = f.getAbsolutePath().substring(dataRoot.getAbsolutePath().length() + 6)
							.replace('\\', '/');
					writeJson(new SyncResult(SyncResult.TYPE_NEED_RESYNC, mobileService.getSystemDataVersion(),
							mobileService.getDataCount(), fp), resp);
					return;
				}
				if (StringUtils.isNotBlank(dataCountString)) {
					// A non-numeric count throws NumberFormatException, which the outer catch
					// turns into a 500 text reply.
					dataCount = Integer.parseInt(dataCountString);
				}
			}

			// "2002" is the only supported method code, and m is read before the try so a missing
			// m falls to the else branch.
			if ("2002".equals(m)) {
				File f = mobileService.getUpdateData(dataCount);
				if (f == null) {
					writeJson(new SyncResult(SyncResult.TYPE_NOT_NEED_UPDATE), resp);
					return;
				}
				File dataRoot = Platform.getDataRoot();
				String fp = f.getAbsolutePath().substring(dataRoot.getAbsolutePath().length() + 6)
						.replace('\\', '/');
				writeJson(new SyncResult(SyncResult.TYPE_NEED_UPDATE, mobileService.getSystemDataVersion(),
						mobileService.getDataCount(), fp), resp);
				return;
			} else {
				String errorMessage = "同步数据出错，原因:不支持的同步操作！可能的原因是：您的收银服务器不是最新的！";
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
	 * The body is written as UTF-8 bytes under status 500, and any write failure is rethrown
	 * unchecked.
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
	 * The Gson instance is shared across requests, and like writeErrorText this writes UTF-8 bytes
	 * and rethrows failures unchecked.
	 */
	private void writeJson(Object o, HttpServletResponse resp) {
		try {
			String responseData = gson.toJson(o);
			resp.setContentType("text/plain");
			resp.setStatus(HttpServletResponse.SC_OK);
			OutputStream os = resp.getOutputStream();
			os.write(responseData.getBytes("UTF-8"));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged, and
		// the RuntimeException return type lets callers write "throw sneakyThrow(t)".
		throw (T) thrown;
	}
}
