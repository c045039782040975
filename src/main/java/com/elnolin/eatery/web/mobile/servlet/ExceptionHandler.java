/*
 * Turns any throwable into a Chinese error text for the mobile client. Business exceptions pass on
 * their own message, several common runtime and IO types map to fixed texts, and anything else
 * gets a generic unknown-cause text.
 */
package com.elnolin.eatery.web.mobile.servlet;

import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 手机端请求出错时，把异常转换为返回给手机的错误信息(与{@link CashRegisterServlet}一致)
 */
public final class ExceptionHandler {

	private ExceptionHandler() {
	}

	public static String getErrorMessage(Throwable e) {
		String msg = "发生错误,原因未知!";
		// Only the two business exception types expose getMessage to the client. If one of them
		// has a null message, null is returned.
		if (e instanceof BizException || e instanceof BizValidateException) {
			msg = e.getMessage();
		} else if (e instanceof NullPointerException) {
			msg = "程序出错，空指针错误！请与开发商联系！";
		} else if (e instanceof JsonParseException) {
			msg = "程序出错，Json字符串解析出错！请与开发商联系！";
		} else if (e instanceof UnsupportedEncodingException) {
			// UnsupportedEncodingException is a subclass of IOException, so it must be tested
			// before the IOException branch or that branch would take it.
			msg = "程序出错，不支持的字符集错误！请与开发商联系！";
		} else if (e instanceof IOException) {
			msg = "程序出错，IO错误！请与开发商联系！";
		} else if (e instanceof IllegalArgumentException) {
			// NumberFormatException is a subclass of IllegalArgumentException. For example,
			// Integer.parseInt on a non-numeric charNum lands here.
			msg = "程序出错，错误的请求参数！请与开发商联系！";
		} else if (e instanceof ArithmeticException) {
			msg = "程序出错，数值计算出错！请与开发商联系！";
		}
		return msg;
	}
}
