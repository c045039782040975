/*
 * String helpers for blank checks, literal splitting, GBK encoding and print width, uppercase
 * pinyin initials and hex conversion. getBytes, showLength and getSpell all use the same GBK
 * charset, so the counted print width always matches the length of the encoded bytes.
 */
package com.elnolin.eatery.utils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具类
 */
public class StringUtil {

	/**
	 * 打印机使用的字符集
	 */
	private static final Charset PRINT_CHARSET = Charset.forName("GBK");

	/**
	 * GB2312一级汉字按拼音排序，各声母首字的区位码（16位）
	 */
	private static final int[] SPELL_CODES = { 0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
			0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
			0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA };

	/**
	 * 与SPELL_CODES对应的声母（没有I、U、V）
	 */
	private static final char[] SPELL_LETTERS = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
			'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z' };

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/**
	 * null、空串或只有空白时为true
	 */
	public static boolean isEmpty(String value) {
		// trim drops characters up to U+0020, so "  " and "\t" both count as empty.
		return value == null || value.trim().length() == 0;
	}

	/**
	 * 空串转为null
	 */
	public static String emptyToNull(String value) {
		return isEmpty(value) ? null : value;
	}

	/**
	 * null转为空串
	 */
	public static String nullToEmpty(String value) {
		return value == null ? "" : value;
	}

	/**
	 * 两个字符串是否相等，两者都为null时相等
	 */
	public static boolean isEquals(String value1, String value2) {
		if (value1 == null) {
			return value2 == null;
		}
		return value1.equals(value2);
	}

	/**
	 * 按分隔符拆分，分隔符按原文匹配，空的片段保留
	 */
	public static String[] split(String value, String separator) {
		List<String> parts = new ArrayList<String>();
		int start = 0;
		int index;
		// Matching is literal, not a regex, and resumes after each separator; ",a,,b," split on
		// "," gives "", "a", "", "b", "".
		while ((index = value.indexOf(separator, start)) >= 0) {
			parts.add(value.substring(start, index));
			start = index + separator.length();
		}
		// The piece after the last separator is always added, so input without the separator
		// returns a one-element array holding the input.
		parts.add(value.substring(start));
		return parts.toArray(new String[parts.size()]);
	}

	/**
	 * 打印字符集(GBK)下的字节
	 */
	public static byte[] getBytes(String value) {
		return value.getBytes(PRINT_CHARSET);
	}

	/**
	 * 打印时所占的列数，与getBytes的长度相同（汉字占两列）
	 */
	public static int showLength(String value) {
		// Width counts GBK bytes, so "ab" is 2 columns and each character encoded in two bytes
		// adds 2.
		return getBytes(value).length;
	}

	/**
	 * 取汉字的拼音首字母（大写），字母转为大写，其它字符原样保留
	 */
	public static String getSpell(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// ASCII characters are uppercased directly and never looked up, so "ab-1" becomes
			// "AB-1".
			if (c < 128) {
				sb.append(Character.toUpperCase(c));
				continue;
			}
			byte[] bytes = String.valueOf(c).getBytes(PRINT_CHARSET);
			char letter = 0;
			if (bytes.length == 2) {
				// The two GBK bytes are joined high byte first into one unsigned 16-bit code;
				// masking with 0xFF stops negative bytes from spreading sign bits.
				int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
				// Only codes from the first table entry up to, but not including, the last are
				// looked up; anything else keeps letter 0, and the original character is appended.
				if (code >= SPELL_CODES[0] && code < SPELL_CODES[SPELL_CODES.length - 1]) {
					// Scanning down from the end picks the last start code not above the code,
					// i.e. the letter whose range contains it.
					for (int j = SPELL_LETTERS.length - 1; j >= 0; j--) {
						if (code >= SPELL_CODES[j]) {
							letter = SPELL_LETTERS[j];
							break;
						}
					}
				}
			}
			sb.append(letter == 0 ? c : letter);
		}
		return sb.toString();
	}

	/**
	 * 字节转为十六进制字符串（大写）
	 */
	public static String byte2hex(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// Same nibble split as MD5.toHex but with uppercase digits, so byte 0x0F becomes "0F".
			chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
			chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
		}
		return new String(chars);
	}

	/**
	 * 十六进制字符串转为字节，大小写均可
	 */
	public static byte[] hex2byte(String hex) {
		// Each pair of characters becomes one byte; with an odd length the final character is
		// ignored, and a non-hex pair throws NumberFormatException.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return bytes;
	}
}
