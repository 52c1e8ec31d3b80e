/*
 * An EditText key listener for money amounts. It takes unsigned decimal input, first letting
 * DigitsKeyListener strip other characters. It then caps the digits after the decimal point at
 * maxDecimalPlaces (default 2). It also rewrites a leading "." as "0." and stops digits from
 * following a lone "0".
 */
package com.melvitra.kcwc.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 金额输入过滤器
 */

public class MoneyInputFilter extends DigitsKeyListener {
    private static  final String TAG = "MoneyValueFilter";

    private  int  maxDecimalPlaces   =2;

    public MoneyInputFilter() {
        // false, true selects unsigned input with a decimal point allowed.
        super(false, true);
    }

    public MoneyInputFilter setMaxDecimalPlaces(int maxDecimalPlaces){
        this.maxDecimalPlaces	=maxDecimalPlaces;
        return  this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The parent returns null when it keeps the input as is, or a replacement; a replacement
        // becomes the text checked below.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        if(out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;
        if(len == 0) {
            return source;
        }

        // 首位输入小数点时补 0
        if(source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // 不能初始为0
        if(!source.toString().equals(".") && dest.toString().equals("0")) {
            // With the field holding only "0", any text other than "." is dropped, so "0" can be
            // followed only by a dot.
            return "";
        }

        int dlen = dest.length();

        // A dot before the insertion point means the new text lands in the fraction. With dest
        // "12.3" (dot at 2, dlen 4), typing "4" gives 4-3+1 = 2, accepted; typing "5" into "12.34"
        // gives 3, rejected.
        for(int i = 0; i < dstart; i++) {
            if(dest.charAt(i) == '.') {
                return dlen-(i+1) + len > maxDecimalPlaces ? "" : new SpannableStringBuilder(source, start, end);
            }
        }

        // A dot in the new text moves the existing digits after dend into the fraction. Typing "."
        // at position 2 of "12345" gives (5-2)+0 = 3 > 2, rejected.
        for(int i = start; i < end; ++i) {
            if(source.charAt(i) == '.') {
                if((dlen-dend) + (end-(i+1)) > maxDecimalPlaces) {
                    return "";
                }
                break;
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
