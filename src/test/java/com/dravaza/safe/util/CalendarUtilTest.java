/*
 * Tests CalendarUtil's formatting and parsing with Gregorian and R.O.C. (Locale.TAIWAN) years, its
 * day counts per month and year, and its date differences in days or whole years. The default
 * locale is pinned before any test, so the Calendar instances count Gregorian years. The helpers
 * build dates from one-based months and turn parsed calendars back into BS_DATE text, so each
 * assertion compares a readable string.
 */
package com.dravaza.safe.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravaza.safe.util.exception.UtilException;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class CalendarUtilTest {

	@BeforeClass
	public static void fixDefaultLocale() {
		// the Calendar instances follow the default locale, and th_TH would count Buddhist years
		Locale.setDefault(Locale.ENGLISH);
	}

	/**
	 * Months are passed one-based, as they are written; GregorianCalendar counts them from 0,
	 * hence month - 1.
	 */
	private static Date date(int year, int month, int day) {
		return new GregorianCalendar(year, month - 1, day).getTime();
	}

	private static Calendar cal(int year, int month, int day) {
		return new GregorianCalendar(year, month - 1, day);
	}

	/**
	 * BS_DATE renders as "2026/12/17", so a parsed result can be compared with plain text.
	 */
	private static String ymd(Calendar cal) {
		return CalendarUtil.format(cal.getTime(), CalendarUtil.BS_DATE);
	}

	@Test
	public void formatsDatesWithRocYears() {
		Date day = date(2026, 12, 17);
		assertEquals("2026/12/17", CalendarUtil.format(day, CalendarUtil.BS_DATE));
		assertEquals(20261217, CalendarUtil.formatValue(day, CalendarUtil.PLAIN_DATE));
		// 2026 becomes R.O.C. year 115, and the yyy field carries it wherever it sits in the
		// pattern.
		assertEquals("115/12/17", CalendarUtil.format(day, "yyy/MM/dd", Locale.TAIWAN));
		assertEquals("12/17/115", CalendarUtil.format(day, "MM/dd/yyy", Locale.TAIWAN));
		// formatValue returns the formatted text as a number, here only the year: 115.
		assertEquals(115, CalendarUtil.formatValue(day, "yyy", Locale.TAIWAN));
		// a leap day and its weekday (u: 4 is Thursday) stay those of the date itself
		assertEquals("113/02/29 4", CalendarUtil.format(date(2024, 2, 29), "yyy/MM/dd u", Locale.TAIWAN));
		// BS_DATE keeps the Gregorian year even when a locale is given.
		assertEquals("2026/12/17", CalendarUtil.format(day, CalendarUtil.BS_DATE, Locale.US));
	}

	@Test
	public void formatsYearsBeforeRocWithMinus() {
		// Years before 1912 come out with a minus and there is no year 0: 1911 gives -01 and 1900
		// gives -12.
		assertEquals("-01/01/05", CalendarUtil.format(date(1911, 1, 5), "yyy/MM/dd", Locale.TAIWAN));
		assertEquals("-12/01/05", CalendarUtil.format(date(1900, 1, 5), "yyy/MM/dd", Locale.TAIWAN));
		assertEquals("01/05/-12", CalendarUtil.format(date(1900, 1, 5), "MM/dd/yyy", Locale.TAIWAN));
	}

	@Test
	public void rocDatesParseBackToTheirDay() throws Exception {
		Date day = date(2026, 12, 17);
		// Two-, three- and four-letter year fields must each parse back to the same day.
		for (String pattern : new String[] { "yyy/MM/dd", "yy/MM/dd", "yyyy/MM/dd", "MM/dd/yyy" }) {
			String text = CalendarUtil.format(day, pattern, Locale.TAIWAN);
			assertEquals(pattern, "2026/12/17", ymd(CalendarUtil.parse(text, pattern, Locale.TAIWAN)));
		}
		// A year-only pattern parses to January 1 of that year.
		assertEquals("2026/01/01", ymd(CalendarUtil.parse(CalendarUtil.format(day, "yyy", Locale.TAIWAN), "yyy", Locale.TAIWAN)));
	}

	@Test
	public void parsesTextAndNumbers() throws Exception {
		assertEquals("2026/12/17", ymd(CalendarUtil.parse("20261217", CalendarUtil.PLAIN_DATE)));
		assertEquals("2026/12/17", ymd(CalendarUtil.parse(20261217L, CalendarUtil.PLAIN_DATE)));
		// The number 1151217 is read as R.O.C. 115, December 17, which is 2026.
		assertEquals("2026/12/17", ymd(CalendarUtil.parse(1151217L, "yyyMMdd", Locale.TAIWAN)));
		// With yy, the two digits "15" are expected to be read as year 115 (2026), while the three
		// digits "113" are taken whole (2024).
		assertEquals("2026/12/17", ymd(CalendarUtil.parse("15/12/17", "yy/MM/dd", Locale.TAIWAN)));
		assertEquals("2024/01/05", ymd(CalendarUtil.parse("113/01/05", "yy/MM/dd", Locale.TAIWAN)));
		assertTrue(CalendarUtil.checkFormat("2026/12/17", CalendarUtil.BS_DATE));
		// Slashed BS_DATE text does not match PLAIN_DATE, so checkFormat returns false.
		assertFalse(CalendarUtil.checkFormat("2026/12/17", CalendarUtil.PLAIN_DATE));
	}

	@Test
	public void countsDays() {
		Date day = date(2026, 12, 17);
		assertEquals(day, CalendarUtil.createCalendar(day).getTime());
		// getCurrentWeekday returns a Calendar set to the asked weekday.
		assertEquals(Calendar.MONDAY, CalendarUtil.getCurrentWeekday(Calendar.MONDAY).get(Calendar.DAY_OF_WEEK));
		assertEquals(29, CalendarUtil.getDaysOfMonth(2024, Calendar.FEBRUARY));
		assertEquals(28, CalendarUtil.getDaysOfMonth(2023, Calendar.FEBRUARY));
		assertEquals(31, CalendarUtil.getDaysOfMonth(2023, Calendar.DECEMBER));
		assertEquals(366, CalendarUtil.getDaysOfYear(2024));
		assertEquals(365, CalendarUtil.getDaysOfYear(2025));
	}

	@Test
	public void diffsDatesAcrossYearsBothWays() throws UtilException {
		// 2023-12-31 to 2025-01-01: 1 day into 2024, its 366 days to 2025-01-01
		assertEquals(367, CalendarUtil.getDateDiff(cal(2023, 12, 31), cal(2025, 1, 1), Calendar.DATE));
		// Swapping the arguments negates the count.
		assertEquals(-367, CalendarUtil.getDateDiff(cal(2025, 1, 1), cal(2023, 12, 31), Calendar.DATE));
		// February 2024 has 29 days, so February 1 to March 2 is 29 + 1 = 30 days.
		assertEquals(30, CalendarUtil.getDateDiff(cal(2024, 2, 1), cal(2024, 3, 2), Calendar.DATE));
		// YEAR counts whole years only: March 1 2020 to February 28 2026 is a few days short of
		// six, giving 5.
		assertEquals(5, CalendarUtil.getDateDiff(cal(2020, 3, 1), cal(2026, 2, 28), Calendar.YEAR));
		// Going back from March 1 2026 to February 28 2020 covers six full years and a day, giving
		// -6.
		assertEquals(-6, CalendarUtil.getDateDiff(cal(2026, 3, 1), cal(2020, 2, 28), Calendar.YEAR));
		assertEquals(0, CalendarUtil.getDateDiff(cal(2026, 1, 1), cal(2026, 12, 31), Calendar.YEAR));
		try {
			// MONTH as the unit is expected to be refused with UtilException.
			CalendarUtil.getDateDiff(cal(2020, 1, 1), cal(2026, 1, 1), Calendar.MONTH);
			fail("MONTH accepted");
		} catch (UtilException expected) {
		}
	}
}
