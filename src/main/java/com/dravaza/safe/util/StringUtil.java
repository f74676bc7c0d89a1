package com.dravaza.safe.util;

import com.dravaza.safe.util.exception.UtilException;
import com.dravaza.safe.util.exception.UtilRuntimeException;

import java.security.AccessController;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sun.security.action.GetPropertyAction;

/**
 * 字符串處理工具
 */
public class StringUtil {
    
    private final static transient String mark = "10BCC85DDC54DDF27A18E78A2AA7EB50A27C9789E7CDBE9FD4DD9C9DC56D7247A585625B8AE77885"; 

	/**
	 * 係統換行
	 */
    public static final String LINE_SEPARATOR = AccessController.doPrivileged(
            new GetPropertyAction("line.separator"));

    /**
     * align compares these values with ==, so they cannot be combined as flags.
     */
    public static final int ALIGN_CENTER = 2;
    
    public static final int ALIGN_LEFT = 1;
    
    public static final int ALIGN_RIGHT = 4;
    
    /**
     * 字符串對齊
     * @param src 原字符串
     * @param start 對齊方式。可靠參數值為：{ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT}
     * @param length 對齊後的長度
     * @param fillChar 補位字符
     * @param fixedLength 原字符串超過長度時是否截斷
     */
    public static String align(String src, int start, int length, char fillChar, boolean fixedLength) throws UtilException {
    	int diffLength = 0;
    	// With fixedLength false a longer src skips this branch and falls through to be returned
    	// whole.
    	if (src.length() > length && fixedLength) {
    		diffLength = src.length() - length;
    		switch(start) {
    			case ALIGN_LEFT:
    				return src.substring(0, length);
    			case ALIGN_CENTER:
    				// When the text is cut, the odd extra character comes off the right. Example:
    				// "abcdefghi" to length 4 has diff 5, so substring(2, 6) is "cdef": 2 dropped
    				// on the left and 3 on the right.
    				return src.substring(diffLength/2, diffLength/2 + length);
    			case ALIGN_RIGHT:
    				return src.substring(diffLength);
    			default:
    				throw new UtilException();   			
    		}
    	} else if (src.length() < length) {
    		StringBuffer strBuf = new StringBuffer();
    		diffLength = length - src.length();
            if (start == ALIGN_LEFT) {
                strBuf.append(src).append(charToArray(fillChar, diffLength));
            } else if (start == ALIGN_CENTER) {
                // The padding matches the cut above, with any odd fill character going on the
                // right. Example: "abc" to length 8 has diff 5 and gives "  abc   ".
                char[] half = charToArray(fillChar, diffLength / 2);
                char[] halfAndOne = charToArray(fillChar, diffLength/ 2 + 1);
                if (diffLength % 2 == 0) {
                    strBuf.append(half).append(src).append(half);
                } else {
                    strBuf.append(half).append(src).append(halfAndOne);
                }
            } else if (start == ALIGN_RIGHT) {
                strBuf.append(charToArray(fillChar, diffLength)).append(src);
            } else {
                throw new UtilException();
            }            
    		return strBuf.toString();
    	} else {
    		// A src already of the requested length returns here without checking start, so an
    		// invalid start throws only when padding or cutting is needed.
    		return src;
    	}
    }
    
    public static String align(String src, int start, int length, char fillChar) throws UtilException {
    	return align(src, start, length, fillChar, true);
    }

    /**
     * Same as the implement of System.arraycopy(src, srcPos, des, desPos, length), 
     * but with an extra parameter(trim) to limit the 'length' to the left size.
     * @param src is the source byte array;
     * @param srcPos is the first byte position(zero based) of the source byte array;
     * @param dest is the destination byte array;
     * @param destPos is the first byte position(zero based) to be replaced in the destionation byte array;
     * @param length is the number of bytes to be copyied, if left length less than this length, 
     * the number of left-length will be used for the number of bytes copied;
     * @param trim to indicate if the allowed size exceeded should be trimed to the available size.
     * 
     * @return the number of actiual copy be done;
     */
    public static int arrayCopy(byte[] src, int srcPos, byte[] dest, int destPos, int length, boolean trim) {
    	if (trim) {
    		int trimLen = length;
    		// The length is clamped first to what remains in src from srcPos, then to the room in
    		// dest from destPos.
    		if (length > src.length - srcPos) trimLen = src.length - srcPos;
    		if (trimLen > dest.length - destPos) trimLen = dest.length - destPos;
    		System.arraycopy(src, srcPos, dest, destPos, trimLen);
    		return trimLen;
    	} else {
    		// Without trim, a destination that is too short copies nothing and returns 0, where
    		// the char overload returns -1. Only room in dest is checked; a short source is left
    		// to System.arraycopy, which throws IndexOutOfBoundsException.
    		if (length > dest.length - destPos) return 0;
    		System.arraycopy(src, srcPos, dest, destPos, length);
    		return length;
    	}
    }
    
    /**
     * Same as the implement of System.arraycopy(src, srcPos, des, desPos, length), 
     * but with an extra parameter(trim) to limit the 'length' to the left size.
     * @param src is the source char array;
     * @param srcPos is the first char position(zero based) of the source char array;
     * @param dest is the destination char array;
     * @param destPos is the first char position(zero based) to be replaced in the destionation char array;
     * @param length is the number of chars to be copyied, if left length less than this length,
     * the number of left-length will be used for the number of chars copied;
     * @param trim to indicate if the allowed size exceeded should be trimed to the available size.
     * 
     * @return the number of actiual copy be done, or -1 if not trimmed and the destination is too small;
     */
    public static int arrayCopy(char[] src, int srcPos, char[] dest, int destPos, int length, boolean trim) {
    	if (trim) {
    		int trimLen = length;
    		if (length > src.length - srcPos) trimLen = src.length - srcPos;
    		if (trimLen > dest.length - destPos) trimLen = dest.length - destPos;
    		System.arraycopy(src, srcPos, dest, destPos, trimLen);
    		return trimLen;
    	} else {
    		// Returns -1 here, not 0 as the byte overload does, so callers must not treat both
    		// overloads alike.
    		if (length > dest.length - destPos) return -1;
    		System.arraycopy(src, srcPos, dest, destPos, length);
    		return length;
    	}
    }
    
    /**
     * To convert a char to an array of chars with char value and fixed length.
     * @param val char value.
     * @param len the length of the returned array.
     * @return an array of char.
     */
    public static char[] charToArray(char val, int len) {
        // len 0 gives an empty array; a negative len throws NegativeArraySizeException.
        char[] retChars = new char[len];
        Arrays.fill(retChars, val);
        return retChars;
    }
    
    /**
     * 以指定字符產生指定長度的字符串
     * 
     * @param val 字符
     * @param len 長度
     * @return  指定長度的字符串
     */
    public static String charToString(char val, int len) {
    	return new String(charToArray(val, len));
    }
    
    /**
     * 在單引號、雙引號及反斜線前加上反斜線
     * 
     * @param str 字符串
     * @return  轉義後的字符串
     */
    public static String escape(String str) {
        char[] ss = str.toCharArray();
        StringBuffer strbuf = new StringBuffer(str);
        // pos is the index in strbuf, which grows by one for each inserted backslash, so it runs
        // ahead of i. Example: "it's" becomes "it\'s".
        int pos = 0;
        for (int i = 0; i < ss.length; i++) {
            if (ss[i] == '\'' || ss[i] == '"' || ss[i] == '\\') {
                strbuf.insert(pos++, '\\');
            }
            pos++;
        }
        return strbuf.toString();
    }

    /**
     * 在固定位置放入double值，但是長度可能可能沒有定位長度那麼長，不足的部分以 0
     * 補齊，小數位部分會根據值的原有小數位的情況補齊
     * 
     * @param buf
     * @param fromIndex
     * @param toIndex
     * @param value
     * @param decimalLen
     *            小数位的位数
     */
    public static void fillNumber(byte[] buf, int fromIndex, int toIndex,
            double value, int decimalLen) {
        fillNumber(buf, fromIndex, toIndex, value, decimalLen, false);

    }
    
    /**
     * 在固定位置放入double值，但是長度可能可能沒有定位長度那麼長，不足的部分以 0
     * 補齊，小數位部分根據decimalLen的情況可在資料後補 0，小數部分超過可用長度的部分，
     * 不再存儲。
     * 
     * @param buf
     * @param fromIndex
     * @param toIndex
     * @param value
     * @param decimalLen
     *            小数位的位数
     * @param showDot
     *            true表示整數部分不足以填充完整個預定長度時填充小數點
     */
    public static void fillNumber(byte[] buf, int fromIndex, int toIndex,
            double value, int decimalLen, boolean showDot) {
        // Packs value as zero-filled ASCII digits into buf. No rounding: decimals past the field
        // are cut, and zeros are added only to reach decimalLen digits or the field width.
        // Example: 12.5 into 8 bytes with decimalLen 3 gives "00012500", or "0012.500" when
        // showDot is true. With -3.25, 6 bytes and decimalLen 2 the result is "-00325".
        int length = toIndex - fromIndex;
        // The indexes may be given in either order; equal indexes write nothing.
        if (length < 0) {
            int temp = toIndex;
            toIndex = fromIndex;
            fromIndex = temp;
            length *= -1;
        } else if (length == 0) {
            return;
        }
        // After any swap, bytes fromIndex to toIndex - 1 are written, so toIndex may be at most
        // buf.length.
        if (toIndex > buf.length) {
            throw new UtilRuntimeException(
                    "Index should be in good bounding.");
        }
        
        String strValue = toNormalString(value);
        // Every string from toNormalString(double) has a dot, so this counts the integer digits
        // plus any minus sign.
        int nonDecimals = strValue.indexOf(".");
        
        // The integer digits and sign cannot be cut, so a field narrower than them is an error.
        if (nonDecimals > length) {
            throw new UtilRuntimeException(
                    "Assigned index indicate a space not capable of the value.");
        }
        
        // The integer part exactly fills the field, so fillString's trim writes only those bytes
        // and every decimal is dropped. Example: 123.45 into 3 bytes gives "123".
        if (nonDecimals == length) {
            fillString(buf, fromIndex, length, strValue);
        } else {
            String strNonDecs = strValue.substring(0, nonDecimals);
            String strDecimals = strValue.substring(nonDecimals + 1);
            // A whole number prints as "N.0", and dropping that "0" means 12.0 is treated as
            // having no decimals at all.
            if("0".equals(strDecimals)) {
                strDecimals = "";
            }
            
            StringBuffer strBufFinal = new StringBuffer(strNonDecs);
            // The dot is added only while there is room, and it counts toward the field width.
            if (strBufFinal.length() < length && showDot) {
                strBufFinal.append(".");
            }
            if (strBufFinal.length() < length) {
                strBufFinal.append(strDecimals);
            }
            if (strBufFinal.length() > length) {
                strBufFinal.delete(length, strBufFinal.length() - 1);
            } else if(strBufFinal.length() < length) {
                // 补充缺位的数量
                for(int i = 0; i < (decimalLen - strDecimals.length()); i++ ) {
                    // Zero-filling of decimals stops at the field width even if fewer than
                    // decimalLen digits are present.
                    if(strBufFinal.length() >= length) {
                        break;
                    }
                    strBufFinal.append("0");
                }
            }
            // Leading zeros go after the minus sign so the sign stays in the first byte.
            if(strBufFinal.length() < length) {
                int insertPos = 0;
                if(value < 0d) {
                    insertPos = 1;
                }
                while(strBufFinal.length() < length) {
                    strBufFinal.insert(insertPos, "0");
                }
            }
            fillString(buf, fromIndex, length, strBufFinal.toString());

        }
    }

    public static void fillNumber(byte[] buf, int fromIndex, int toIndex,
            float value, int decimalLen) {
        // The float is widened to double before formatting, so its digits are those of the double.
        // Example: 0.1f formats as 0.10000000149011612.
        fillNumber(buf, fromIndex, toIndex, value, decimalLen, false);
    }

    public static void fillNumber(byte[] buf, int fromIndex, int toIndex,
            int value) {
        // The int formats as "N.0"; that "0" decimal is then dropped and decimalLen is 0, so only
        // zero-filled integer digits are written.
        fillNumber(buf, fromIndex, toIndex, value, 0, false);
    }

    /**
     * 以 0 為補位填充數字，負數的 0 填在負號之後
     * 
     * @param value
     * @param len 補位後的長度
     * @return
     */
    public static String fillNumber(final long value, int len) {
        String strValue = toNormalString(value);
        if (strValue.length() >= len) {
            return strValue;
        }
        StringBuffer retStrBuf = new StringBuffer(strValue);
        if(value < 0) {
            // The zeros go after the minus sign, and len counts the sign. Example: -42 with len 6
            // gives "-00042".
            retStrBuf.insert(1, charToArray('0', len - strValue.length()));
        } else {
            retStrBuf.insert(0, charToArray('0', len - strValue.length()));
        }
        return retStrBuf.toString();
    }

    /**
     * 在固定位置放入指定的字符串，超過的部分被自動剔除
     * 
     * @param buf
     * @param fromIndex
     * @param len
     * @param value
     */
    public static void fillString(byte[] buf, int fromIndex, int len,
            final String value) {
        stringCopy(value, 0, buf, fromIndex, len, true);
    }

    public static int stringCopy(String src, int srcPos, byte[] dest, int destPos, int length, boolean trim) {
    	// getBytes uses the platform default charset, so srcPos and length count bytes, not chars,
    	// and a multi-byte character may be split by the trim.
    	return arrayCopy(src.getBytes(), srcPos, dest, destPos, length, trim);
    }
    
    /**
     * @param schr      原字符数组
     * @param fchr      目标字符数组
     * @return  过滤后的字符数组
     */
    public static char[] filterString(char[] schr, char[] fchr) {
        StringBuffer sbuf=new StringBuffer();
        // Keeps each char of schr that appears in fchr, in schr's order and with its repeats.
        // Example: ("a1b2c1", "12") gives "121".
        for (int i=0;i<schr.length;i++) {
            for (int j=0;j<fchr.length;j++) {
            if (schr[i]==fchr[j]) {
                    sbuf.append(schr[i]);
                    break;
                }
            }
        }
        return sbuf.toString().toCharArray();
    }

    /**
     * 过滤字符串
     * @param sstr      原字符串
     * @param fstr      操作字符串
     * @return      过滤后的字串
     */
    public static String filterString(String sstr, String fstr) {
        return new String(filterString(sstr.toCharArray(), fstr.toCharArray()));
    }
    
    
    /**
     * <p>Checks if a String is whitespace, empty ("") or null.</p>
     *
     * <pre>
     * StringUtil.isBlank(null)      = true
     * StringUtil.isBlank("")        = true
     * StringUtil.isBlank(" ")       = true
     * StringUtil.isBlank("bob")     = false
     * StringUtil.isBlank("  bob  ") = false
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is null, empty or whitespace
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((Character.isWhitespace(str.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }
    /**
     * <p>Checks if a String may be parsed as a double.</p>
     *
     * <pre>
     * StringUtil.isDouble("")     = false
     * StringUtil.isDouble("1234") = true
     * StringUtil.isDouble("1234.1") = true
     * </pre>
     *
     * @param num  the String to check
     * @return <code>true</code> if the String is a plain decimal number
     */
    public static boolean isDouble(String num) {
        Pattern pattern;
        // Only an optional minus, digits and an optional dot followed by digits are accepted, so
        // "1.", ".5", "+1" and "1E5" are false. A null num throws NullPointerException.
        pattern = Pattern.compile("-?\\d+(\\.\\d+)?");
        return pattern.matcher(num).matches();
    }

    /**
     * <p>Checks if a String is empty ("") or null.</p>
     *
     * <pre>
     * StringUtil.isEmpty(null)      = true
     * StringUtil.isEmpty("")        = true
     * StringUtil.isEmpty(" ")       = false
     * StringUtil.isEmpty("bob")     = false
     * StringUtil.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is empty or null
     */
    public static boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    /**
     * <p>Checks if a String may be parsed as a integer.</p>
     *
     * <pre>
     * StringUtil.isInteger("")     = false
     * StringUtil.isInteger("1234") = true
     * StringUtil.isInteger("1234.1") = false
     * StringUtil.isInteger("-1234") = true
     * </pre>
     *
     * @param num  the String to check
     * @return <code>true</code> if the String contains only digits, optionally with a leading minus
     */
    public static boolean isInteger(String num) {
        Pattern pattern;
        // This checks the digits only, not the range, so "99999999999" is true even though it
        // exceeds int.
        pattern = Pattern.compile("-?\\d+");
        return pattern.matcher(num).matches();
    }

    /**
     * <p>Response to a String that is neither null, nor empty, nor space.</p>
     *
     * <pre>
     * StringUtil.isNotBlank(null)      = false
     * StringUtil.isNotBlank("")        = false
     * StringUtil.isNotBlank(" ")       = false
     * StringUtil.isNotBlank("bob")     = true
     * StringUtil.isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is not empty, not null and not only whitespace
     */
    public static boolean isNotBlank(String str) {
    	int strLen;
    	if (str == null || (strLen = str.length()) == 0) {
        	return false;
		}
		for (int i = 0; i < strLen; i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				return true;
			}
		}
		return false;
    }
    
    /**
     * <p> Response to a String that is neither null, nor empty.</p>
     *
     * <pre>
     * StringUtil.isNotEmpty(null)      = false
     * StringUtil.isNotEmpty("")        = false
     * StringUtil.isNotEmpty(" ")       = true
     * StringUtil.isNotEmpty("bob")     = true
     * StringUtil.isNotEmpty("  bob  ") = true
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is not empty and not null
     */
    public static boolean isNotEmpty(String str) {
        if(str != null && str.length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 功能邏輯: 判斷是否為真, true, T, 1; yes, y
     * 
     * @param str
     * @return boolean
     */
    public static boolean isTrue(String str) {
        if(str != null) {
            // Only the exact text "1" counts as a digit match. No trimming is done, so " true" is
            // false.
            if (str.equalsIgnoreCase("true") || str.equalsIgnoreCase("t") || str.equals("1")
               || str.equalsIgnoreCase("yes") || str.equalsIgnoreCase("y")) {
                 return true;
            }
        }
        return false;
    }
    
    /**
     * <p>Left pad a String with ' '.</p>
     *
     * <p>The String is padded to the size of <code>size<code>.</p>
     *
     * <pre>
     * StringUtil.leftPad(null, 4)   = "    "
     * StringUtil.leftPad("", 4)     = "    "
     * StringUtil.leftPad("abc", 4)  = " abc"
     * </pre>
     *
     * @param str  the String to pad out, may be null
     * @param size  the size to pad to
     * @return the padded String
     */
    public static String leftPad(String str, int size) {
        return leftPad(str, size, null);
    }

    /**
     * <p>Left pad a String with a specified character.</p>
     *
     * <p>Pad to a size of <code>size</code>.</p>
     *
     * @param str  the String to pad out, may be null
     * @param size  the size to pad to
     * @param padChar  the character to pad with
     * @return the padded String, or only padding if null String input
     */
    public static String leftPad(String str, int size, char padChar) {
        if (str == null) {
            return charToString(padChar, size);
        }
        // size must be at least str.length(), else charToArray gets a negative length and throws
        // NegativeArraySizeException. The String overload cuts instead.
        return charToString(padChar, size - str.length()).concat(str);
    }

    /**
     * <p>Left pad a String with a specified String.</p>
     *
     * <p>Pad to a size of <code>size</code>; longer Strings are cut to their last <code>size</code> characters.</p>
     *
     * <pre>
     * StringUtil.leftPad(null, 3, "˜")     = "˜˜˜"
     * StringUtil.leftPad("", 3, "˜")      = "˜˜˜"
     * StringUtil.leftPad("bat", 3, "˜")   = "bat"
     * StringUtil.leftPad("bat", 5, "˜")   = "˜˜bat"
     * StringUtil.leftPad("bat", 1, "˜")   = "t"
     * StringUtil.leftPad("bat", 5, null)  = "  bat"
     * StringUtil.leftPad("bat", 5, "")    = "  bat"
     * </pre>
     *
     * @param str  the String to pad out, may be null
     * @param size  the size to pad to
     * @param padStr  the String to pad with, null or empty treated as spaces
     * @return the padded String
     */
    public static String leftPad(String str, int size, String padStr) {
        if (str == null) {
            str = "";
        }

        String localPadStr = padStr;
        if (localPadStr == null || localPadStr.length() == 0) {
            // With no pad string given, the pad is built exactly long enough, so the loop runs at
            // most once.
            localPadStr = charToString(' ', Math.max(size - str.length(), 0));
        }
        while (str.length() < size) {
            // A multi-character pad is prepended whole and the excess is cut from the front.
            // Example: leftPad("bat", 6, "xy") builds "xyxybat" and returns "yxybat".
            str = localPadStr.concat(str);
        }
        return str.substring(str.length() - size);
    }
    
    /**
     * 移除所有符合正則式的部分
     */
    public static String remove(String source, String pattern) {
        // pattern is a regular expression, so a literal '.', '|' or '$' must be escaped.
        String[] splits = source.split(pattern, -1);
        if(splits.length == 1) {
            return source;
        }
        StringBuffer strBuf = new StringBuffer();
        for(String str : splits) {
            strBuf.append(str);
        }
        return strBuf.toString();
    }

    /**
     * <p>Right pad a String with ' '.</p>
     *
     * <pre>
     * StringUtil.rightPad(null, 3)   = "   "
     * StringUtil.rightPad("", 3)     = "   "
     * StringUtil.rightPad("bat", 3)  = "bat"
     * StringUtil.rightPad("bat", 5)  = "bat  "
     * StringUtil.rightPad("bat", 1)  = "b"
     * </pre>
     *
     * @param str  the String to pad out, may be null
     * @param size  the size to pad to
     * @return the padded String
     */
    public static String rightPad(String str, int size) {
        return rightPad(str, size, null);
    }

    /**
     * <p>Right pad a String with a specified character.</p>
     *
     * <p>The String is padded to the size of <code>size</code>.</p>
     *
     * @param str  the String to pad out, may be null
     * @param size  the size to pad to
     * @param padChar  the character to pad with
     * @return the padded String, or only padding if null String input
     */
    public static String rightPad(String str, int size, char padChar) {
        if (str == null) {
            return charToString(padChar, size);
        }
        // As in leftPad with a char, a size below str.length() throws NegativeArraySizeException
        // rather than truncating.
        return str.concat(charToString(padChar, size - str.length()));
    }

    /**
     * <p>Right pad a String with a specified String.</p>
     *
     * <p>The String is padded to the size of <code>size</code>; longer Strings are cut to their first <code>size</code> characters.</p>
     *
     * <pre>
     * StringUtil.rightPad(null, 3, "˜")     = "˜˜˜"
     * StringUtil.rightPad("", 3, "˜")      = "˜˜˜"
     * StringUtil.rightPad("bat", 3, "˜")   = "bat"
     * StringUtil.rightPad("bat", 5, "˜")   = "bat˜˜"
     * StringUtil.rightPad("bat", 1, "˜")   = "b"
     * StringUtil.rightPad("bat", 5, null)  = "bat  "
     * StringUtil.rightPad("bat", 5, "")    = "bat  "
     * </pre>
     *
     * @param str  the String to pad out, may be null
     * @param size  the size to pad to
     * @param padStr  the String to pad with, null or empty treated as spaces
     * @return the padded String
     */
    public static String rightPad(String str, int size, String padStr) {
        if (str == null) {
            str = "";
        }

        String localPadStr = padStr;
        if (localPadStr == null || localPadStr.length() == 0) {
            localPadStr = charToString(' ', Math.max(size - str.length(), 0));
        }
        while (str.length() < size) {
            // A multi-character pad is appended whole and the excess is cut from the end. Example:
            // rightPad("bat", 6, "xy") builds "batxyxy" and returns "batxyx".
            str = str.concat(localPadStr);
        }
        return str.substring(0, size);
    }
    
    /**
     * 記錄所有符合正則式的部分及其偏移量
     * 
     * @param str
     * @param regex 正則式
     * @return 偏移量與符合字串的對照，沒有符合時為 null
     */
    public static Map<Integer, String> removeForPattern(String str, String regex) {
        // TreeMap keeps the matches ordered by start offset. No match returns null rather than an
        // empty map, so callers must check for null.
        Map<Integer, String> retMap = new TreeMap<Integer, String>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        while(matcher.find()) {
            retMap.put(matcher.start(), matcher.group());
        }
        if(retMap.size() > 0) {
            return retMap;
        } else {
            return null;
        }
    }
    

    /**
     * <p>Unicode-aware method for stripping whitespace from both beginning and
     * end of a String.</p>
     *
     * <p>Whitespace is defined by
     * {@link Character#isWhitespace(char)}.</p>
     *
     * <pre>
     * StringUtil.strip(null)     = null
     * StringUtil.strip("")       = ""
     * StringUtil.strip("abc")    = "abc"
     * StringUtil.strip("  abc")  = "abc"
     * StringUtil.strip("abc  ")  = "abc"
     * StringUtil.strip(" abc ")  = "abc"
     * StringUtil.strip(" ab c ") = "ab c"
     * </pre>
     *
     * @param str  the String to remove whitespace from, may be null
     * @return the stripped String, <code>null</code> if null String input
     */
    public static String strip(String str) {
        return strip(str, null);
    }

    /**
     * <p>Unicode-aware method for stripping whitespace
     * from both beginning and end of a String.</p>
     *
     * <p>An undefined <code>stripChars</code> indicates whitespace is
     * to be removed.</p>
     *
     * <pre>
     * StringUtil.strip(null, null)          = null
     * StringUtil.strip("", null)            = ""
     * StringUtil.strip("abc", null)         = "abc"
     * StringUtil.strip("  abc", null)       = "abc"
     * StringUtil.strip("abc  ", null)       = "abc"
     * StringUtil.strip(" abc ", null)       = "abc"
     * StringUtil.strip("  abcyx", "xyz")    = "  abc"
     * </pre>
     *
     * <p>Whitespace is defined by
     * {@link Character#isWhitespace(char)}.</p>
     *
     * @param str  the String to remove whitespace from, may be null
     * @param stripChars  the characters to remove (OR semantics),
     *  <code>null</code> treated as whitespace
     * @return the stripped String, <code>null</code> if null String input
     */
    public static String strip(String str, String stripChars) {
        // The start and end are stripped independently, so the order of the two calls does not
        // change the result.
        return stripEnd(stripStart(str, stripChars), stripChars);
    }

    /**
     * <p>Strips whitespace from the start and end of every String
     * in an array.</p>
     *
     * <p>Whitespace is defined by
     * {@link Character#isWhitespace(char)}.</p>
     *
     * <pre>
     * StringUtil.stripAll(null)             = null
     * StringUtil.stripAll([])               = []
     * StringUtil.stripAll(["abc", "  abc"]) = ["abc", "abc"]
     * StringUtil.stripAll(["abc  ", null])  = ["abc", null]
     * </pre>
     *
     * @param strs  the array to remove whitespace from, may be null
     * @return the stripped Strings, <code>null</code> if null array input
     */
    public static String[] stripAll(String[] strs) {
        return stripAll(strs, null);
    }

    /**
     * <p>Strips any of a set of characters from the start and end
     * of every String in an array.</p>
     * <p>Whitespace is defined by
     * {@link Character#isWhitespace(char)}.</p>
     *
     * <pre>
     * StringUtil.stripAll(null, *)                = null
     * StringUtil.stripAll([], *)                  = []
     * StringUtil.stripAll(["abc", "  abc"], null) = ["abc", "abc"]
     * StringUtil.stripAll(["abc  ", null], null)  = ["abc", null]
     * StringUtil.stripAll(["abc  ", null], "yz")  = ["abc  ", null]
     * StringUtil.stripAll(["yabcz", null], "yz")  = ["abc", null]
     * </pre>
     *
     * @param strs  the array to remove characters from, may be null
     * @param stripChars  the characters to remove (OR semantics),
     *  <code>null</code> treated as whitespace
     * @return the stripped Strings, <code>null</code> if null array input
     */
    public static String[] stripAll(String[] strs, String stripChars) {
        int strsLen;
        // A null or empty array is returned as is; otherwise a new array is filled and strs is
        // left unchanged.
        if (strs == null || (strsLen = strs.length) == 0) {
            return strs;
        }
        String[] newArr = new String[strsLen];
        for (int i = 0; i < strsLen; i++) {
            newArr[i] = strip(strs[i], stripChars);
        }
        return newArr;
    }


    /**
     * <p>Strips any of a set of characters from the end of a String.</p>
     *
     * <p>A new String is returned as Strings are immutable.</p>
     *
     * <p>Whitespace is defined by
     * {@link Character#isWhitespace(char)}.</p>
     *
     * <pre>
     * StringUtil.stripEnd(null, *)          = null
     * StringUtil.stripEnd("", *)            = ""
     * StringUtil.stripEnd("abc", "")        = "abc"
     * StringUtil.stripEnd("abc", null)      = "abc"
     * StringUtil.stripEnd("  abc", null)    = "  abc"
     * StringUtil.stripEnd("abc  ", null)    = "abc"
     * StringUtil.stripEnd(" abc ", null)    = " abc"
     * StringUtil.stripEnd("  abcyx", "xyz") = "  abc"
     * </pre>
     *
     * @param str  the String to remove whitespace from, may be null
     * @param stripChars  the characters to remove (OR semantics),
     *  <code>null</code> treated as whitespace
     * @return the stripped String,
     *  <code>null</code> if null String input
     */
    public static String stripEnd(String str, String stripChars) {
        int end;
        if (isEmpty(str)) {
            return str;
        }

        end = str.length();
        
        if (stripChars == null) {
            // The end > 0 guard lets an all-whitespace string reduce to "".
            while ((end > 0) && Character.isWhitespace(str.charAt(end - 1))) {
                end--;
            }
        } else {
            // An empty stripChars removes nothing, unlike null, which means whitespace.
            if (stripChars.length() == 0) {
                return str;
            }
            while ((end > 0) && (stripChars.indexOf(str.charAt(end - 1)) != -1)) {
                end--;
            }
        }
        return str.substring(0, end);
    }

    /**
     * <p>Strips any of a set of characters from the start of a String.</p>
     *
     * <p>A new String is returned as Strings are immutable.</p>
     *
     * <p>Whitespace is defined by
     * {@link Character#isWhitespace(char)}.</p>
     *
     * <pre>
     * StringUtil.stripStart(null, *)          = null
     * StringUtil.stripStart("", *)            = ""
     * StringUtil.stripStart("abc", "")        = "abc"
     * StringUtil.stripStart("abc", null)      = "abc"
     * StringUtil.stripStart("  abc", null)    = "abc"
     * StringUtil.stripStart("abc  ", null)    = "abc  "
     * StringUtil.stripStart(" abc ", null)    = "abc "
     * StringUtil.stripStart("yxabc  ", "xyz") = "abc  "
     * </pre>
     *
     * @param str  the String to remove whitespace from, may be null
     * @param stripChars  the characters to remove (OR semantics),
     *  <code>null</code> treated as whitespace
     * @return the stripped String,
     *  <code>null</code> if null String input
     */
    public static String stripStart(String str, String stripChars) {
        int strLen;
        if (isEmpty(str)) {
            return str;
        }
        strLen = str.length();
        int start = 0;
        if (stripChars == null) {
            while ((start != strLen) && Character.isWhitespace(str.charAt(start))) {
                start++;
            }
        } else {
            // An empty stripChars removes nothing, unlike null, which means whitespace.
            if (stripChars.length() == 0) {
                return str;
            }
            while ((start != strLen)
                    && (stripChars.indexOf(str.charAt(start)) != -1)) {
                start++;
            }
        }
        return str.substring(start);
    }

    /**
     * <p>Removes leading and trailing whitespace from a String, handling <code>null</code> by returning an empty String.</p>
     * 
     * <p>Whitespace is defined by
     * {@link Character#isWhitespace(char)}.</p>
     *
     * <pre>
     * StringUtil.stripToEmpty(null) = ""
     * StringUtil.stripToEmpty("") = ""
     * StringUtil.stripToEmpty("  ") = ""
     * StringUtil.stripToEmpty("abc  ") = "abc"
     * StringUtil.stripToEmpty("abc") = "abc"
     * StringUtil.stripToEmpty("   Abc   ") = "Abc"
     * </pre>
     * 
     * @param str the String to trim
     * @return the trimmed String or an empty String if a null String has bee supplied
     */
    public static String stripToEmpty(String str) {
        return str == null ? "" : strip(str, null);
    }

    /**
     * <p>Removes leading and trailing whitespace from a String, handling <code>null</code> by returning <code>null</code>.</p>
     * <p>Whitespace is defined by
     * {@link Character#isWhitespace(char)}.</p>
     *
     * <pre>
     * StringUtil.stripToNull(null) = null
     * StringUtil.stripToNull("") = null
     * StringUtil.stripToNull("  ") = null
     * StringUtil.stripToNull("abc  ") = "abc"
     * StringUtil.stripToNull("abc") = "abc"
     * StringUtil.stripToNull("   Abc   ") = "Abc"
     * </pre>
     * 
     * @param str the String to be trimmed, may be null
     * @return the trimmed String; null if a null String or an empty String has been supplied
     */
    public static String stripToNull(String str) {
        String retStr;
        if(str == null) {
            return null;
        }
        retStr = strip(str, null);
        // A string that is all whitespace strips to "" and is reported as null.
        return retStr.length() == 0 ? null : retStr;
    }
    
    /**
     * To convert a long value to a string of normal format instead of a exponential format.
     * @param value is any valid long data;
     * @return a string value of long.
     */
    public static String toNormalString(final long value) {
        // A long never prints in E notation, and going through a double would change the digits
        // of a value past 2^53. Example: 12345678901234567L stays "12345678901234567".
        return String.valueOf(value);
    }
    
    /**
     * To convert a double value to a string of normal format instead of a exponential format.
     * @param value is any valid double data;
     * @return a string value of double data;
     */
    public static String toNormalString(final double value) {
        // String.valueOf switches to E notation when the magnitude is below 1e-3 or at least 1e7,
        // so that form is rebuilt here. Example: "1.2345E10" gives digits "12345", padded to 12
        // and a dot put at 11, which yields "12345000000.0". "1.5E-5" gives "0." plus four zeros
        // plus "15", which yields "0.000015".
        String strValue = String.valueOf(value).toUpperCase();
        
        if(strValue.contains("E")) {
            int digit = Integer.parseInt(strValue.substring(strValue.indexOf("E") + 1));
            String strOld = strValue.substring(0, strValue.indexOf("E"));
            StringBuffer strBuf = new StringBuffer();
            if (digit < 0) {
                strBuf.append("0.");
                // The loop adds -digit - 1 zeros after "0.", because the first mantissa digit
                // fills the last leading place.
                for (int i = digit; i < -1; i++) {
                    strBuf.append("0");
                }
                for (int i = 0; i < strOld.length(); i++) {
                    if (Character.isDigit(strOld.charAt(i))) {
                        strBuf.append(strOld.charAt(i));
                    }
                }
            } else {
                for (int i = 0; i < strOld.length(); i++) {
                    if (Character.isDigit(strOld.charAt(i))) {
                        strBuf.append(strOld.charAt(i));
                    }
                }
                // The padding to digit + 2 leaves at least one digit after the dot inserted at
                // digit + 1. Example: "1.0E7" becomes "100000000" and then "10000000.0".
                while (strBuf.length() < digit + 2) {
                    strBuf.append('0');
                }
                strBuf.insert(digit + 1, '.');
            }
            // The minus is skipped by the digit loops and restored here.
            if(value < 0d) {
                strBuf.insert(0, "-");
            }
            return strBuf.toString();
        } else {
            System.out.println();
            return strValue;
        }
    }
    
    private StringUtil() {}
}
