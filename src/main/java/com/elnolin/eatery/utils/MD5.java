/*
 * Computes MD5 digests of strings or streams and renders the 16-byte result as 32 lowercase hex
 * characters. Both encode methods take a new digest from getDigest and finish through toHex.
 */
package com.elnolin.eatery.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，结果为32位小写十六进制字符串
 */
public class MD5 {

	private static final Charset CHARSET = Charset.forName("UTF-8");

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * 字符串(UTF-8)的MD5
	 */
	public static String encode(String value) {
		return toHex(getDigest().digest(value.getBytes(CHARSET)));
	}

	/**
	 * 流内容的MD5，读到流末尾，流不关闭
	 */
	public static String encode(InputStream input) throws IOException {
		// Bytes are fed in 8192-byte chunks until read returns -1, so memory use stays fixed
		// whatever the stream length; the caller keeps the stream and must close it.
		MessageDigest digest = getDigest();
		byte[] buffer = new byte[8192];
		int len;
		while ((len = input.read(buffer)) != -1) {
			digest.update(buffer, 0, len);
		}
		return toHex(digest.digest());
	}

	/**
	 * A new MessageDigest per call keeps concurrent callers from sharing digest state; a missing
	 * MD5 provider surfaces as an unchecked IllegalStateException.
	 */
	private static MessageDigest getDigest() {
		try {
			return MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String toHex(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// The mask is needed because >> extends the sign: byte 0xAB is -85, -85 >> 4 is -6,
			// and -6 & 0x0F is 10, giving 'a', then 11 gives 'b'.
			chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
			chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
		}
		return new String(chars);
	}
}
