package com.dravaza.safe.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 提供資料編碼處理介面
 * 
 */
public class EncodeUtil {
	private static final transient String mark = "10BCC85DDC54DDF27A18E78A2AA7EB50A27C9789E7CDBE9FD4DD9C9DC56D7247A585625B8AE77885";
	/** MD5 演算法 */
	public final static String ALGO_MD5 = "MD5";
	/** SHA-1 演算法 */
	public final static String ALGO_SHA_1 = "SHA-1";
	/** 預設的編碼演算法 */
	private static String defaultAlgo = ALGO_MD5;

	/** 用來編碼的字元 */
	private static final char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * 禁止預設建構式
	 */
	private EncodeUtil() {
		// empty here
	}

	/**
	 * 將一個密碼字串進行編碼後的結果再次編碼並返回
	 * 
	 * @param password
	 *            密碼字串
	 * @return 編碼後的結果
	 */
	public static String encode(String password) {
		try {
			return encodeImpl(encodeImpl(password, defaultAlgo), defaultAlgo);
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}

	/**
	 * 使用指定的編碼演算法將一個密碼字串進行編碼後的結果再次編碼並返回 ALGO_MD5/ALGO_SHA_1
	 * 
	 * @param password
	 *            密碼字串
	 * @param algo
	 *            編碼演算法
	 * @return 編碼後的結果
	 * @throws NoSuchAlgorithmException
	 *             若是演算法不支援時拋出
	 */
	public static String encode(String password, String algo) throws NoSuchAlgorithmException {
		return encodeImpl(encodeImpl(password, algo), algo);
	}

	/**
	 * 將資料進行編碼後回傳
	 * 
	 * @param password
	 *            要編碼的字串
	 * @param algo
	 *            編碼演算法
	 * @return 編碼後的16進位字串
	 * @throws NoSuchAlgorithmException
	 *             若是演算法不支援時拋出
	 */
	private static String encodeImpl(String password, String algo) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance(algo);
		md.update(password.getBytes());
		byte[] digest = md.digest();
		char[] buf = new char[digest.length * 2];

		int x = 0;
		for (int i = 0; i < digest.length; i++) {
			buf[x++] = HEX_CHARS[(digest[i] >>> 4) & 0xf];
			buf[x++] = HEX_CHARS[digest[i] & 0xf];
		}
		return new String(buf);
	}
}
