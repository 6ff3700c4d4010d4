/*
 * Pins DateUtil's comparisons. timeCompare with one time tests it against now, and with two times
 * tests whether the first is strictly later; isTimeEqual tests for the same instant; anything
 * unparsable gives false.
 */
package com.sylevo.cp365.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The date rules that the practice-licence dates and the quoted service times rest on. */
public class DateUtilTest {

    @Test
    public void comparesAgainstNowAndBetweenTwoTimes() {
        assertTrue(DateUtil.timeCompare("2999-01-01 00:00:00"));
        assertFalse(DateUtil.timeCompare("2000-01-01 00:00:00"));
        assertTrue(DateUtil.timeCompare("2020-01-02 00:00:00", "2020-01-01 00:00:00"));
        assertFalse(DateUtil.timeCompare("2020-01-01 00:00:00", "2020-01-01 00:00:00"));
        assertTrue(DateUtil.isTimeEqual("2020-01-01 08:00:00", "2020-01-01 08:00:00"));
        assertFalse(DateUtil.isTimeEqual("2020-01-01 08:00:00", "2020-01-01 08:00:01"));
    }

    @Test
    public void unparsableTimesAreNeitherLaterNorEqual() {
        assertFalse(DateUtil.timeCompare("not a date"));
        // A date without its time part counts as unparsable.
        assertFalse(DateUtil.timeCompare("2020-01-02", "2020-01-01 00:00:00"));
        assertFalse(DateUtil.isTimeEqual("x", "x"));
    }
}
