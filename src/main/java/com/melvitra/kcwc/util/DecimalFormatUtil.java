/*
 * Turns numeric text into strings with one or two fixed decimals, or drops a whole-number tail.
 * Blank text yields zero, and text that Double.parseDouble rejects throws NumberFormatException.
 */
package com.melvitra.kcwc.util;

import java.text.DecimalFormat;

/**
 * @Description: 小数格式化工具类
 */
public class DecimalFormatUtil {
    /**
     * 格式化一位小数
     * @param numericText
     * @return
     */
    public static String formatOneDecimal(String numericText){
        DecimalFormat fnum = new DecimalFormat("0.0");
        if (HtmlFontUtil.isBlankText(numericText)){
            return "0.0";
        }
        // DecimalFormat rounds half-even by default, so "2.25" gives "2.2" here.
        String formatText = fnum.format(Double.parseDouble(numericText));
        if (".0".equals(formatText.trim())){
            formatText = "0.0";
        }
        return formatText;
    }

    /**
     * 格式化两位小数
     * @param numericText
     * @return
     */
    public static String formatTwoDecimals(String numericText){
        DecimalFormat fnum = new DecimalFormat("0.00");
        if (HtmlFontUtil.isBlankText(numericText)){
            return "0.00";
        }
        String formatText = fnum.format(Double.parseDouble(numericText));
        if (".0".equals(formatText.trim())){
            formatText = "0.00";
        }
        return formatText;
    }

    /**
     * 去除小数后缀
     * @param numericText
     * @return
     */
    public static String trimTrailingZeros(String numericText) {
        // Appending a zero lets one check catch whole values. "12.0" becomes "12.00" and returns
        // "12", while "12.5" becomes "12.50" and goes on to formatTwoDecimals. Text without a dot,
        // such as "12", gives "12.00", and null input throws here.
        if(numericText.indexOf(".")>=0){
            numericText = numericText +"0";
        }
        if (numericText.indexOf(".00")>=0){
            return numericText.substring(0, numericText.indexOf("."));
        } else {
           return formatTwoDecimals(numericText);
        }
    }
}
