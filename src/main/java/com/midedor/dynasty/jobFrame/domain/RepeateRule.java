/*
 * Combines a job's first run time with a six-field, space-separated rule. The constructor breaks
 * the time into calendar fields held as min values and files the rule tokens under the names year,
 * month, day, hour, min and sec. getDateVaueByIndex and setValueByIndex share one index order, 0
 * year to 5 second, so a value read from a Calendar at one position can be stored in the min field
 * at that position. repeateTime, lastRunTime and nextRunTime stay 0 until set through their
 * setters.
 */
package com.midedor.dynasty.jobFrame.domain;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RepeateRule {

    private int minYear;
    /**
     * Zero-based as in Calendar.MONTH, so January is 0.
     */
    private int minMonth;
    /**
     * Set from DAY_OF_YEAR by the constructor, but setValueByIndex(2, ...) stores whatever day
     * value it is given, such as day of month or day of week.
     */
    private int minDay;
    private int minHour;
    private int minMin;
    private int minSec;

    private long repeateTime;
    private long lastRunTime;
    private long nextRunTime;

    /**
     * Raw rule tokens keyed by field name; they are kept as text, not parsed into numbers.
     */
    private Map<String, String> para;


    /**
     * 重复执行执行规则
     */
    private String repeateRule;

    public RepeateRule(long jobExcuteTime, String repeateRule) {
        // Calendar.getInstance uses the default time zone, so the min fields depend on the zone
        // the JVM runs in.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(jobExcuteTime);
        calendar.setTime(date);
        this.repeateRule = repeateRule;
        minYear = calendar.get(Calendar.YEAR);
        minDay = calendar.get(Calendar.DAY_OF_YEAR);
        minHour = calendar.get(Calendar.HOUR_OF_DAY);
        minMin = calendar.get(Calendar.MINUTE);
        minMonth = calendar.get(Calendar.MONTH);
        minSec = calendar.get(Calendar.SECOND);
        para = new HashMap<String, String>();
        // The rule needs at least six tokens, otherwise the lines below throw
        // ArrayIndexOutOfBoundsException, and extra tokens are ignored; for example "0 0 1 12 30
        // 0" gives year "0", month "0", day "1", hour "12", min "30", sec "0". A doubled space
        // yields an empty token that shifts the later fields, and a null rule throws
        // NullPointerException.
        String[] s = repeateRule.split(" ");
        para.put("year", s[0]);
        para.put("month", s[1]);
        para.put("day", s[2]);
        para.put("hour", s[3]);
        para.put("min", s[4]);
        para.put("sec", s[5]);


    }

    /**
     * Reads the calendar field for rule positions 0 to 5; any other index gives seconds. At
     * position 2, firstChar "y" gives the day of the year, "w" the day of the week (Sunday is 1),
     * and anything else the day of the month. Position 3 reads HOUR_OF_DAY, 0 to 23, as the
     * constructor stores it.
     */
    public int getDateVaueByIndex(Calendar calendar, int index, String firstChar) {
        if (index == 0) {
            return calendar.get(Calendar.YEAR);
        } else if (index == 1) {
            return calendar.get(Calendar.MONTH);
        } else if (index == 2) {
            if ("y".equals(firstChar)) {
                return calendar.get(Calendar.DAY_OF_YEAR);
            } else if ("w".equals(firstChar)) {
                return calendar.get(Calendar.DAY_OF_WEEK);
            }
            return calendar.get(Calendar.DATE);
        } else if (index == 3) {
            return calendar.get(Calendar.HOUR_OF_DAY);
        } else if (index == 4) {
            return calendar.get(Calendar.MINUTE);
        }
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Uses the same positions as getDateVaueByIndex; any index other than 0 to 4, for example 7,
     * writes minSec.
     */
    public void setValueByIndex(int index, int value) {
        if (index == 0) {
            minYear = value;
        } else if (index == 1) {
            minMonth = value;
        } else if (index == 2) {
            minDay = value;
        } else if (index == 3) {
            minHour = value;
        } else if (index == 4) {
            minMin = value;
        } else {
            minSec = value;
        }
    }

    public void checkRule(String rule) {

    }


    public int getMinYear() {
        return minYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public int getMinMonth() {
        return minMonth;
    }

    public void setMinMonth(int minMonth) {
        this.minMonth = minMonth;
    }

    public int getMinDay() {
        return minDay;
    }

    public void setMinDay(int minDay) {
        this.minDay = minDay;
    }

    public int getMinHour() {
        return minHour;
    }

    public void setMinHour(int minDhour) {
        this.minHour = minDhour;
    }

    public int getMinMin() {
        return minMin;
    }

    public void setMinMin(int minMin) {
        this.minMin = minMin;
    }

    public int getMinSec() {
        return minSec;
    }

    public void setMinSec(int minSec) {
        this.minSec = minSec;
    }

    public long getRepeateTime() {
        return repeateTime;
    }

    public void setRepeateTime(long repeateTime) {
        this.repeateTime = repeateTime;
    }

    public long getLastRunTime() {
        return lastRunTime;
    }

    public void setLastRunTime(long lastRunTime) {
        this.lastRunTime = lastRunTime;
    }

    public long getNextRunTime() {
        return nextRunTime;
    }

    public void setNextRunTime(long nextRunTime) {
        this.nextRunTime = nextRunTime;
    }

    public String getRepeateRule() {
        return repeateRule;
    }

    public void setRepeateRule(String repeateRule) {
        this.repeateRule = repeateRule;
    }
}
