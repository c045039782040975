/*
 * Orders Base entities by reading their bean properties into maps and comparing a chain of keys,
 * moving to the next key only on a tie. At each step a null object or null property sorts before a
 * non-null one. index and idx are compared as numbers by parsing their string form to Long,
 * orderId is compared as a String and opTime as a Long, and the id breaks the final tie.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.util.BeanIntrospector;

import java.util.Comparator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 对象比较器
 * 
 * @param <T>
 *            比较的对象
 */
public abstract class BaseComparator<T extends Base> implements Comparator {
	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	public BaseComparator() {
		super();
	}

	/*
	 * 优先比较index 其次比较idx 再次比较orderId 再次比较opTime 最后比较主键值
	 */
	public int compareBases(final T o1, final T o2) {
		logger.debug("compare(T o1={}, T o2={}) - start", o1, o2);

		int nRet = 0;

		if (o1 == null && o2 == null) {
			logger.debug("compare(T, T) - end");
			return 0;
		} else if (o1 == null) {
			logger.debug("compare(T, T) - end");
			return -1;
		} else if (o2 == null) {
			logger.debug("compare(T, T) - end");
			return 1;
		}

		Map<String, Object> map1 = BeanIntrospector.toPropertyMap(o1);
		Map<String, Object> map2 = BeanIntrospector.toPropertyMap(o2);
		
		Object val1 = map1.get("index");
		Object val2 = map2.get("index");

		if (val1 == null && val2 == null) {
			nRet = 0;
		} else if (val1 == null) {
			nRet = -1;
		} else if (val2 == null) {
			nRet = 1;
		} else {
			// Both values must print as whole numbers. For example, index "3" against 10 parses to
			// 3 and 10 and yields -1, while non-numeric text throws NumberFormatException.
			nRet = new Long(String.valueOf(val1))
					.compareTo(new Long(String.valueOf(val2)));
		}

		if (nRet == 0) {
			val1 = map1.get("idx");
			val2 = map2.get("idx");

			if (val1 == null && val2 == null) {
				nRet = 0;
			} else if (val1 == null) {
				nRet = -1;
			} else if (val2 == null) {
				nRet = 1;
			} else {
				nRet = new Long(String.valueOf(val1))
						.compareTo(new Long(String.valueOf(val2)));
			}

		}

		if (nRet == 0) {
			// When present, orderId must be a String and opTime below must be a Long; any other
			// type throws ClassCastException.
			String str1 = (String)map1.get("orderId");
			String str2 = (String)map2.get("orderId");

			if (str1 == null && str2 == null) {
				nRet = 0;
			} else if (str1 == null) {
				nRet = -1;
			} else if (str2 == null) {
				nRet = 1;
			} else {
				nRet = str1.compareTo(str2);
			}
			
		}
		
		if (nRet == 0) {
			Long opTime1 = (Long)map1.get("opTime");
			Long opTime2 = (Long)map2.get("opTime");

			if (opTime1 == null && opTime2 == null) {
				nRet = 0;
			} else if (opTime1 == null) {
				nRet = -1;
			} else if (opTime2 == null) {
				nRet = 1;
			} else {
				nRet = opTime1.compareTo(opTime2);
			}
			
			if (nRet == 0) {
				// Reached only when index, idx, orderId and opTime all tie, so the id decides the
				// order.
				nRet = o1.getId().compareTo(o2.getId());
			}
		}

		logger.debug("compare(T, T) - end");
		return nRet;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		return compareBases((T) obj1, (T) obj2);
	}

}
