/*
 * Writes numbers as text into the parent's span builder. Values above 10000 switch to a scaled
 * form followed by the 万 unit, which can be drawn at its own absolute size. Every addCompact*
 * method rounds half-up through the static BigDecimal helpers, which pad or cut the result to
 * exactly the requested number of decimals. The append* overrides and add* wrappers mirror the
 * parent's, so chained calls keep returning this builder.
 */
package com.melvitra.kcwc.util.text;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.melvitra.kcwc.base.BaseRVAdapter.EventCallback;

import java.math.BigDecimal;

/**
 * Function: numerical content handling
 */

public class NumberTextBuilder extends SpanTextBuilder {
    public int textColor = Color.parseColor("#4a4a4a");
    public static final int linkBlue    = Color.parseColor("#5F92DC");
    public static final int mutedBlue   = Color.parseColor("#6586b7");
    public static final int pinkColor   = Color.parseColor("#ff8d9b");
    /**
     * Compared with compareTo in isZeroValue, which ignores scale, so "0.00" counts as zero.
     */
    public static final BigDecimal ZERO_VALUE = new BigDecimal(0);

    @Override
    public SpanTextBuilder appendChar(char c) {
        return addChar(c);
    }

    @Override
    public SpanTextBuilder appendRange(CharSequence text, int start, int end) {
        return addRange(text, start, end);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public SpanTextBuilder appendSpanned(CharSequence text, Object what, int flags) {
        return addSpanned(text, what, flags);
    }

    @Override
    public SpanTextBuilder appendSize(String text, int size) {
        return addSize(text, size);
    }

    @Override
    public SpanTextBuilder appendColored(String text, int color, int size) {
        return addColored(text, color, size);
    }

    @Override
    public SpanTextBuilder appendStyledClickable(final String text, int color, int style, EventCallback callback) {
        return addStyledClickable(text, color, style, callback);
    }

    @Override
    public SpanTextBuilder appendClickable(final String text, int color, EventCallback callback) {
        return addClickable(text, color, callback);
    }

    @Override
    public SpanTextBuilder appendText(CharSequence text) {
        return addText(text);
    }

    @Override
    public SpanTextBuilder appendInt(int value) {
        return addInt(value);
    }

    public NumberTextBuilder() {}

    public NumberTextBuilder(CharSequence source) {
        super(source);
    }

    public NumberTextBuilder addText(CharSequence text) {
        super.appendText(text);
        return this;
    }

    /**
     * Appends the decimal form through appendText, which gives the same characters as the parent's
     * appendInt.
     */
    public NumberTextBuilder addInt(int value) {
        super.appendText(String.valueOf(value));
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NumberTextBuilder addSpanned(CharSequence text, Object what, int flags) {
        super.appendSpanned(text, what, flags);
        return this;
    }

    public NumberTextBuilder addRange(CharSequence text, int start, int end) {
        super.appendRange(text, start, end);
        return this;
    }

    public NumberTextBuilder addChar(char c) {
        super.appendChar(c);
        return this;
    }

    /**
     * @return this object associated with a specified text color
     */
    public NumberTextBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public NumberTextBuilder addColored(String text, int color, int size) {
        super.appendColored(text, color, size);
        return this;
    }

    public NumberTextBuilder addSize(String text, int size) {
        super.appendSize(text, size);
        return this;
    }

    public NumberTextBuilder addClickable(final String text, int color, EventCallback callback) {
        super.appendClickable(text, color, callback);
        return this;
    }

    public NumberTextBuilder addStyledClickable(final String text, int color, int style, EventCallback callback) {
        super.appendStyledClickable(text, color, style, callback);
        return this;
    }

    /**
     * Only values strictly above 10000 are scaled, so 10000 itself and every negative value print
     * unscaled. Example: 15000 with 1 decimal becomes "1.5" followed by 万. A wanUnitSizeRes above
     * 0 goes to addSize as an absolute size for the unit; otherwise the unit keeps the surrounding
     * size.
     */
    public NumberTextBuilder addCompactFloat(float value, int decimals, int wanUnitSizeRes) {
        if (value > 10000) {
            if (wanUnitSizeRes > 0) {
                this.addText(formatFloat(value / 10000f, decimals)).addSize("万", wanUnitSizeRes);
            } else {
                this.addText(formatFloat(value / 10000f, decimals)).addText("万");
            }
        } else {
            this.addText(formatFloat(value, decimals));
        }
        return this;
    }

    /**
     * Same rule as addCompactFloat. The float literal 10000f is widened, so the division is done
     * in double.
     */
    public NumberTextBuilder addCompactDouble(double value, int decimals, int wanUnitSizeRes) {
        if (value > 10000) {
            if (wanUnitSizeRes > 0) {
                this.addText(formatDouble(value / 10000f, decimals)).addSize("万", wanUnitSizeRes);
            } else {
                this.addText(formatDouble(value / 10000f, decimals)).addText("万");
            }
        } else {
            this.addText(formatDouble(value, decimals));
        }
        return this;
    }

    /**
     * The int is converted to float before dividing, so 25000 with 2 decimals gives "2.50" then 万.
     * Unscaled ints are padded, so 7 with 2 decimals gives "7.00".
     */
    public NumberTextBuilder addCompactInt(int value, int decimals, int wanUnitSizeRes) {
        if (value > 10000) {
            if (wanUnitSizeRes > 0) {
                this.addText(formatFloat(value * 1f / 10000f, decimals)).addSize("万", wanUnitSizeRes);
            } else {
                this.addText(formatFloat(value * 1f / 10000f, decimals)).addText("万");
            }
        } else {
            this.addText(formatFloat(value, decimals));
        }
        return this;
    }

    /**
     * Double.valueOf throws NumberFormatException on non-numeric text. Values up to 10000 are
     * rounded from the original string and keep its exact decimal digits, so "2.675" with 2
     * decimals gives "2.68". Only values above 10000 go through double.
     */
    public NumberTextBuilder addCompactString(String string, int decimals, int wanUnitSizeRes) {
        double value = Double.valueOf(string);
        if (value > 10000) {
            if (wanUnitSizeRes > 0) {
                this.addText(formatDouble(value / 10000f, decimals)).addSize("万", wanUnitSizeRes);
            } else {
                this.addText(formatDouble(value / 10000f, decimals)).addText("万");
            }
        } else {
            this.addText(formatScaled(string, decimals));
        }
        return this;
    }

    public static String formatScaled(String amountDoubleValue, int decimalDigits) {
        // A negative decimal count is clamped to 0. BigDecimal(String) throws
        // NumberFormatException on text that is not a number.
        if (decimalDigits < 0) decimalDigits = 0;

        BigDecimal formattedDouble = new BigDecimal(amountDoubleValue);
        return formattedDouble.setScale(decimalDigits, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatFloat(float amountFloatValue, int decimalDigits) {
        if (decimalDigits < 0) decimalDigits = 0;

        // new BigDecimal(float) widens to double and keeps the exact binary value, so rounding
        // acts on that value; 0.125f, which is exact, gives "0.13" with 2 decimals.
        BigDecimal formattedFloat = new BigDecimal(amountFloatValue);
        return formattedFloat.setScale(decimalDigits, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatDouble(double amountDoubleValue, int decimalDigits) {
        if (decimalDigits < 0) decimalDigits = 0;

        // Rounds the exact binary value of the double, so 2.675, stored slightly below that, gives
        // "2.67" with 2 decimals. NaN and infinities make the constructor throw
        // NumberFormatException.
        BigDecimal formattedFloat = new BigDecimal(amountDoubleValue);
        return formattedFloat.setScale(decimalDigits, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * @return True if value is null, not a number, or represents big decimal 0
     */
    public static boolean isZeroValue(String value) {
        try {
            // Any exception from parsing, including unparsable text, is caught and turned into
            // true.
            BigDecimal bigDecimal = new BigDecimal(value);
            return (ZERO_VALUE.compareTo(bigDecimal) == 0);
        } catch (Exception ex) {
            return true;
        }
    }
}
