package com.sylevo.cp365.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	private static final Pattern NUMBER = Pattern.compile("[0-9]+(\\.[0-9]+)?");

	/**
	 * True for null, for text that is empty or "null" after trimming, and for an empty
	 * collection. Any other value (a number, for example) is not null.
	 */
	public static boolean checkNull(Object obj) {
		if (obj == null) {
			return true;
		}
		if (obj instanceof CharSequence) {
			String s = obj.toString().trim();
			return s.length() == 0 || "null".equalsIgnoreCase(s);
		}
		if (obj instanceof Collection) {
			return ((Collection) obj).isEmpty();
		}
		return false;
	}

	/**
	 * Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
	 */
	public static boolean verifyPhone(String phone) {
		return phone != null && phone.matches("1[3-9][0-9]{9}");
	}

	/**
	 * 15-digit IDs are checked for digits only. 18-digit IDs must carry the right check character
	 * (ISO 7064 MOD 11-2) in the last place.
	 */
	public static boolean verifyIdentity(String id) {
		if (id == null) {
			return false;
		}
		id = id.trim();
		if (id.matches("[0-9]{15}")) {
			return true;
		}
		if (!id.matches("[0-9]{17}[0-9Xx]")) {
			return false;
		}
		int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
		char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * weights[i];
		}
		return Character.toUpperCase(id.charAt(17)) == checks[sum % 11];
	}

	/**
	 * Age in full years from the birth date inside an 18-digit (yyyyMMdd at 6) or 15-digit (yyMMdd
	 * at 6, 19yy) ID. 0 when the date can't be read.
	 */
	public static int getAgeByIDCard(String idCard) {
		String birth;
		if (idCard.length() >= 18) {
			birth = idCard.substring(6, 14);
		} else if (idCard.length() >= 15) {
			birth = "19" + idCard.substring(6, 12);
		} else {
			return 0;
		}
		try {
			return yearsSince(new SimpleDateFormat("yyyyMMdd").parse(birth));
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * Full years from the given date to today, e.g. a practice start 2015-06-01 read on 2020-05-31
	 * gives 4.
	 */
	public static int getYearsByDate(String year, String month, String day) {
		Calendar from = Calendar.getInstance();
		from.clear();
		from.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, Integer.parseInt(day.trim()));
		return yearsSince(from.getTime());
	}

	private static int yearsSince(Date date) {
		Calendar from = Calendar.getInstance();
		from.setTime(date);
		Calendar now = Calendar.getInstance();
		int years = now.get(Calendar.YEAR) - from.get(Calendar.YEAR);
		if (now.get(Calendar.MONTH) < from.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == from.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH))) {
			years--;
		}
		return Math.max(years, 0);
	}

	/**
	 * Masks count characters with '*' starting after index start, e.g. ("13812345678", 2, 4)
	 * gives "138****5678".
	 */
	public static String getReplaceString(String str, int start, int count) {
		if (str == null || start + 1 >= str.length()) {
			return str;
		}
		int from = start + 1;
		int to = Math.min(from + count, str.length());
		StringBuilder sb = new StringBuilder(str.substring(0, from));
		for (int i = from; i < to; i++) {
			sb.append('*');
		}
		return sb.append(str.substring(to)).toString();
	}

	/**
	 * A money amount with thousands separators and two decimals: "1234.5" gives "1,234.50". Text
	 * that is not a number comes back unchanged.
	 */
	public static String formatToSepara(String amount) {
		try {
			return new DecimalFormat("#,##0.00").format(new BigDecimal(amount.trim()));
		} catch (Exception e) {
			return amount;
		}
	}

	/**
	 * A number with two decimals: "12.5" gives "12.50". Text that is not a number comes back
	 * unchanged.
	 */
	public static String getKeeTwoDecimalplaces(String number) {
		try {
			return new DecimalFormat("0.00").format(new BigDecimal(number.trim()));
		} catch (Exception e) {
			return number;
		}
	}

	/**
	 * "周一" to "周日" for the day of the date.
	 */
	public static String getWeekTitle(Date date) {
		String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" shown as "MM-dd HH:mm". Other text comes back unchanged.
	 */
	public static String showMonthDayTM(String time) {
		try {
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
			return new SimpleDateFormat("MM-dd HH:mm").format(date);
		} catch (ParseException e) {
			return time;
		}
	}

	/**
	 * Whole stream as UTF-8 text; the stream is closed.
	 */
	public static String readTextFromStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * Prices: the numbers keep the text size, the rest (units like "元", "/次", labels) is shown
	 * smaller. "所得收入 120元" shows "120" full size.
	 */
	public static CharSequence showDiffSizeString(Object text) {
		return sizeNumbers(String.valueOf(text), 1f, 0.7f);
	}

	/**
	 * Home-list prices: the numbers are shown larger than the rest of the text.
	 */
	public static CharSequence showDiffSizeStringNew(String text) {
		return sizeNumbers(text, 1.3f, 1f);
	}

	private static CharSequence sizeNumbers(String text, float numberSize, float otherSize) {
		SpannableString span = new SpannableString(text);
		Matcher m = NUMBER.matcher(text);
		int last = 0;
		while (m.find()) {
			setSize(span, last, m.start(), otherSize);
			setSize(span, m.start(), m.end(), numberSize);
			last = m.end();
		}
		setSize(span, last, text.length(), otherSize);
		return span;
	}

	private static void setSize(SpannableString span, int start, int end, float size) {
		if (start < end && size != 1f) {
			span.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * The whole text with its last occurrence of part in the given colour and size (in sp), e.g.
	 * ("所得收入(不含挂号费)", "(不含挂号费)", "#222222", 12).
	 */
	public static CharSequence showDiffSizeString(String text, String part, String color, int sizeSp) {
		SpannableString span = new SpannableString(text);
		int start = text.lastIndexOf(part);
		if (start >= 0) {
			int end = start + part.length();
			span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}
}
