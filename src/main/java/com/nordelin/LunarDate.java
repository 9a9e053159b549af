/*
 * Converts a Gregorian Calendar into a Chinese lunar year, month, day and leap flag, and formats
 * them as text. Each lunarInfo entry packs one lunar year as bit fields; leapMonth, monthDays and
 * leapDays read those fields, and yearDays sums them. setSolarDate counts the days since a fixed
 * base date, then subtracts whole years and then months to find the date. setSolarDate must run
 * before formatDate, toString, getZodiac or getGanzhiYear, because they read the fields it fills.
 */
package com.nordelin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 自定义的农历日期类
 * 起作用的是year,month,day
 * isLeapMonth表示是否是在闰月
 */
public class LunarDate {
    
    /**
     * Indexed by month - 1 for month names, and reused by formatDay at indices 0 to 9 for the
     * digit part of a day.
     */
    static final String[] monthNames = {
        "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d",
        "\u4e03", "\u516b", "\u4e5d", "\u5341", "\u5341\u4e00", "\u814a"
    };
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Holds one entry per lunar year from 1900 through 2049, read at index year - 1900, so other
     * years throw. The low four bits give the leap month, bits 0x8000 down to 0x10 mark 30-day
     * months 1 to 12, and bit 0x10000 marks a 30-day leap month.
     */
    final static long lunarInfo[] = new long[]{
            19416, 19168, 42352, 21717, 53856, 55632, 91476, 22176, 39632, 21970, // 1900-1909

            19168, 42422, 42192, 53840, 119381, 46400, 54944, 44450, 38320, 84343, // 1910-1919

            18800, 42160, 46261, 27216, 27968, 109396, 11104, 38256, 21234, 18800, // 1920-1929

            25958, 54432, 59984, 28309, 23248, 11104, 100067, 37600, 116951, 51536, // 1930-1939

            54432, 120998, 46416, 22176, 107956, 9680, 37584, 53938, 43344, 46423, // 1940-1949

            27808, 46416, 86869, 19872, 42448, 83315, 21200, 43432, 59728, 27296, // 1950-1959

            44710, 43856, 19296, 43748, 42352, 21088, 62051, 55632, 23383, 22176, // 1960-1969

            38608, 19925, 19152, 42192, 54484, 53840, 54616, 46400, 46496, 103846, // 1970-1979

            38320, 18864, 43380, 42160, 45690, 27216, 27968, 44870, 43872, 38256, // 1980-1989

            19189, 18800, 25776, 29859, 59984, 27480, 21952, 43872, 38613, 37600, // 1990-1999

            51552, 55636, 54432, 55888, 30034, 22176, 43959, 9680, 37584, 51893, // 2000-2009

            43344, 46240, 47780, 44368, 21977, 19360, 42416, 86390, 21168, 43312, // 2010-2019

            31060, 27296, 44368, 23378, 19296, 42726, 42208, 53856, 60005, 54576, // 2020-2029

            23200, 30371, 38608, 19415, 19152, 42192, 118966, 53840, 54560, 56645, // 2030-2039

            46496, 22224, 21938, 18864, 42359, 42160, 43600, 111189, 27936, 44448  // 2040-2049
    };
    
    int year;   //lunar year
    int month;  //true month or leap-month
    int day;    //true day
    boolean isLeapMonth; //if True, month is leap-month else month is true month
    
/**
      * 判断哪个月是闰月
      * 如果为0说明没有闰月
      * @param year 农历年份
      * @return 闰月月份
      */
   private static final int leapMonth(int year) {
        return (int) (lunarInfo[year - 1900] & 0xf);
    }

    /**
     * 判断当月多少天
     * @param year 农历年份
     * @param month 月份
     * @return 该月天数
     */
    private static final int monthDays(int year, int month) {
        // Month 1 tests bit 0x8000 and month 12 tests bit 0x10; a set bit means 30 days and a
        // clear bit means 29.
        return (lunarInfo[year - 1900] & (0x10000 >> month)) == 0 ? 29 : 30;
    }

    /**
     * 农历日期,转换成中文
     * 1到10为初一到初十,11到20为十一到廿十,21到30为廿一到三十
     * @param day 你传入的日期
     */
    public static String formatDay(int day) {
        String chineseTen[] = { "\u521d", "\u5341", "\u5eff", "\u4e09" };
        int n = 0;
        // Example: day 23 gives n = 2 with prefix index 2, and day 20 gives n = 9 with prefix
        // index 2; day 10 is special-cased because day / 10 would pick prefix index 1.
        if (day % 10 == 0) {
            n = 9;
        } else {
            n = day % 10 - 1;
        }
        if (day > 30) {
            return "";
        }
        if (day == 10) {
            return "\u521d\u5341";
        } else {
            return chineseTen[day / 10] + LunarDate.monthNames[n];
        }
    }

    /**
     * @param year 指定农历主要年份
     * @return 返回指定农历年的天数
     */
    private static final int yearDays(int year) {
        // 348 is twelve 29-day months; the loop tests the twelve month bits from 0x8000 down to
        // 0x10 and adds one for each 30-day month, so seven long months and no leap month give
        // 355.
        int i, sum = 348;
        for (i = 0x8000; i > 0x8; i >>= 1) {
            if ((lunarInfo[year - 1900] & i) != 0)
                sum += 1;
        }
        return sum + leapDays(year);
    }

    /**
     * @param year 指定的年份
     * @return 返回闰月多少天
     */
    private static final int leapDays(int year) {
        if (leapMonth(year) != 0) {
            if ((lunarInfo[year - 1900] & 0x10000) != 0)
                return 30;
            else
                return 29;
        } else
            return 0;
    }

    //给出对应年份返回这个年的天干地支,当然就是0为甲子.
    private static final String ganzhi(int x) {
        final String gan[] = { //天干
                "\u7532", "\u4e59", "\u4e19", "\u4e01", "\u620a", "\u5df1", "\u5e9a", "\u8f9b",
                "\u58ec", "\u7678"
        };
        final String zhi[] = { //地支
                "\u5b50", "\u4e11", "\u5bc5", "\u536f", "\u8fb0", "\u5df3", "\u5348", "\u672a",
                "\u7533", "\u9149", "\u620c", "\u4ea5"
        };
        // The two indices advance together, so the pair repeats every 60 values.
        return gan[x % 10] + zhi[x % 12];
    }

    /**
     * 你设定的公历转换成农历调用之后就能获取年月日
     * @param calendar 你传入的日历
     */
    public void setSolarDate(Calendar calendar) { //以1900年1月31日(农历正月初一)为基准
        Date baseDate = null;
        Date date = calendar.getTime();
        try {
            baseDate = dateFormat.parse("1900年1月31日");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        // Counts whole days elapsed since the base date, truncated by integer division of the
        // millisecond difference.
        int totalDays = (int) ((date.getTime() - baseDate.getTime()) / 86400000L);
        int i, temp = 0, leap = 0;
        for (i = 1900; i < 2050 && totalDays > 0; i++) {
            temp = yearDays(i);
            totalDays -= temp;
         }
        // A negative remainder means the loop went one year too far, so the last year's length is
        // added back and i steps back to it. A remainder of exactly 0 leaves i one year on,
        // meaning the first day of that year.
        if (totalDays < 0) {
            totalDays += temp;
            i--;
        }
        this.year = i;

        leap = leapMonth(i); //闰哪个月
        isLeapMonth = false;

        //用当年的天数直接往下减,确定月份
        for (i = 1; i < 13 && totalDays > 0; i++) {
            //闰月
            if (leap > 0 && i == (leap + 1) && isLeapMonth == false) {
                // The leap month follows the ordinary month with the same number, so i is held
                // back one step and the leap month's length is subtracted instead.
                --i;
                isLeapMonth = true;
                temp = leapDays(year);
            } else {
                temp = monthDays(year, i);
            }
            totalDays -= temp;
            //解除闰月
            if (isLeapMonth && (i == (leap + 1)))
                isLeapMonth = false;               
        }
        //totalDays等于0说明恰好减完,需处理闰月
        if (totalDays == 0 && leap > 0 && i == leap + 1)
            if (isLeapMonth) {
                // The leap month itself just ended, so the date is day 1 of the ordinary month
                // after it.
                isLeapMonth = false;
            } else {
                // The ordinary month numbered leap just ended, so the date is day 1 of its leap
                // month, which keeps the same number.
                isLeapMonth = true;
                --i;
            }
        //如果totalDays<0,说明多减了一个月
        if (totalDays < 0) {
            totalDays += temp;
            --i;
            
        }
        this.month = i;
        // totalDays counts the days already passed in the month, so a remainder of 0 means day 1.
        this.day = totalDays + 1;
    }

    /**
     * 格式化日期
     */
    public String formatDate() {
        StringBuffer sb = new StringBuffer();
        sb.append(getGanzhiYear() + "\u5e74");
        if (isLeapMonth)
            sb.append("\u95f0");
        sb.append(monthNames[month - 1] + "\u6708");
        sb.append(formatDay(day));
        return sb.toString();
    }

    /**
     * 获取农历年的生肖
     * @return 生肖
     */
    public final String getZodiac() {
        // Shifted so that 1900 maps to index 0 (1896 % 12 = 0); each later year moves one entry
        // on.
        return new String[]{"\u9f20", "\u725b", "\u864e", "\u5154", "\u9f99", "\u86c7", "\u9a6c", "\u7f8a", "\u7334", "\u9e21", "\u72d7", "\u732a"}[(year - 4) % 12];
    }

    /**
     * 获取农历年份的干支
     * @return 干支年
     */
    public final String getGanzhiYear() {
        // The offset 36 puts 1900 at stem index 6 and branch index 0 in ganzhi.
        return ganzhi(year - 1900 + 36);
    }

    /**
     * 重写Object方法,就是输出"鼠年闰xx日期"这样子的
     */
    @Override
    public String toString() {
        // Same layout as formatDate, but it opens with the zodiac entry from getZodiac instead of
        // the stem-branch year.
        StringBuffer sb = new StringBuffer();
        sb.append(getZodiac() + "\u5e74");
        if (isLeapMonth)
            sb.append("\u95f0");
        sb.append(monthNames[month - 1] + "\u6708");
        sb.append(formatDay(day));
        return sb.toString();
    }
}
