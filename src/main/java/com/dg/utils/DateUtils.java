package com.dg.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers for the ID-card and contract forms. Dates are read as "1992年08月26日",
 * "19920826", "1992-08-26" (or "1992-8-26") or "1992.08.26", and written as "yyyy-MM-dd".
 */
public final class DateUtils {

    private static final String[] PATTERNS = {"yyyy年MM月dd日", "yyyyMMdd", "yyyy-MM-dd", "yyyy.MM.dd", "yyyy/MM/dd"};

    private DateUtils() {
    }

    /** The date as "yyyy-MM-dd", or "" when the text is no date. */
    public static String formatDate(String text) {
        Date date = parse(text);
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** Same as {@link #formatDate}. */
    public static String formatBirthday(String text) {
        return formatDate(text);
    }

    /** Same as {@link #formatDate}. */
    public static String convertDate(String text) {
        return formatDate(text);
    }

    /**
     * -1 when the first date is earlier than the second, 0 when they are the same day (or either is
     * no date), 1 when it is later.
     */
    public static int compareDate(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        if (a == null || b == null) {
            return 0;
        }
        return Integer.signum(a.compareTo(b));
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                ParsePosition pos = new ParsePosition(0);
                Date date = format.parse(s, pos);
                if (date != null && pos.getIndex() == s.length()) {
                    return date;
                }
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
