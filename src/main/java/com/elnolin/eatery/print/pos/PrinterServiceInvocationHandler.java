/*
 * Serves as the handler behind a dynamic proxy. Each call's method name is looked up in the
 * CommandProvider. A matching POSCommand is expanded into bytes taken from the name-to-integer map
 * of Ascii.getValues(). A name with no command is forwarded to a same-named public method of the
 * output stream. The stream is flushed after a command is written or a call is forwarded.
 */
package com.elnolin.eatery.print.pos;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrinterServiceInvocationHandler implements InvocationHandler {


	private Logger logger = LoggerFactory.getLogger(PrinterServiceInvocationHandler.class);

	private final CommandProvider commandProvider;

	protected final OutputStream outputStream;

	public PrinterServiceInvocationHandler(OutputStream outputStream,
			CommandProvider commandProvider) {
		this.commandProvider = commandProvider;
		this.outputStream = outputStream instanceof BufferedOutputStream ? outputStream
				: new BufferedOutputStream(outputStream);
	}

	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		if (outputStream == null) {
			return null;
		}
		boolean needFlush = false;
		String methodName = method.getName();
		Map<String, Integer> properties = Ascii.getValues();
		POSCommand command = commandProvider.getCommand(methodName);

		if (command == null) {
			// 没有对应命令时，尝试在输出流对象上调用同名方法。
			try {
				Object object = invokeMethod(outputStream, method, args);
				needFlush = true;
				outputStream.flush();
				return object;
			} catch (NoSuchMethodException e) {
			}
		} else {
			invokeCommand(args, properties, command);
			needFlush = true;
		}
		if (needFlush) {
			outputStream.flush();
		}
		return null;
	}

	/**
	 * The argument is a script of steps separated by ';;', and blank steps are skipped. Each
	 * remaining step is reduced to a map key and written as one int. For example 'write(CHR(X))'
	 * becomes 'CHR(X)' and then 'X'. Its value is written only if 'X' is a key; otherwise the step
	 * is logged and dropped.
	 */
	protected void invokeCommand(Object[] args, Map<String, Integer> properties,
			POSCommand command) throws IOException {
		String value = command.getArgument();
		String[] commands = value.split(";;");
		int index = 0;
		for (String string : commands) {
			String script = string;
			if (script == null || script.trim().length() == 0) {
				continue;
			}
			if (string.trim().equalsIgnoreCase("write(%[B)")) {
				byte[] buffer = new byte[((byte[]) args[0]).length];
				System.arraycopy(args[0], 0, buffer, 0,
						((byte[]) args[0]).length);
				outputStream.write(buffer);

			}
			// Each 'write(%s)' step takes the next call argument in order, so an argument 3 gives
			// 'write(3)' and then the key '3'.
			if (string.trim().equals("write(%s)")) {
				script = String.format(string.trim(), args[index++].toString());
			}
			script = getSubString(script, "write");
			script = getSubString(script, "CHR");
			if (properties.containsKey(script)) {
				Integer v = properties.get(script);
				outputStream.write(v);
			} else
				logger.debug("Command {} : {} Parms {} ignored !",
						new Object[] { command.getCommand(),
								command.getDescription(), script });
		}
	}

	/**
	 * Drops the prefix, the character after it and the last character: 'write(AB)' with prefix
	 * 'write' gives substring(6, 8) = 'AB'. Text without the prefix is only trimmed.
	 */
	private String getSubString(String string, String prefix) {
		if (string.trim().startsWith(prefix)) {
			return string.trim().substring(prefix.length() + 1,
					string.trim().trim().length() - 1);
		}
		return string.trim();
	}

	/**
	 * Finds the public method with the same name and parameter types on the target's runtime
	 * class, so a proxied write(byte[]) maps onto the stream's own write.
	 */
	protected Object invokeMethod(Object object, Method method, Object[] args)
			throws NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
		try {
			method = object.getClass().getMethod(method.getName(),
					method.getParameterTypes());
		} catch (SecurityException e) {
			logger.error(e.getMessage(), e.getCause());
		}
		return method != null ? method.invoke(object, args) : null;
	}

}
