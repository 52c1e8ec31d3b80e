/*
 * The input is normalised and validated once, in the constructor, so the result never changes
 * afterwards. Callers read the code and can map it to a message for the user. Checks run in a
 * fixed order: empty, length, characters, birth date, then check character. The first failure
 * found is the result.
 */
package com.melvitra.kcwc.pay.realnameauth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident ID number: 18 characters (17 digits and a check character computed
 * with the ISO 7064 MOD 11-2 weights) or the old 15-digit form. Code 0 means valid; any other code
 * comes with a message for the user.
 */
public class IdCardValidator {

    /**
     * Result codes. getErrorMessage maps each one; ERROR_CHECK, and any code not listed, fall to
     * the default message.
     */
    public static final int OK = 0;
    public static final int ERROR_EMPTY = 1;
    public static final int ERROR_LENGTH = 2;
    public static final int ERROR_FORMAT = 3;
    public static final int ERROR_BIRTHDAY = 4;
    public static final int ERROR_CHECK = 5;

    /**
     * Weight of each of the first 17 digits, index for index. The weighted sum mod 11 picks the
     * expected check character from CHECK_CHARS.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String idNumber;
    private final int errorCode;

    public IdCardValidator(String idNumber) {
        // Trimming and upper-casing let a lowercase x in the last place match the X of the
        // pattern. A null input stays null and is reported as ERROR_EMPTY.
        this.idNumber = idNumber == null ? null : idNumber.trim().toUpperCase(Locale.US);
        this.errorCode = validate(this.idNumber);
    }

    /**
     * Returns the same value as getErrorCode; OK (0) means valid.
     */
    public int checkCode() {
        return errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * OK yields an empty string, not a message.
     */
    public String getErrorMessage() {
        switch (errorCode) {
            case OK:
                return "";
            case ERROR_EMPTY:
                return "请输入身份证号码";
            case ERROR_LENGTH:
                return "身份证号码应为18位或15位";
            case ERROR_FORMAT:
                return "身份证号码格式不正确";
            case ERROR_BIRTHDAY:
                return "身份证号码中的出生日期无效";
            default:
                return "身份证号码校验失败，请检查后重新输入";
        }
    }

    private static int validate(String id) {
        if (id == null || id.length() == 0) {
            return ERROR_EMPTY;
        }
        if (id.length() == 15) {
            if (!id.matches("\\d{15}")) {
                return ERROR_FORMAT;
            }
            // The 15-digit form holds the birth date as yyMMdd in characters 6 to 11, and the 19
            // prefix places it in the 1900s: 650304 becomes 19650304. This form has no check
            // character to verify.
            return isDate("19" + id.substring(6, 12)) ? OK : ERROR_BIRTHDAY;
        }
        if (id.length() != 18) {
            return ERROR_LENGTH;
        }
        // The last character may be a digit or X. Any other character, or an X among the first 17,
        // is a format error.
        if (!id.matches("\\d{17}[0-9X]")) {
            return ERROR_FORMAT;
        }
        if (!isDate(id.substring(6, 14))) {
            return ERROR_BIRTHDAY;
        }
        // Only digits reach this loop, so each charAt minus '0' is 0 to 9. Example: a weighted sum
        // of 145 gives 145 % 11 = 2, so the 18th character must be CHECK_CHARS[2], which is X.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS[sum % 11] == id.charAt(17) ? OK : ERROR_CHECK;
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects dates such as 20010230, which lenient parsing would roll over
        // into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // The parsed time is the start of that day, so a birth date of today passes. Dates in
            // the future and years before 1900 are rejected.
            return date.getTime() <= System.currentTimeMillis() && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
