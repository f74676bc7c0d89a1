/*
 * Tests StringUtil's text helpers. They cover alignment into a fixed width by filling or cutting,
 * padding with a char or a repeated string, writing numbers zero-filled into byte-buffer fields,
 * and copying into arrays. They also cover number text without exponents, checks for blank, empty,
 * number and truth values, and stripping, escaping, filtering and pattern removal.
 */
package com.dravaza.safe.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravaza.safe.util.exception.UtilException;
import com.dravaza.safe.util.exception.UtilRuntimeException;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;

public class StringUtilTest {

	/**
	 * The buffer is prefilled with '_' so the result shows exactly which bytes fillNumber wrote
	 * and which it left alone.
	 */
	private static String fill(int size, int from, int to, double value, int decimalLen, boolean showDot) {
		byte[] buf = new byte[size];
		java.util.Arrays.fill(buf, (byte) '_');
		StringUtil.fillNumber(buf, from, to, value, decimalLen, showDot);
		return new String(buf, StandardCharsets.US_ASCII);
	}

	@Test
	public void alignPadsAndCutsOnEachSide() throws UtilException {
		assertEquals("ab..", StringUtil.align("ab", StringUtil.ALIGN_LEFT, 4, '.'));
		assertEquals("..ab", StringUtil.align("ab", StringUtil.ALIGN_RIGHT, 4, '.'));
		// odd difference: the extra fill goes right, and the extra cut comes off the right
		assertEquals("  abc   ", StringUtil.align("abc", StringUtil.ALIGN_CENTER, 8, ' '));
		// "abcdefghi" is 9 long, so 5 must go: 2 come off the left and 3 off the right, leaving
		// "cdef".
		assertEquals("cdef", StringUtil.align("abcdefghi", StringUtil.ALIGN_CENTER, 4, ' '));
		assertEquals("abcd", StringUtil.align("abcdefghi", StringUtil.ALIGN_LEFT, 4, ' '));
		assertEquals("fghi", StringUtil.align("abcdefghi", StringUtil.ALIGN_RIGHT, 4, ' '));
		// With the last argument false, a source longer than the width is returned uncut.
		assertEquals("abcdefghi", StringUtil.align("abcdefghi", StringUtil.ALIGN_LEFT, 4, ' ', false));
		for (String src : new String[] { "ab", "abcdefghi" }) {
			try {
				// Alignment 3 must be refused both for a source that needs filling and one that
				// needs cutting.
				StringUtil.align(src, 3, 4, ' ');
				fail("bad start accepted for " + src);
			} catch (UtilException expected) {
			}
		}
	}

	@Test
	public void padsWithCharsAndStrings() {
		assertEquals("00042", StringUtil.leftPad("42", 5, '0'));
		assertEquals("42000", StringUtil.rightPad("42", 5, '0'));
		assertEquals("   ", StringUtil.leftPad(null, 3));
		assertEquals("bat  ", StringUtil.rightPad("bat", 5));
		// The pad "xy" repeats toward the text: the left side takes "yxy" and the right side takes
		// "xyx".
		assertEquals("yxybat", StringUtil.leftPad("bat", 6, "xy"));
		assertEquals("batxyx", StringUtil.rightPad("bat", 6, "xy"));
		// A width shorter than the text cuts it, keeping the right end for leftPad and the left
		// end for rightPad.
		assertEquals("t", StringUtil.leftPad("bat", 1, "~"));
		assertEquals("b", StringUtil.rightPad("bat", 1, "~"));
		assertEquals("***", StringUtil.charToString('*', 3));
		assertArrayEquals(new char[] { '-', '-' }, StringUtil.charToArray('-', 2));
	}

	@Test
	public void fillNumberWritesZeroFilledFields() {
		// 12.5 with 3 decimals becomes the digits 12500, zero-filled to 8 bytes. With showDot, the
		// dot takes one of the 8 positions: "0012.500".
		assertEquals("00012500", fill(8, 0, 8, 12.5, 3, false));
		assertEquals("0012.500", fill(8, 0, 8, 12.5, 3, true));
		// The minus takes the first byte of the field 0 to 6, and bytes 6 and 7 stay '_'.
		assertEquals("-00325__", fill(8, 0, 6, -3.25, 2, false));
		// A 3-byte field receives only the integer digits 123.
		assertEquals("_123_", fill(5, 1, 4, 123.45, 2, false));
		// from and to swapped select the same field.
		assertEquals("_123_", fill(5, 4, 1, 123.45, 2, false));
		byte[] buf = new byte[6];
		StringUtil.fillNumber(buf, 0, 6, 42);
		assertEquals("000042", new String(buf, StandardCharsets.US_ASCII));
		// 2.5 with 1 decimal gives "0025" in bytes 0 to 3, and "42" from the previous fill stays
		// in bytes 4 and 5.
		StringUtil.fillNumber(buf, 0, 4, 2.5f, 1);
		assertEquals("002542", new String(buf, StandardCharsets.US_ASCII));
	}

	@Test
	public void fillNumberRejectsFieldsOutOfBoundsOrTooNarrow() {
		// 0 to 9 runs past the 8-byte buffer, and 1 to 3 gives only 2 bytes for 1234.5. Both are
		// expected to raise UtilRuntimeException.
		for (int[] field : new int[][] { { 0, 9 }, { 1, 3 } }) {
			try {
				fill(8, field[0], field[1], 1234.5, 1, false);
				fail("accepted field " + field[0] + "-" + field[1]);
			} catch (UtilRuntimeException expected) {
			}
		}
	}

	@Test
	public void copiesStringsAndArrays() {
		byte[] buf = "..........".getBytes(StandardCharsets.US_ASCII);
		// "abcdef" is cut to 3 bytes, which land at offsets 1 to 3.
		StringUtil.fillString(buf, 1, 3, "abcdef");
		// 5 bytes are asked for at offset 8 of a 10-byte buffer, but only the 2 source chars are
		// copied, and the count copied is returned.
		assertEquals(2, StringUtil.stringCopy("xy", 0, buf, 8, 5, true));
		assertEquals(".abc....xy", new String(buf, StandardCharsets.US_ASCII));
		// With the last flag false, 4 bytes at offset 8 of the 10-byte buffer are expected to
		// return 0; the char version below returns -1 when 4 chars meet a 3-char target.
		assertEquals(0, StringUtil.arrayCopy(new byte[4], 0, buf, 8, 4, false));
		// With the flag true, only the 3 source bytes are copied although 5 are asked for.
		assertEquals(3, StringUtil.arrayCopy(new byte[] { 1, 2, 3 }, 0, buf, 0, 5, true));
		assertEquals(1, buf[0]);
		char[] dest = new char[3];
		assertEquals(-1, StringUtil.arrayCopy("abcd".toCharArray(), 0, dest, 0, 4, false));
		// Copying from index 2 puts "cd" at offsets 1 and 2 of dest, and returns 2.
		assertEquals(2, StringUtil.arrayCopy("abcd".toCharArray(), 2, dest, 1, 5, true));
		assertArrayEquals(new char[] { 0, 'c', 'd' }, dest);
	}

	@Test
	public void writesNumbersWithoutENotation() {
		// 1.2345E10 is written out in full digits with a ".0" tail.
		assertEquals("12345000000.0", StringUtil.toNormalString(1.2345E10));
		assertEquals("-0.000015", StringUtil.toNormalString(-1.5E-5));
		assertEquals("12.5", StringUtil.toNormalString(12.5));
		assertEquals("12345678", StringUtil.toNormalString(12345678L));
		assertEquals("-12345678901234567", StringUtil.toNormalString(-12345678901234567L));
		// The minus counts toward the width: -42 in 6 is "-00042". A number wider than the width,
		// as with 12345 in 3, is kept whole.
		assertEquals("-00042", StringUtil.fillNumber(-42L, 6));
		assertEquals("000042", StringUtil.fillNumber(42L, 6));
		assertEquals("12345", StringUtil.fillNumber(12345L, 3));
	}

	@Test
	public void checksText() {
		assertTrue(StringUtil.isBlank(" \t") && StringUtil.isBlank(null));
		assertFalse(StringUtil.isBlank(" a"));
		assertTrue(StringUtil.isNotBlank(" a"));
		assertFalse(StringUtil.isNotBlank("  ") || StringUtil.isNotBlank(null));
		assertTrue(StringUtil.isEmpty("") && StringUtil.isEmpty(null));
		assertFalse(StringUtil.isEmpty(" "));
		assertTrue(StringUtil.isNotEmpty(" "));
		assertFalse(StringUtil.isNotEmpty(""));
		assertTrue(StringUtil.isDouble("-12.5") && StringUtil.isDouble("12"));
		// A trailing dot and exponent form both fail isDouble.
		assertFalse(StringUtil.isDouble("1.") || StringUtil.isDouble("1E5"));
		assertTrue(StringUtil.isInteger("-12"));
		assertFalse(StringUtil.isInteger("12.0") || StringUtil.isInteger(""));
		// Case does not matter for these true words; " true" below fails, so no trimming is done.
		for (String yes : new String[] { "TRUE", "t", "1", "Yes", "y" }) {
			assertTrue(yes, StringUtil.isTrue(yes));
		}
		for (String no : new String[] { null, "0", " true", "no" }) {
			assertFalse(no, StringUtil.isTrue(no));
		}
	}

	@Test
	public void stripsAndCleansText() {
		assertEquals("ab c", StringUtil.strip(" ab c\t"));
		// The second argument is a set of chars: any x, y or z is stripped from the start, in any
		// order.
		assertEquals("abc  ", StringUtil.stripStart("yxabc  ", "xyz"));
		assertEquals("  abc", StringUtil.stripEnd("  abcyx", "xyz"));
		// An empty strip set removes nothing.
		assertEquals("abc", StringUtil.stripEnd("abc", ""));
		assertArrayEquals(new String[] { "abc", null }, StringUtil.stripAll(new String[] { " abc ", null }));
		assertEquals("", StringUtil.stripToEmpty(null));
		assertNull(StringUtil.stripToNull("   "));
		// A backslash is put before each single quote, double quote and backslash.
		assertEquals("it\\'s \\\"a\\\\b\\\"", StringUtil.escape("it's \"a\\b\""));
		// filterString keeps only the chars found in the second argument, in source order.
		assertEquals("121", StringUtil.filterString("a1b2c1", "12"));
		assertEquals("abc", StringUtil.remove("a-b-c", "-"));
		assertEquals("abc", StringUtil.remove("abc-", "-"));
		assertEquals("abc", StringUtil.remove("abc", "-"));
		// removeForPattern maps each regex match to its start index, yyy at 0 and yy at 7, and
		// returns null when nothing matches.
		Map<Integer, String> found = StringUtil.removeForPattern("yyy/MM/yy", "y+");
		assertEquals("{0=yyy, 7=yy}", found.toString());
		assertNull(StringUtil.removeForPattern("MM/dd", "y+"));
		assertEquals(System.getProperty("line.separator"), StringUtil.LINE_SEPARATOR);
	}
}
