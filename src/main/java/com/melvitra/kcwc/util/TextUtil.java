/*
 * Static text helpers: blank and empty checks, number formatting with grouping or Chinese units,
 * HTML entity and escape conversion, full-width and half-width conversion, and Android spannable
 * builders. The builders compose: buildImageAtSpannable wraps buildAtUserSpannable,
 * buildReplySpannable wraps buildReplyCore, and each show method sets a movement method and then
 * the built text on a TextView. Every clickable span reports taps to a
 * BaseRVAdapter.EventCallback, with event 0 for a name and event 1 for an image or its label, and
 * draws in a shared color without underline.
 */
package com.melvitra.kcwc.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.view.ClickSpanTextView;
import com.melvitra.kcwc.view.span.CenteredImageSpan;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {


    /**
     * colorDark and colorDarkAlt hold the same value but are separate constants, so either can
     * change without affecting spans that use the other.
     */
    public static final int colorDark = Color.parseColor("#4a4a4a");
    public static final int colorBlue = Color.parseColor("#5F92DC");
    public static final int colorPink = Color.parseColor("#ff8d9b");
    public static final int colorGray = Color.parseColor("#999999");
    public static final int colorDarkAlt = Color.parseColor("#4a4a4a");

    /**
     * Throwing keeps even a reflective call from creating an instance; every member is static.
     */
    private TextUtil() {
        throw new AssertionError();
    }

    /**
     * chinese digits 0-9
     */
    private static final char[] chineseDigits =
            new char[]{'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * Return whether string is null, empty or blank (\r\n\t ).
     *
     * @param s The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isBlank(String s) {
        // trim drops every char up to U+0020, so more control characters count as blank than in
        // HtmlFontUtil.isBlankText, but the text "null" does not.
        return (s == null || s.trim().length() == 0);
    }


    public static String formatNumberString(String str) {
        // Non-numeric text throws NumberFormatException. A whole value keeps no decimals and any
        // other keeps up to two: "12.0" gives "12" and "1234.567" gives "1,234.57". intValue
        // clamps values past the int range, so those take the two-digit branch, which still prints
        // whole numbers without a fraction.
        Double value = Double.parseDouble(str);// 获得浮点数；如果有其他的需要可自行拓展
        if (value - value.intValue() == 0) {
            return formatWithGrouping(str, 0);
        } else {
            return formatWithGrouping(str, 2);
        }
    }

    /**
     * A null d throws on unboxing. "" + d can give exponent form such as "1.0E7", which
     * parseDouble still reads.
     */
    public static String formatDoubleNumber(Double d) {
        Double value = d;
        if (value - value.intValue() == 0) {
            return formatWithGrouping("" + d, 0);
        } else {
            return formatWithGrouping("" + d, 2);
        }
    }

    /**
     * 以 ### ### 的形式显示字符串.
     *
     * @param decimalDigits 小数点后要保留的位数
     */
    public static String formatWithGrouping(String str, int decimalDigits) {
        // Null or empty input gives "". Each decimal digit adds one optional '#', so 2 gives
        // "###,###.##" and trailing zeros drop: 1.50 prints "1.5", and extra digits round
        // half-even. The default locale supplies the grouping and decimal marks.
        if (str == null || str.length() < 1) {
            return "";
        }
        double value = Double.parseDouble(str);
        NumberFormat numberFormat = null;
        if (decimalDigits == 0) {
            numberFormat = new DecimalFormat("###,###"); // 取小数位的正则
        } else {
            StringBuffer pattern = new StringBuffer();
            pattern.append("###,###.");
            for (int i = 0; i < decimalDigits; i++) {
                pattern.append("#");
            }
            numberFormat = new DecimalFormat(pattern.toString()); // 取小数位的正则
        }

        return numberFormat.format(value);

    }


    /**
     * Checks if a CharSequence is empty ("") or null.
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is null or empty
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /** Same check as HtmlFontUtil.isBlankText. */
    public static boolean isBlankText(String str) {
        return HtmlFontUtil.isBlankText(str);
    }

    /**
     * check if two text is the same including null text
     */
    public static boolean isSameText(String text, String anotherText) {
        return ObjectUtils.equalsNullSafe(text, anotherText);
    }

    /**
     * CharSequence length, 0 if null
     */
    public static int length2(CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    /**
     * @param o the object to get string  from.
     * @return "" if object is null, o.toString() if possible.
     */
    public static String toSafeString(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof String) {
            return (String) o;
        }
        return o.toString();
    }

    /**
     * capitalize first char. Only Alphabetic chars will be changed.
     */
    public static String capitalizeFirst(String s) {
        if (isEmpty(s)) {
            return s;
        }
        char first = s.charAt(0);
        // Any Unicode letter qualifies, not just ASCII: "abc" gives "Abc", while "1abc" and "Abc"
        // come back unchanged.
        if (Character.isLetter(first) && !Character.isUpperCase(first)) {
            StringBuilder sb = new StringBuilder(s.length());
            sb.append(Character.toUpperCase(first)).append(s.substring(1));
            return sb.toString();

        } else {
            return s;
        }
    }

    /**
     * encoding in UTF-8
     */
    public static String urlEncode(String src) {
        // The shortcut compares the default-charset byte count with the char count, so text of
        // single-byte characters such as plain ASCII is returned unencoded, spaces and '&'
        // included; only text with a multi-byte character goes through URLEncoder, which encodes
        // the whole string and turns spaces into '+'.
        if (isEmpty(src) || src.getBytes().length == src.length()) {
            return src;
        }
        try {
            return URLEncoder.encode(src, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
        }
    }

    /**
     * encoding in UTF-8
     *
     * @param defaultValue returned if encoding fails
     */
    public static String urlEncodeOrDefault(String src, String defaultValue) {
        // Same single-byte shortcut as urlEncode; defaultValue is returned only if encoding
        // throws.
        if (isEmpty(src) || src.getBytes().length == src.length()) {
            return src;
        }
        try {
            return URLEncoder.encode(src, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return defaultValue;
        }
    }

    /**
     * <p/>
     * extract text from html anchor.only support extract one anchor
     *
     * @param input html anchor
     * @return extracted text from anchor or input if no matches found
     */
    public static String extractAnchorText(String input) {
        if (isEmpty(input)) {
            return "";
        }
        // The whole input must match, so a line break anywhere fails the match, since '.' does not
        // cross lines, and the input comes back unchanged, as it does for empty anchor text, since
        // .+? needs one char. The greedy leading .* makes the last anchor win:
        // "<a>one</a><a>two</a>" gives "two".
        Pattern pattern = Pattern.compile(".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches() ? matcher.group(1) : input;
    }

    /**
     * unescape &amp;lt; &amp;gt; &amp;amp; and &amp;quot; in input.
     */
    public static String unescapeHtml(String input) {
        if (isEmpty(input)) {
            return input;
        }
        // This is one pass in this order, so "&amp;lt;" becomes "&lt;", not "<". &quot; becomes a
        // backslash and a quote, which escapeHtmlQuotes turns back.
        return input.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&amp;", "&").replace("&quot;", "\\\"");
    }

    public static String escapeHtmlQuotes(String input) {
        if (isEmpty(input)) {
            return input;
        }
        // Reverses only the quote step of unescapeHtml: each backslash-quote pair becomes &quot;
        // and a bare quote stays.
        return input.replace("\\\"", "&quot;");
    }

    public static String replaceSingleQuotes(String input) {
        if (isEmpty(input)) {
            return input;
        }
        return input.replace("'", "\"");
    }

    public static String unescapeHtmlFull(String input) {
        if (isEmpty(input)) {
            return input;
        }
        // Unlike unescapeHtml, &quot; becomes a bare double quote.
        return input.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&amp;", "&").replaceAll("&quot;", "\"");

    }

    /**
     * The ideographic space U+3000 becomes a space, and U+FF01 to U+FF5E move down by 65248
     * (0xFEE0) onto '!' to '~': U+FF21 minus 0xFEE0 is 0x41, 'A'. toCharArray returns a copy, so
     * the input string is untouched.
     */
    public static String toHalfWidth(String SBCString) {
        if (isEmpty(SBCString)) {
            return SBCString;
        }
        char[] c = SBCString.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
                c[i] = (char) (c[i] - 65248);

            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    /**
     * Inverse of toHalfWidth: a space becomes U+3000 and '!' to '~' move up by 65248, so 'A'
     * becomes U+FF21; other chars are kept.
     */
    public static String toFullWidth(final String DBCString) {
        if (isEmpty(DBCString)) {
            return DBCString;
        }
        char[] c = DBCString.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '　';
            } else if (c[i] >= '\u0021' && c[i] <= '\u007E') {
                c[i] = (char) (c[i] + 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    /**
     * The "[]" test uses the untrimmed text and the "null" test is case-sensitive, so " [] " and
     * "NULL" count as valid.
     */
    public static boolean isValidText(String text) {
        if (text == null || text.trim().equals("") || text.length() == 0 || text.equals("[]") || text.trim().equals("null") || text.equals("")) {
            return false;
        }
        return true;
    }


    /**
     * Replacements run in order on s, and a null s throws; &nbsp; becomes a plain space.
     */
    public static String decodeHtmlEntities(String s) {
        // Put extra entities in to you taste.
        // You may prefer to use numerical codes that work in al browsers
        // instead of some of these names which only work in some:
        s = s.replace("&ldquo;", "“");
        s = s.replace("&rdquo;", "”");
        s = s.replace("&nbsp;", " ");
        s = s.replace("&#39;", "\'");
        s = s.replace("&rsquo;", "’");// convert apostrophe to single
        // leading-edge quote, which is what
        // apostrophe is
        s = s.replace("&mdash;", "—"); // convert to appropriate dashes and
        // minus sign
        s = s.replace("&ndash;", "–");
        // Runs last, so it also catches '&' from any entity not handled above: "&lt;" comes out as
        // "&amp;lt;".
        s = s.replace("&", "&amp;"); // this may not seem logical but is
        // correct and will result in text on
        // your page reading & where ever &
        // is used, such as the names with
        // & in, etc. This has no effect on
        // e.g. &agrave; which has no
        // plain-single-character equivalent.
        return s;
    }

    /**
     * decode unicode
     * e.g. \\u56fe\\u89e3 = 图解
     *
     * @return String decoded
     */
    public static String decodeUnicodeEscapes(String unicodeStr) {
        // Text before the first backslash-u is copied, then each escape's next four chars are read
        // as hex and whatever follows them up to the next escape is copied: x, backslash-u0041, y
        // becomes "xAy". With no escape the input comes back as it was. Fewer than four hex digits
        // make substring or parseInt throw; the exception goes to Logger.logException and the
        // original string is returned, which for null input is null.
        try {
            int i = unicodeStr.indexOf("\\u");
            StringBuffer sb = new StringBuffer(i > 0 ? unicodeStr.substring(0, i) : "");
            while (i > -1) {
                i = i + 2;
                int ie = unicodeStr.indexOf("\\u", i);
                String charStr;
                if (ie == -1) {
                    charStr = unicodeStr.substring(i, unicodeStr.length());
                } else {
                    charStr = unicodeStr.substring(i, ie);
                }
                // Four hex digits give at most 0xFFFF, which fits a char; a surrogate pair written
                // as two escapes rejoins because the halves are appended in order.
                char c = (char) Integer.parseInt(charStr.substring(0, 4), 16);
                sb.append(new Character(c).toString());
                // keep anything following the 4 hex digits
                if (charStr.length() > 4) {
                    sb.append(charStr.substring(4, charStr.length()));
                }
                i = ie;
            }
            if (sb.length() == 0) {
                return unicodeStr;
            } else {
                return sb.toString();

            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return unicodeStr;
    }


    /**
     * 使用Java语言，将中文字符串转换为Unicode字符的字节流
     */
    public static String encodeUnicodeEscapes(String src) {
        // Every char, ASCII included, becomes backslash-u plus four lowercase hex digits,
        // zero-padded: 'A' gives backslash-u0041. A null src throws, and the result is also
        // printed to standard output.
        char[] unicodeBytes = src.toCharArray();
        String hexB = "";
        String unicode = "";
        for (int i = 0; i < unicodeBytes.length; i++) {
            hexB = Integer.toHexString(unicodeBytes[i]);
            while (hexB.length() < 4) {
                hexB = "0" + hexB;
            }
            unicode = unicode + "\\u" + hexB;

        }
        System.out.println("unicodeBytes is: " + unicode);
        return unicode;
    }


    /**
     * <p>
     * Remove quotes and unescape the content of the queried string.
     *
     * @param quotedString string to strip quotes from
     * @return string that had quotes stripped
     */
    public static String stripQuotesAndUnescape(String quotedString) {
        // Drops one leading and one trailing double quote when present; a string that is only one
        // quote ends up empty. Null input throws.
        if (quotedString.startsWith("\"")) {
            quotedString = quotedString.replaceFirst("\"", "");
        }
        if (quotedString.endsWith("\"")) {
            quotedString = quotedString.substring(0, quotedString.lastIndexOf("\""));
        }
        // Escapes left inside are then resolved, so backslash-n becomes a newline.
        return unescapeJavaString(quotedString);
    }

    /**
     * <p>
     * Remove escapes from the queried string.
     *
     * @param inString string to remove escapes from
     * @return string that had escapes removed
     */
    public static String unescapeJavaString(String inString) {
        return org.apache.commons.lang.StringEscapeUtils.unescapeJava(inString);
    }

    /**
     * at user /text/<br>
     */
    public static SpannableString buildAtUserSpannable(String text, List<HomeListItem.AtUser> atUsers,
                                                       final BaseRVAdapter.EventCallback callback) {
        // Each '@' is tried against the users in list order, and the first nickname that directly
        // follows it gets a bold clickable span over the '@' and the name. For "hi @Tom ok" with
        // user Tom, indexOfAt is 3, end is 3 + 1 + 3 = 7, and the span covers 3 to 7. With users
        // Al then Alice, "@Alice" styles only "@Al".
        SpannableString spannableString = new SpannableString(text);

        int indexOfAt = text.indexOf("@");
        if (atUsers == null || atUsers.size() == 0) {
            return spannableString;
        }


        int end = 0;
        while (indexOfAt >= 0) {

            int next = indexOfAt + 1;
            for (final HomeListItem.AtUser atUser : atUsers) {
                // end always lands past indexOfAt, even for a null or empty nickname. The search
                // below resumes after a matched nickname, or just past the '@' when no user
                // matches, so it moves forward and the loop ends.
                end = indexOfAt + 1 + (TextUtils.isEmpty(atUser.nickname) ? 0 : atUser.nickname.length());
                // The length check keeps subSequence in range. A null nickname never matches,
                // since the empty subsequence does not equal null, but an empty nickname matches
                // any '@' and styles just that char.
                if (text.length() >= end && text.subSequence(indexOfAt + 1, end).equals(atUser.nickname)) {

                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfAt, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {

                            if (callback != null) {
                                // Each span captures its own atUser, so a tap reports the user
                                // whose name was hit.
                                callback.onEvent(0, atUser);
                            }
                        }

                        @Override
                        public void updateDrawState(final TextPaint textPaint) {
                            textPaint.setColor(colorDark);
                            /**
                             * this will remove underline in the linkview
                             */
                            textPaint.setUnderlineText(false);
                            textPaint.clearShadowLayer();
                        }
                    }, indexOfAt, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    next = end;
                    break;
                }

            }
            indexOfAt = text.indexOf("@", next);
        }
        return spannableString;
    }

    /**
     * at user [img] 查看图片<br>
     */
    public static SpannableStringBuilder buildImageAtSpannable(String text, List<HomeListItem.AtUser> atUsers,
                                                               final BaseRVAdapter.EventCallback callback) {
        // " [img]" is six chars and the image span covers its last five, leaving the space plain;
        // the label then gets a clickable span over its four chars. For text of length 10 the
        // image covers 11 to 16 and the label 16 to 20.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(buildAtUserSpannable(text, atUsers, callback));
        spannableStringBuilder.append(" [img]");


        spannableStringBuilder.setSpan(new CenteredImageSpan(KPlayCarApp.getAppContext(), R.drawable.icon_sy_ss_tp),
                spannableStringBuilder.length() - 5, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("查看图片");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callback != null) {
                    callback.onEvent(1);
                }
            }

            @Override
            public void updateDrawState(final TextPaint textPaint) {
                textPaint.setColor(colorBlue);
                /**
                 * this will remove underline in the linkview
                 */
                textPaint.setUnderlineText(false);
                textPaint.clearShadowLayer();
            }
        }, spannableStringBuilder.length() - 4, spannableStringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * at user ;text
     */
    public static void showAtUserText(TextView textView, String text, List<HomeListItem.AtUser> atUsers, BaseRVAdapter.EventCallback callback) {
        // Clickable spans only get taps when the TextView has a movement method that passes
        // touches to them, so it is set together with the text.
        textView.setMovementMethod(ClickSpanTextView.ClickSpanMovement.getInstance());
        textView.setText(buildAtUserSpannable(text, atUsers, callback));
    }

    public static void showImageAtText(TextView textView, String text, List<HomeListItem.AtUser> atUsers, final BaseRVAdapter.EventCallback callback) {
        textView.setMovementMethod(ClickSpanTextView.ClickSpanMovement.getInstance());
        textView.setText(buildImageAtSpannable(text, atUsers, callback));
    }


    public static void showReplyText(TextView view, String plainText, String userName, String content, final BaseRVAdapter.EventCallback callback, final boolean showImage) {
        view.setMovementMethod(ClickSpanTextView.ClickSpanMovement.getInstance());
        view.setText(buildReplySpannable(plainText, userName, content, callback, showImage));
    }

    public static SpannableStringBuilder buildReplySpannable(String plainText, String userName, String content,
                                                             final BaseRVAdapter.EventCallback callback, final boolean showImage) {

        // The image span and a clickable span share the five chars of "[img]", so tapping the
        // picture reports event 1; the space before it stays plain.
        SpannableStringBuilder sb = buildReplyCore(plainText, userName, content, callback);
        if (!showImage) {
            return sb;
        }
        sb.append(" [img]");


        sb.setSpan(new CenteredImageSpan(KPlayCarApp.getAppContext(), R.drawable.icon_pic_label_gray),
                sb.length() - 5, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callback != null) {
                    callback.onEvent(1);
                }
            }

            @Override
            public void updateDrawState(final TextPaint textPaint) {
                textPaint.setColor(colorDarkAlt);
                /**
                 * this will remove underline in the linkview
                 */
                textPaint.setUnderlineText(false);
                textPaint.clearShadowLayer();
            }
        }, sb.length() - 5, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static SpannableStringBuilder buildReplyCore(String plainText, String userName, String content,
                                                        final BaseRVAdapter.EventCallback callback) {
        SpannableStringBuilder sb = new SpannableStringBuilder(plainText);
        // Exclusive-exclusive spans do not grow when text is appended at their end, so the spans
        // on plainText stop before the text added below.
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                if (callback != null) {
                    callback.onEvent(0, 0);
                }
            }

            @Override
            public void updateDrawState(final TextPaint textPaint) {
                textPaint.setColor(colorDarkAlt);
                /**
                 * this will remove underline in the linkview
                 */
                textPaint.setUnderlineText(false);
                textPaint.clearShadowLayer();
            }
        }, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For plainText A, userName B and content hi the result is "A回复B：hi": A at 0 to 1 bold and
        // clickable with event 0 and argument 0, 回复 at 1 to 3 gray, B at 3 to 4 bold and clickable
        // with argument 1, the colon at 4 to 5 bold, content plain. Without a userName the colon
        // follows plainText directly.
        if (!TextUtils.isEmpty(userName)) {
            sb.append("回复");
            sb.setSpan(new ForegroundColorSpan(colorGray), sb.length() - 2, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sb.append(userName);


            sb.setSpan(new StyleSpan(Typeface.BOLD), sb.length() - userName.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    if (callback != null) {
                        callback.onEvent(0, 1);
                    }
                }

                @Override
                public void updateDrawState(final TextPaint textPaint) {
                    textPaint.setColor(colorDarkAlt);
                    /**
                     * this will remove underline in the linkview
                     */
                    textPaint.setUnderlineText(false);
                    textPaint.clearShadowLayer();
                }
            }, sb.length() - userName.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.append("：");
        sb.setSpan(new StyleSpan(Typeface.BOLD), sb.length() - 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(content);
        return sb;

    }

    /**
     * highlight key word in text
     * @param text string
     * @param keyWord string
     * @param color int
     * @param textSize int
     * @return SpannableString
     */
    public static SpannableString highlightKeyword(String text, String keyWord, int color, int textSize) {

        // Null text yields an empty SpannableString, because indexOf then throws and the catch
        // swallows it; a null keyWord leaves the text unstyled. Only the first occurrence is
        // styled, and the size span, in pixels, is added only when textSize is above zero.
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        try {
            int start = text.indexOf(keyWord);
            if (start >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(color), start,
                        start + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (textSize > 0) {
                    spannableString.setSpan(new AbsoluteSizeSpan(textSize), start,
                            start + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }


    public static SpannableString highlightKeywordColor(String text, String keyWord, int color) {
        return highlightKeyword(text, keyWord, color, 0);
    }

    public static SpannableString sizeKeyword(String text, String keyWord, int textSize) {

        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        try {
            int start = text.indexOf(keyWord);
            // Without a positive textSize no span is set.
            if (start >= 0 && textSize > 0 ) {

                spannableString.setSpan(new AbsoluteSizeSpan(textSize), start,
                        start + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * <br>
     * 1w
     */
    public static String formatWanCount(int count) {

        // Shows whole ten-thousands plus a truncated tenth: 12345 gives part 2345 / 1000 = 2 and
        // "1.2万", 19999 gives "1.9万", and 10500 gives "1万". Smaller and negative counts print as
        // they are.
        if (count >= 10000) {
            int part = count % 10000 / 1000;
            return count / 10000 + (part > 0 ? "." + part : "") + "万";
        }
        return count + "";
    }


    /**
     * Colors the text between sStart and sEnd with the color resource sColor.
     */
    public static void setColoredText(Resources res, TextView textView, String text, int sColor, int sStart, int sEnd) {
        SpannableStringBuilder spans = new SpannableStringBuilder();
        spans.append(text);
        // sStart and sEnd must lie within text with sStart not after sEnd, or setSpan throws
        // IndexOutOfBoundsException; sColor is a color resource id resolved through res.
        spans.setSpan(new ForegroundColorSpan(res.getColor(sColor)), sStart, sEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spans);
    }

    /**
     * 截断文本（过长处理）
     */
    public static String truncateText(String text, int truncSize) {
        String str = "";
        if (text == null) {
            return str;
        }
        // Longer text keeps truncSize - 2 chars plus "...", one char more than truncSize: length
        // 10 with truncSize 5 gives 3 chars and "...". truncSize below 2 makes substring throw.
        if (truncSize < text.length()) {
            str = text.substring(0, truncSize - 2) + "...";
        } else {
            str = text;
        }
        return str;
    }

    /**
     * 将阿拉伯数字转换为中文数字
     */
    public static String toChineseNumber(int i) {

        StringBuffer sb = new StringBuffer();
        int j, k = 0;
        // Works from the lowest digit up, inserting unit then digit at the front, so zeros keep
        // their place: 305 becomes 五元, then 零拾五元, then 三佰零拾五元. Zero gives "". A tenth digit runs
        // past the nine units and a negative i gives a negative index, both throwing.
        while (i != 0) {
            sb.insert(0, chineseUnits[k]);
            j = i % 10;
            sb.insert(0, chineseDigits[j]);
            i = (i / 10);
            k++;
        }
        return sb.toString();
    }

    static final String chineseLargeUnits[] =
            new String[]{"万", "亿"};
    /**
     * Paired by index with chineseLargeUnits and kept ascending, since formatWithUnits scans from
     * the last entry down.
     */
    static final int largeUnitValues[] = new int[]{10000, 100000000};
    /**
     * chinese units
     */
    private static final char[] chineseUnits =
            new char[]{'元', '拾', '佰', '仟', '万', '拾', '佰', '仟', '亿'};

    /**
     * 将一万以上的数字转换为中文数字，有+的表示
     */
    public static String formatLargeNumber(int i) {

        // 123456 gives "12万+", 250000000 gives "2亿+", and 9999 is printed as plain digits.
        return formatWithUnits(i, largeUnitValues, chineseLargeUnits);
    }

    public static String formatWithUnits(int i, int[] units, String[] chineseUnit) {

        // Returns the integer quotient for the largest unit it reaches, dropping the remainder,
        // with '+' marking that more may follow. Zero, negative i and an empty units array give
        // the plain number; chineseUnit needs an entry for each unit index.
        int j = units.length;
        for (j -= 1; j >= 0; j--) {
            int k = i / units[j];
            if (k > 0) {
                return k + chineseUnit[j] + "+";
            }
        }
        return "" + i;
    }

}
