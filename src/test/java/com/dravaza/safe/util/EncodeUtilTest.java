/*
 * Checks that EncodeUtil.encode digests the text, writes that digest as lower-case hex and digests
 * the hex string again with the same algorithm. MD5 is the default, and an unknown algorithm name
 * raises NoSuchAlgorithmException.
 */
package com.dravaza.safe.util;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.junit.Test;

public class EncodeUtilTest {

	private static String hexDigest(String text, String algo) throws NoSuchAlgorithmException {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance(algo).digest(text.getBytes(StandardCharsets.US_ASCII))) {
			// %02x gives two lower-case hex digits for every byte, negative ones included.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	@Test
	public void encodesThePasswordsDigestAgain() throws NoSuchAlgorithmException {
		assertEquals(hexDigest(hexDigest("secret", "MD5"), "MD5"), EncodeUtil.encode("secret"));
		assertEquals(hexDigest(hexDigest("secret", "SHA-1"), "SHA-1"), EncodeUtil.encode("secret", EncodeUtil.ALGO_SHA_1));
		assertEquals(EncodeUtil.encode("secret"), EncodeUtil.encode("secret", EncodeUtil.ALGO_MD5));
	}

	@Test(expected = NoSuchAlgorithmException.class)
	public void refusesAnUnknownAlgorithm() throws NoSuchAlgorithmException {
		EncodeUtil.encode("secret", "NO-SUCH-ALGO");
	}
}
