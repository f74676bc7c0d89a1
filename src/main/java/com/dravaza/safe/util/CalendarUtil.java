package com.dravaza.safe.util;

import com.dravaza.safe.util.exception.UtilException;
import com.dravaza.safe.util.exception.UtilRuntimeException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalendarUtil {
	private static final transient String mark = "10BCC85DDC54DDF27A18E78A2AA7EB50A27C9789E7CDBE9FD4DD9C9DC56D7247A585625B8AE77885";

	/** 西元日期格式 */
	public final static String BS_DATE = "yyyy/MM/dd";
	/** 純日期格式 */
	public final static String PLAIN_DATE = "yyyyMMdd";
	/** 純日期時間格式 */
	public final static String PLAIN_DATE_TIME = "yyyyMMddHHmmss";
	/** 純日期與時間毫秒格式, 中間帶1空格 */
	public final static String PLAIN_DATE_BLANK_TIME_MILLIS = "yyyyMMdd HHmmssSSS";
	/** 正常日期時間格式 */
	public final static String NORMAL_DATE_TIME = "yyyy/MM/dd HH:mm:ss";
	/** 冒號分隔時間格式 */
	public final static String COLON_TIME = "HH:mm:ss";
	/** 純時間格式 */
	public final static String PLAIN_TIME = "HHmmss";
	/** 純時間毫秒格式 */
	public final static String PLAIN_TIME_MILLIS = "HHmmssSSS";
	/** 冒號分隔時間毫秒格式, 中間帶.符號 */
	public final static String COLON_TIME_DOT_MILLIS = "HH:mm:ss.SSS";

	/**
	 * 隱藏預設建構式
	 */
	private CalendarUtil() {
	}

	/**
	 * 根據指定的日期建立Calendar
	 * 
	 * @param date
	 *            日期
	 * @return 日期對應的Calendar
	 */
	public static Calendar createCalendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	/**
	 * 將一個日期依指定的pattern與地區格式化為字串, 台灣地區時年份以民國年表示
	 * 
	 * @param date
	 *            日期
	 * @param pattern
	 *            pattern
	 * @param locale
	 *            地區
	 * @return 字串
	 */
	public static String format(Date date, String pattern, Locale locale) {
		SimpleDateFormat dFormat = new SimpleDateFormat(pattern, locale);

		if (Locale.TAIWAN.equals(locale)) {

			Calendar yyCal = Calendar.getInstance();
			yyCal.setTime(date);

			String[] splits = pattern.split("y+", -1);
			if (splits.length > 1) {
				System.out.println("[format] Contains y+");

				if (yyCal.get(Calendar.YEAR) >= 1912) {
					// 西元1912年以後
					System.out.println("[format] After R.O.C.");
					yyCal.add(Calendar.YEAR, -1911);
					// Only the year fields are written from the shifted date, as literal digits, so the
					// day and weekday stay those of the date itself. Example: 2024/02/29 gives
					// "113/02/29", where the shifted date, in the non-leap year 113, is 02/28.
					Matcher yyMatcher = Pattern.compile("y+").matcher(pattern);
					StringBuffer yyPattern = new StringBuffer();
					while (yyMatcher.find()) {
						dFormat.applyPattern(yyMatcher.group());
						yyMatcher.appendReplacement(yyPattern, dFormat.format(yyCal.getTime()));
					}
					yyMatcher.appendTail(yyPattern);
					dFormat.applyPattern(yyPattern.toString());
					return dFormat.format(date);
				} else {
					// 民國前的年份, 以負號表示
					System.out.println("[format] Before R.O.C.");
					Iterator<String> yys = StringUtil.removeForPattern(pattern, "y+").values().iterator();
					StringBuffer sb = new StringBuffer();
					yyCal.add(Calendar.YEAR, -1911);
					Date yyDate = yyCal.getTime();
					for (int i = 0; i < splits.length; i++) {
						dFormat.applyPattern(splits[i]);
						sb.append(dFormat.format(date));
						System.out.println("dFormat - " + dFormat.toPattern());

						if (yys.hasNext()) {
							String yy = yys.next();
							dFormat.applyPattern(yy);
							String tempYear = dFormat.format(yyDate);
							System.out.println("dFormat - " + dFormat.toPattern());
							System.out.println("tempYear - " + tempYear);
							sb.append("-").append(tempYear.substring(1));
						}
					}
					return sb.toString();
				}
			}
		}
		return dFormat.format(date);
	}

	/**
	 * 將一個日期格式化為對應的Pattern格式
	 * 
	 * @param date
	 *            日期
	 * @param pattern
	 *            pattern
	 * @return 字串
	 */
	public static String format(Date date, String pattern) {
		return format(date, pattern, Locale.ENGLISH);
	}

	/**
	 * 將一個日期根據指定的pattern轉換為數字
	 * 
	 * @param date
	 *            日期
	 * @param pattern
	 *            pattern
	 * @return 數字
	 */
	public static int formatValue(Date date, String pattern) {
		return Integer.parseInt(format(date, pattern));
	}

	/**
	 * 將一個日期根據指定的pattern轉換為數字
	 * 
	 * @param date
	 *            日期
	 * @param pattern
	 *            pattern
	 * @param locale
	 *            地區
	 * @return 數字
	 */
	public static int formatValue(Date date, String pattern, Locale locale) {
		try {
			return Integer.parseInt(format(date, pattern, locale));
		} catch (NumberFormatException e) {
			throw new UtilRuntimeException(e);
		}
	}

	/**
	 * 將一個字串根據指定的格式, 解析為日期Calendar物件
	 * 
	 * @param date
	 *            日期字串
	 * @param pattern
	 *            格式字串
	 * @return 對應的Calendar物件
	 * @throws ParseException
	 *             當解析錯誤時
	 */
	public static Calendar parse(String date, String pattern) throws ParseException {
		return parse(date, pattern, Locale.ENGLISH);
	}

	/**
	 * 將一個字串根據指定的格式, 解析為日期Calendar物件
	 * 
	 * @param date
	 *            日期字串
	 * @param pattern
	 *            格式字串
	 * @param locale
	 *            地區
	 * @return 對應的Calendar物件
	 * @throws ParseException
	 *             當解析錯誤時
	 */
	public static Calendar parse(String date, String pattern, Locale locale) throws ParseException {
		Calendar retCal = Calendar.getInstance();
		retCal.setTime(new SimpleDateFormat(pattern, locale).parse(date));
		if (Locale.TAIWAN.equals(locale) && pattern.contains("y")) {
			Pattern ptrn = Pattern.compile("y+");

			// Create a matcher with an input string
			Matcher matcher = ptrn.matcher(pattern);

			int patternLength = 0;

			// Keep the length of the last year pattern found
			while (matcher.find()) {
				patternLength = matcher.end() - matcher.start();
			}

			// SimpleDateFormat puts only two-digit text of a "y" or "yy" field into the century
			// around today, so 99 is read as 1999 and 11 more years give 2010. Other year text,
			// such as 113, is read as written and is a whole R.O.C. year.
			if (patternLength < 3 && retCal.get(Calendar.YEAR) >= 1000) {
				retCal.add(Calendar.YEAR, 11);
				return retCal;
			}
			retCal.add(Calendar.YEAR, 1911);
			return retCal;
		}
		return retCal;
	}

	/**
	 * 將一個數字根據指定的格式, 解析為日期Calendar物件
	 * 
	 * @param date
	 *            日期數字
	 * @param pattern
	 *            格式字串
	 * @return 對應的Calendar物件
	 * @throws ParseException
	 *             當解析錯誤時
	 */
	public static Calendar parse(long date, String pattern) throws ParseException {
		return parse(StringUtil.toNormalString(date), pattern);
	}

	/**
	 * 將一個數字根據指定的格式, 解析為日期Calendar物件
	 * 
	 * @param date
	 *            日期數字
	 * @param pattern
	 *            格式字串
	 * @param locale
	 *            地區
	 * @return 對應的Calendar物件
	 * @throws ParseException
	 *             當解析錯誤時
	 */
	public static Calendar parse(long date, String pattern, Locale locale) throws ParseException {
		return parse(StringUtil.toNormalString(date), pattern, locale);
	}

	/**
	 * 取得本週某一日的日期的Calendar, Calendar.SUNDAY表示本週日, Calendar.TUESDAY表示本週二
	 * 
	 * @param weekday
	 *            星期幾 (Calendar.SUNDAY ~ Calendar.SATURDAY)
	 * @return 本週該日的Calendar
	 */
	public static Calendar getCurrentWeekday(int weekday) {
		Calendar now = Calendar.getInstance();
		int today = now.get(Calendar.DAY_OF_WEEK);
		now.add(Calendar.DATE, weekday - today);
		return now;
	}

	/**
	 * 取得西元某年某月有幾天
	 * 
	 * @param year
	 *            年
	 * @param month
	 *            月份
	 * @return 該月的總天數
	 */
	public static int getDaysOfMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		// 先設為1日, 避免當日大於目標月份天數時進位到下個月
		cal.set(Calendar.DATE, 1);
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		return cal.getActualMaximum(Calendar.DATE);
	}

	/**
	 * 取得西元某年有幾天
	 * 
	 * @param year
	 *            年
	 * @return 該年的總天數
	 */
	public static int getDaysOfYear(int year) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		return cal.getActualMaximum(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Gets the date diff.
	 * 
	 * @param former
	 *            the former
	 * @param later
	 *            the later
	 * @param field
	 *            the field
	 * 
	 * @return the date diff
	 * 
	 * @throws UtilException
	 *             the util exception
	 */
	public static int getDateDiff(Calendar former, Calendar later, int field) throws UtilException {
		int retValue = -1;
		boolean neg = false;
		// swap
		if (former.after(later)) {
			Calendar temp = former;
			former = later;
			later = temp;
			neg = true;
		}
		int formerYear = former.get(Calendar.YEAR);
		int laterYear = later.get(Calendar.YEAR);

		int formerDay = former.get(Calendar.DAY_OF_YEAR);
		int laterDay = later.get(Calendar.DAY_OF_YEAR);

		if (field == Calendar.YEAR) {
			if (formerYear == laterYear) {
				retValue = 0;
			} else {
				retValue = laterYear - formerYear;
				if (laterDay < formerDay) {
					retValue--;
				}
			}
		} else if (field == Calendar.DATE) {
			retValue = laterDay - formerDay;
			if (formerYear != laterYear) {
				retValue = retValue + former.getActualMaximum(Calendar.DAY_OF_YEAR);
				Calendar tmp = Calendar.getInstance();
				for (int i = formerYear + 1; i != laterYear; i++) {
					tmp.set(Calendar.YEAR, i);
					retValue = retValue + tmp.getActualMaximum(Calendar.DAY_OF_YEAR);
				}
			}
		} else {
			throw new UtilException("Invalid argument. \"field\" should be either Calendar.YEAR or Calendar.DATE");
		}
		return neg ? -retValue : retValue;
	}

	/**
	 * 檢查值是否為指定的Format
	 * 
	 * @param date
	 *            日期字串
	 * @param format
	 *            格式字串
	 * @return 是否符合格式
	 */
	public static boolean checkFormat(String date, String format) {
		try {
			CalendarUtil.parse(date, format);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}
