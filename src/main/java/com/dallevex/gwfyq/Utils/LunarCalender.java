/*
 * Turns a Gregorian date into a day count from the first lunar new year in the table, then walks
 * LUNAR_INFO. Whole lunar years are subtracted until the rest fits in one, then months, with the
 * leap month placed after its ordinary month; the days left give the day of the month. yearDays,
 * monthDays, leapMonth and leapDays read the lengths from the table's bits, and epochDay counts
 * Gregorian days without any time zone.
 */
package com.dallevex.gwfyq.Utils;

/**
 * Converts a Gregorian date to the Chinese lunar date, e.g. 2024-02-10 gives "正月初一" and
 * 2023-03-22 gives "闰二月初一". Covers 1900-01-31 (lunar 1900 正月初一) to the end of 2100.
 */
public class LunarCalender {

    /**
     * One entry per lunar year from 1900 to 2100. Bits 0-3: the leap month (0 = none); bits 4-15:
     * months 1 to 12, bit set = 30 days, clear = 29 (month 1 is bit 15); bit 16: the leap month
     * has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
            0x0a2e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
            0x0d520 // 2100
    };

    /**
     * The lunar year of LUNAR_INFO[0]; the index of a year is year - FIRST_YEAR.
     */
    private static final int FIRST_YEAR = 1900;

    private static final String[] MONTH_NAMES = {
            "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"
    };

    /**
     * Indexed by day / 10: 0 for days 1-9, 1 for 11-19, 2 for 21-29.
     */
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};

    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * The lunar month and day of a Gregorian date, month 1..12, e.g. (2025, 1, 29) gives
     * "正月初一". A leap month is prefixed with "闰". Returns "" outside 1900-01-31..2100-12-31.
     */
    public String getLunarString(int year, int month, int day) {
        // Lunar 1900 正月初一 fell on 1900-01-31.
        long offset = epochDay(year, month, day) - epochDay(1900, 1, 31);
        if (offset < 0) {
            return "";
        }
        int lunarYear = FIRST_YEAR;
        int daysOfYear = 0;
        // If the loop runs past the last table year, the date lies after the table, and the next
        // check turns that into an empty string.
        while (lunarYear - FIRST_YEAR < LUNAR_INFO.length) {
            daysOfYear = yearDays(lunarYear);
            if (offset < daysOfYear) {
                break;
            }
            offset -= daysOfYear;
            lunarYear++;
        }
        if (lunarYear - FIRST_YEAR >= LUNAR_INFO.length) {
            return "";
        }

        // leap is 0 when the year has no leap month, so no month number matches it and isLeap
        // never turns true.
        int leap = leapMonth(lunarYear);
        boolean isLeap = false;
        int lunarMonth = 1;
        while (lunarMonth <= 12) {
            // The leap month follows the ordinary month of the same number.
            int days = isLeap ? leapDays(lunarYear) : monthDays(lunarYear, lunarMonth);
            if (offset < days) {
                break;
            }
            offset -= days;
            // With leap 4 the order is 1, 2, 3, 4, 闰4, 5, and so on. After the ordinary 4th month
            // the loop stays on 4 with isLeap set, so the leap month's days are tried next.
            if (!isLeap && lunarMonth == leap) {
                isLeap = true;
            } else {
                isLeap = false;
                lunarMonth++;
            }
        }
        int lunarDay = (int) offset + 1;
        return (isLeap ? "闰" : "") + MONTH_NAMES[lunarMonth - 1] + "月" + dayName(lunarDay);
    }

    /** 1 -> 初一, 10 -> 初十, 15 -> 十五, 20 -> 二十, 21 -> 廿一, 30 -> 三十. */
    private static String dayName(int day) {
        // Days 10, 20 and 30 need their own names, since day % 10 - 1 would be -1 for them.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // E.g. 15: DAY_TENS[1] "十" + DIGITS[4] "五" gives "十五"; 21 gives "廿一".
        return DAY_TENS[day / 10] + DIGITS[day % 10 - 1];
    }

    private static int yearDays(int year) {
        int sum = 348; // 12 months of 29 days
        int info = LUNAR_INFO[year - FIRST_YEAR];
        // Tests bits 15 down to 4, one per month; the loop ends at 0x8, so the leap-month bits are
        // not counted. E.g. seven set bits give 348 + 7 = 355 days before any leap month.
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((info & bit) != 0) {
                sum++;
            }
        }
        return sum + leapDays(year);
    }

    private static int leapMonth(int year) {
        return LUNAR_INFO[year - FIRST_YEAR] & 0xf;
    }

    private static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        return (LUNAR_INFO[year - FIRST_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int year, int month) {
        // 0x10000 >> month maps month 1 to bit 15 (0x8000) and month 12 to bit 4 (0x10).
        return (LUNAR_INFO[year - FIRST_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date, free of time zones. */
    private static long epochDay(int year, int month, int day) {
        long y = year;
        // Counts days from the start of year 0: 365 per year plus the leap days of all earlier
        // years.
        long total = 365 * y;
        if (y >= 0) {
            // For 1970: 365 × 1970 = 719050, plus 493 - 20 + 5 = 478 leap days, gives 719528, so
            // the first day of 1970 gives 0.
            total += (y + 3) / 4 - (y + 99) / 100 + (y + 399) / 400;
        } else {
            total -= y / -4 - y / -100 + y / -400;
        }
        // Days before the month as if February had 30 days, e.g. month 3 gives (1101 - 362) / 12 =
        // 61.
        total += (367 * month - 362) / 12;
        total += day - 1;
        // Corrects the 30-day February: minus 1, and minus 1 more in a common year, so month 3
        // starts after 59 days (31 + 28).
        if (month > 2) {
            total--;
            if (!isLeapYear(year)) {
                total--;
            }
        }
        return total - 719528; // days from year 0 to 1970
    }

    private static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }
}
