package com.melvitra.kcwc.util;

import java.text.DecimalFormat;

/**
 * 类说明：保留小数 工具类<br>
 */
public final class DecimalUtils {

    /**
     * 保留2位小数
     *
     * @param d value to round
     * @return output value
     */
    public static double roundToTwoDecimals(double d) {
        // DecimalFormat rounds half-even and drops trailing zeros: 0.125 gives 0.12.
        DecimalFormat twoDec = new DecimalFormat("#.##");
        return Double.parseDouble(twoDec.format(d));
    }

    /**
     * 保留2位小数
     *
     * @param d value to round
     * @return output value
     */
    public static String formatTwoDecimals(double d) {
        // Pads only when one decimal is left: 3.1 gives "3.10", 3 gives "3.00", 3.456 gives
        // "3.46".
        DecimalFormat twoDec = new DecimalFormat("#.##");
        double format = Double.parseDouble(twoDec.format(d));
        String s = format + "";
        int i = s.indexOf(".");
        if (i >= 0) {
            if (s.substring(i+1, s.length()).length() == 2) {
                return s;
            } else {
                return format+"0";
            }
        }
        return s;
    }

    /**
     * 保留一位小数
     *
     * @param d value to round
     * @return output value
     */
    public static double roundToOneDecimal(double d) {
        DecimalFormat oneDec = new DecimalFormat("#.#");
        return Double.parseDouble(oneDec.format(d));
    }

    /**
     * 取整
     *
     * @param d value to round
     * @return output value
     */
    public static double roundToInteger(double d) {
        // Half-even: 2.5 gives 2, 3.5 gives 4.
        DecimalFormat oneDec = new DecimalFormat("#");
        return Double.parseDouble(oneDec.format(d));
    }

    /**
     * float 类型 的字符串 四舍五入 转换为 float
     */
    public static float parseFloatValue(String val) {
        // Rounds to a whole number first, so "2.6" gives 3.0 and never a fraction.
        return parseRoundedInt(val);
    }

    /**
     * float 类型 的字符串 四舍五入 转换为 int
     *
     * @param val value to convert
     * @return output value
     */
    public static int parseRoundedInt(String val) {

        int ret = 0;
        // Blank input gives 0. Adding 0.5 then truncating: "2.5" gives 3, "2.4" gives 2.
        if (!HtmlFontUtil.isBlankText(val)) {
            ret = (int)(Float.parseFloat(val) + 0.5);
        }

        return ret;
    }

    /**
     * 有小数部分时取 floor + 0.5，最终结果转为整数<br>
     * 
     * @param f 要处理的value
     * @return 返回处理后的值
     */
    public static float roundFloat(float f) {
        // For positive values the result equals the floor: 2.7 gives (int)2.5 = 2.
        double d_floor = Math.floor(f);
        double d_rest = f - d_floor;
        float ret = (int)f;
        if (d_rest != 0) {
            ret = (int)(d_floor + 0.5);
        }
        return ret;
    }

    /**
     * 字符串转换为数值：有小数部分时取 floor + 0.5，最终结果转为整数<br>
     */
    public static float parseRoundedFloat(String val) {
        // val must parse as a double or NumberFormatException is thrown. Otherwise the result
        // matches roundFloat.
        double d = Double.parseDouble(val);
        double d_floor = Math.floor(d);
        double d_rest = d - d_floor;

        float ret = (int)d;

        if (d_rest != 0) {
            ret = (int)(d_floor + 0.5);
        }
        return ret;
    }

}
