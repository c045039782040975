/*
 * Triple-DES CBC encryption with PKCS5 padding through one shared instance holding an encrypting
 * and a decrypting Cipher built from the same key and IV. The static methods delegate to that
 * instance. The String forms encode text as UTF-8 and pass ciphertext through StringUtil.byte2hex
 * and hex2byte. initKey swaps the instance, so later calls use the new key. Every failure is
 * logged and rethrown as BizException with a code.
 */
package com.elnolin.eatery.utils;

import com.elnolin.eatery.exception.BizException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DESedeUtils {
	
	private final static Logger logger = LoggerFactory.getLogger(DESedeUtils.class);

	private final static String CHARSET = "UTF-8";
	private final static String METHOD = "DESede";
	private final static String CIPHER = "DESede/CBC/PKCS5Padding";
	private final static String DEFAULT_KEY = "YOUR_DESEDE_KEY";
	// 向量必须为8字节
	private final static String DEFAULT_PASSWORD_IV = "YOUR_IV_";

	/**
	 * Built during class initialization; if the default key or IV is rejected, the BizException
	 * surfaces as ExceptionInInitializerError and the class cannot be used.
	 */
	private static DESedeUtils _instance = new DESedeUtils(DEFAULT_KEY, DEFAULT_PASSWORD_IV);
	private Cipher encryptCipher = null;
	private Cipher decryptCipher = null;

	private DESedeUtils(String key, String ivkey) {
		try {
			// The key material is the UTF-8 bytes of MD5.encode(key). DESedeKeySpec uses the first
			// 24 bytes and throws InvalidKeyException when fewer are present.
			byte[] keyBytes = MD5.encode(key).getBytes(CHARSET);
			
			SecureRandom sr = new SecureRandom();
			DESedeKeySpec dks = new DESedeKeySpec(keyBytes);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(METHOD);
			SecretKey securekey = keyFactory.generateSecret(dks);
			// Uses the platform default charset, unlike the key. The IV is the same for every
			// call, so equal plaintexts always give equal ciphertexts.
			IvParameterSpec iv = new IvParameterSpec(ivkey.getBytes());
			
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.ENCRYPT_MODE, securekey, iv, sr);
			this.encryptCipher = cipher;
			
			// A second Cipher is needed because one Cipher object is initialized for a single
			// mode.
			cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.DECRYPT_MODE, securekey, iv, sr);
			this.decryptCipher = cipher;
		} catch (UnsupportedEncodingException e) {
			logger.error("unsupported coding error", e);
			throw new BizException("MULTI_000509", e);
		} catch (InvalidKeyException e) {
			logger.error("wrong key", e);
			throw new BizException("MULTI_000514", e);
		} catch (NoSuchAlgorithmException e) {
			logger.error("unsupported algorithm", e);
			throw new BizException("MULTI_000510", e);
		} catch (NoSuchPaddingException e) {
			logger.error("unsupported specific filling mechanism error", e);
			throw new BizException("MULTI_000511", e);
		} catch (InvalidKeySpecException e) {
			logger.error("wrong key vector", e);
			throw new BizException("MULTI_000515", e);
		} catch (InvalidAlgorithmParameterException e) {
			logger.error("wrong algorithm parameters", e);
			throw new BizException("MULTI_000517", e);
		}
	}

	/**
	 * The new instance is built before assignment, so an invalid key throws and leaves the current
	 * instance in use.
	 */
	public static void initKey(String key, String ivkey) {
		_instance = new DESedeUtils(key, ivkey);
	}

	public static byte[] encrypt(byte[] src) {
		return _instance.encryptPrivate(src);
	}

	public static byte[] decrypt(byte[] src) {
		return _instance.decryptPrivate(src);
	}

	public static String encrypt(String src) {
		try {
			return StringUtil.byte2hex(_instance.encryptPrivate(src.getBytes(CHARSET)));
		} catch (UnsupportedEncodingException e) {
			logger.error("unsupported character set code, charse ", e);
			throw new BizException("MULTI_000512", e);
		}
	}

	/**
	 * Expects hex produced by encrypt(String); a wrong key or altered text usually fails in
	 * doFinal and becomes BizException.
	 */
	public static String decrypt(String src) {
		try {
			return new String(_instance.decryptPrivate(StringUtil.hex2byte(src)), CHARSET);
		} catch (UnsupportedEncodingException e) {
			logger.error("unsupported character set code, charse ", e);
			throw new BizException("MULTI_000512", e);
		}
	}

	private byte[] encryptPrivate(byte[] src) {
		try {
			// Cipher is not thread-safe, so calls serialize on it. doFinal resets the cipher to
			// its initialized state, which lets the same object serve the next call.
			synchronized (this.encryptCipher) { return this.encryptCipher.doFinal(src); }
		} catch (IllegalBlockSizeException e) {
			logger.error("encryption error", e);
			throw new BizException("MULTI_000522", e);
		} catch (BadPaddingException e) {
			logger.error("encryption error", e);
			throw new BizException("MULTI_000522", e);
		}
	}

	private byte[] decryptPrivate(byte[] src) {
		try {
			synchronized (this.decryptCipher) { return this.decryptCipher.doFinal(src); }
		} catch (IllegalBlockSizeException e) {
			logger.error("decryption error", e);
			throw new BizException("MULTI_000524", e);
		} catch (BadPaddingException e) {
			logger.error("decryption error", e);
			throw new BizException("MULTI_000524", e);
		}
	}

}
