/*
 * Compares timestamps written as yyyy-MM-dd HH:mm:ss text, either against the clock or against
 * each other, and checks whether a date picked on wheels exists. Each comparison builds its own
 * SimpleDateFormat, and when parsing fails it prints the error and returns false.
 */
package com.sylevo.cp365.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	/**
	 * 比较当前和 传入的时间大小
	 * @param compareTime YYYY-MM-DD HH:mm:ss
	 * @return 传入时间在当前时间之后返回true
	 */
	public static boolean timeCompare(String compareTime){
		SimpleDateFormat CurrentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long nowTime = System.currentTimeMillis();
		boolean compareTimeBeforNow = false;
		try {
			Date endTime = CurrentTime.parse(compareTime);
			// True only when the parsed time is at least one millisecond after now; a past or
			// current time gives false.
			if(endTime.getTime()-nowTime>0){
				compareTimeBeforNow=true;
			}else{
				compareTimeBeforNow=false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return compareTimeBeforNow;
	}

	public static boolean timeCompare(String compareTimeOne,String compareTimeTwo){
		SimpleDateFormat CurrentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		boolean compareTimeBeforNow = false;
		try {
			Date beginTime = CurrentTime.parse(compareTimeOne);
			Date endTime = CurrentTime.parse(compareTimeTwo);
			// True only when the first time is strictly later, so 10:00:01 against 10:00:00 gives
			// true and equal times give false.
			if(beginTime.getTime()-endTime.getTime()>0){
				compareTimeBeforNow=true;
			}else{
				compareTimeBeforNow=false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return compareTimeBeforNow;
	}

	public static boolean isTimeEqual(String compareTimeOne,String compareTimeTwo){
		SimpleDateFormat CurrentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		boolean compareTimeBeforNow = false;
		try {
			Date beginTime = CurrentTime.parse(compareTimeOne);
			Date endTime = CurrentTime.parse(compareTimeTwo);
			// Equality is to the second, since the pattern carries no milliseconds.
			if(beginTime.getTime()-endTime.getTime()==0){
				compareTimeBeforNow=true;
			}else{
				compareTimeBeforNow=false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return compareTimeBeforNow;
	}

	/**
	 * Whether a date picked on the wheels exists: year as "2020年", month and day as 0-based wheel
	 * indexes. The day wheel lists 31 days, so the 31st of a 30-day month is refused.
	 */
	public static boolean isValidDay(String year, int monthIndex, int dayIndex) {
		Calendar c = Calendar.getInstance();
		// clear() drops the current time fields, so only the year, month and day set next count.
		c.clear();
		// Calendar months are 0-based like the wheel index, so no offset is added.
		c.set(Integer.parseInt(year.replace("年", "")), monthIndex, 1);
		// getActualMaximum gives the month's day count, 29 for February 2020, so indexes 0 to 28
		// pass and 29 fails.
		return dayIndex < c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
}
