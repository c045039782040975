/*
 * Copies non-null, non-empty getter values from newObj into the matching setters of oldObj,
 * skipping getLastVer and getIsValid, and returns the mutated oldObj. Getter names come from
 * oldObj's public methods and are looked up on newObj.
 */
package com.elnolin.eatery.utils;

import com.elnolin.eatery.exception.BizException;

import java.lang.reflect.Method;

public class BeanCopyUtil {
	public static Object copy(Object newObj, Object oldObj) {
		
		try {
			Method[] methodlist = oldObj.getClass().getMethods();
			for (Method mth : methodlist) {
				String methodName = mth.getName();
				String methodType = methodName.substring(0, 3);
				if (methodType.equals("get") && !methodName.equals("getClass")) {
					Object newValue = newObj.getClass().getMethod(methodName)
							.invoke(newObj);
					String setMethodName = methodName.substring(3,
							methodName.length());
					if (newValue != null && !newValue.equals("")
							&& !methodName.equals("getLastVer")
							&& !methodName.equals("getIsValid")) {
						// The setter must take exactly the getter's return type. A missing setter,
						// a missing getter on newObj, or any invoke failure ends in BizException,
						// and fields already copied stay changed.
						Method setMethod = oldObj.getClass().getMethod(
								"set" + setMethodName, mth.getReturnType());
						setMethod.invoke(oldObj, newValue);
					}
				}
			}
			return oldObj;
		} catch (Exception e) {
			throw new BizException("MULTI_000508");
		}
	}
}
