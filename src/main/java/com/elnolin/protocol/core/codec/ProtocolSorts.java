/*
 * Two-way registry between one-byte sort IDs and protocol message classes, filled once in the
 * static initializer from each class's public static SORT_ID. The encoder looks up an ID by class.
 * The decoder looks up a class by ID and builds an empty message for read to fill; IDs shown here
 * include Login 1, InitLogin 2, LoginResult 3 and Heartbeat 11.
 */
package com.elnolin.protocol.core.codec;

import com.elnolin.protocol.cluster.domin.sort.LoginNotify;
import com.elnolin.protocol.cluster.domin.sort.ServerStatus;
import com.elnolin.protocol.cluster.domin.sort.ServiceNotify;
import com.elnolin.protocol.core.domain.IProtocolSort;
import com.elnolin.protocol.domain.sort.Heartbeat;
import com.elnolin.protocol.domain.sort.InitLogin;
import com.elnolin.protocol.domain.sort.Login;
import com.elnolin.protocol.domain.sort.LoginResult;
import com.elnolin.protocol.domain.sort.Operator;
import com.elnolin.protocol.domain.sort.OperatorReply;

import java.util.HashMap;
import java.util.Map;

/**
 * 报文种类表:SORT_ID 与报文类的对应。ID 取自各报文类的公开静态字段 SORT_ID。
 */
public final class ProtocolSorts {

	private static final Map<Integer, Class<? extends IProtocolSort>> CLASS_BY_ID = new HashMap<Integer, Class<? extends IProtocolSort>>();

	/**
	 * Both maps are written only during class initialization and are only read afterwards.
	 */
	private static final Map<Class<?>, Integer> ID_BY_CLASS = new HashMap<Class<?>, Integer>();

	static {
		regist(Login.class);
		regist(InitLogin.class);
		regist(LoginResult.class);
		regist(Operator.class);
		regist(OperatorReply.class);
		regist(Heartbeat.class);
		regist(LoginNotify.class);
		regist(ServerStatus.class);
		regist(ServiceNotify.class);
	}

	private ProtocolSorts() {
	}

	private static void regist(Class<? extends IProtocolSort> clazz) {
		Integer id;
		try {
			// SORT_ID must be public and static. A missing field, or a value that is not an
			// Integer, ends in the IllegalStateException below, and ProtocolSorts then fails to
			// load.
			id = (Integer) clazz.getField("SORT_ID").get(null);
		} catch (Exception e) {
			throw new IllegalStateException("no SORT_ID: " + clazz.getName(), e);
		}
		// 帧以换行结束,ID 只占一个字节
		if (id < 0 || id > 255 || id == ProtocolSortDecoder.LF) {
			throw new IllegalStateException("bad SORT_ID " + id + ": " + clazz.getName());
		}
		// Checked before either map is written, so a clash never leaves a half-made entry.
		if (CLASS_BY_ID.containsKey(id)) {
			throw new IllegalStateException("duplicate SORT_ID " + id + ": " + clazz.getName());
		}
		CLASS_BY_ID.put(id, clazz);
		ID_BY_CLASS.put(clazz, id);
	}

	/**
	 * 报文类的 ID,未登记的返回 null
	 */
	public static Integer getSortId(Class<?> clazz) {
		return ID_BY_CLASS.get(clazz);
	}

	/**
	 * 按 ID 新建一个空报文,未登记的返回 null
	 */
	public static IProtocolSort newSort(int sortId) {
		Class<? extends IProtocolSort> clazz = CLASS_BY_ID.get(sortId);
		if (clazz == null) {
			return null;
		}
		try {
			// Needs a no-argument constructor. Each call returns a new object, so decoding a
			// Heartbeat does not yield the shared instance.
			return clazz.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("cannot create " + clazz.getName(), e);
		}
	}
}
