/*
 * Builds SpannableString copies of plain strings with one styling span: strikethrough, underline,
 * foreground colour, absolute size or inline image. The span goes over the whole text, a given
 * index range, or the first occurrence of a substring found with indexOf. Size values go through
 * DensityUtil2.toPx before becoming an AbsoluteSizeSpan. Each helper returns a new SpannableString
 * except applyForegroundColorToSpan, which adds to and returns the one it is given. linkifyUrls
 * instead rebuilds a Spannable, swapping its URLSpans for ClickableSpans that start an ACTION_VIEW
 * intent, and sends links whose host is outside AppConfig.SITE_DOMAIN through a NotifyDialog
 * confirmation first.
 */
package com.melvitra.kcwc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本工具类,注意:避免富文本重叠
 */
public class SpanUtils
{

    public static SpannableString applyStrikethrough(String src)
    {
        SpannableString spannableString = new SpannableString(src);
        // The range 0 to length covers every character, so the whole string is struck through.
        spannableString.setSpan(new StrikethroughSpan(), 0, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * start must lie in 0..src.length(); e.g. start 10 on "old price 99" strikes only "99".
     */
    public static SpannableString applyStrikethroughFrom(int start,String src)
    {
        SpannableString spannableString = new SpannableString(src);
        spannableString.setSpan(new StrikethroughSpan(), start, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString applyUnderlineFrom(int start,String src)
    {
        SpannableString spannableString = new SpannableString(src);
        spannableString.setSpan(new UnderlineSpan(), start, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * end is exclusive, as in substring, so 2 and 5 style characters 2, 3 and 4.
     */
    public static SpannableString applyUnderlineAt(int start,int end,String src)
    {
        SpannableString spannableString = new SpannableString(src);
        spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString applyUnderlineToken(String src,String underline)
    {
        SpannableString spannableString = new SpannableString(src);
        // Only the first occurrence is underlined; if underline is absent, indexOf gives -1 and
        // setSpan throws IndexOutOfBoundsException, so the token must occur in src.
        spannableString.setSpan(new UnderlineSpan(), src.indexOf(underline), src.indexOf(underline) + underline.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString applyBlueForeground(String src)
    {
        SpannableString spannableString = new SpannableString(src);
        // Fixed Color.BLUE over the full length; applyForegroundColor does the same with a
        // caller-chosen colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString applyForegroundColorRange(String src,int start, int end, int color)
    {
        SpannableString spannableString = new SpannableString(src);
        // start and end are passed unchanged, end exclusive, and both must fall within src.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString applyForegroundColor(int color,String src)
    {
        SpannableString spannableString = new SpannableString(src);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString applyForegroundColorToken(int color,String src,String token)
    {
        SpannableString spannableString = new SpannableString(src);
        // Same first-occurrence rule and absent-token failure as applyUnderlineToken.
        spannableString.setSpan(new ForegroundColorSpan(color), src.indexOf(token), src.indexOf(token) + token.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString applyForegroundColorToSpan(int color,SpannableString src,String sub)
    {
        // The search runs on the plain text, but the span is added to src itself, so several calls
        // can be chained on one SpannableString and the return value is the argument.
        String transfer = src.toString();
        src.setSpan(new ForegroundColorSpan(color), transfer.indexOf(sub), transfer.indexOf(sub) + sub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return src;
    }

    public static SpannableString applyFirstCharSize(Context context,String src,int size)
    {
        SpannableString spannableString = new SpannableString(src);
        // Range 0..1 sizes only the first character, e.g. just "¥" in "¥99".
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil2.toPx(context, size)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置字体大小和颜色
     */
    public static SpannableString applyTextSizeAndColor(Context context,String src,int size)
    {
        SpannableString spannableString = new SpannableString(src);
        // The end is length-1, so the last character keeps its default size; e.g. "120分" enlarges
        // "120" and leaves "分".
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil2.toPx(context, size)), 0, src.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int color = context.getResources().getColor(R.color.text_color76);
        // Uses the same range as the size span, so exactly the same characters get the colour.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, src.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
    public static SpannableString applySizeAfterNewline(Context context,String src, int size)
    {
        SpannableString spannableString = new SpannableString(src);
        // With no newline, sIndex is -1 and the span starts at 0, sizing the whole string; with
        // "Title\nSub", sIndex is 5 and the span covers 6..9, i.e. "Sub".
        int sIndex = src.indexOf("\n");
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil2.toPx(context, size)), sIndex+1, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 给价格设置上 "￥"符号、并且设置该符号的字体大小
     */
    public static SpannableString applyYenSizePrefix(Context context,String price,int leadSign)
    {
        String text = "￥" + price;
        SpannableString spanText = new SpannableString(text);
        // "￥" is one char, so 0..1 covers only the sign; price "12.50" gives "￥12.50" with just
        // "￥" at the leadSign size.
        spanText.setSpan(new AbsoluteSizeSpan(DensityUtil2.toPx(context, leadSign)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    public static SpannableString applyEmoticonImage(Context context,String src,int resId)
    {
        Drawable drawable = context.getResources().getDrawable(resId);
        // ImageSpan draws the drawable within its bounds, so they are set to the intrinsic size
        // first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString spannableString = new SpannableString(src);
        int leftIndex = src.indexOf("[");
        // The span length is fixed at "[smile]".length(), 7, from the first "[" whatever text
        // follows; "hi [smile]" covers 3..10, so src must contain "[" with at least 7 characters
        // from it.
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),leftIndex, leftIndex + "[smile]".length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Compiled once and shared by all calls; it matches the bare word, without brackets.
     */
    private static final Pattern smilePattern = Pattern.compile("smile");

    /**
     * smile 图片替换
     */
    public static SpannableString applySmileEmoticons(Context context,String src,int resId)
    {
        SpannableString spannableString = new SpannableString(src);
        Matcher mSmileMatcher = smilePattern.matcher(src);
        // Every match gets its own VerticalImageSpan, e.g. "smile and smile" gets images at 0..5
        // and 10..15.
        while (mSmileMatcher.find())
        {
            spannableString.setSpan(new VerticalImageSpan(context,resId, 2),mSmileMatcher.start(),mSmileMatcher.end(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableString applySizeToToken(Context context,String src, String font, int size)
    {
        SpannableString spannableString = new SpannableString(src);
        // First occurrence only; an absent font gives -1 and setSpan throws.
        int fontStartIndex = src.indexOf(font);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil2.toPx(context, size)), fontStartIndex, fontStartIndex + font.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置链接样式和点击事件
     */
    public static SpannableStringBuilder linkifyUrls(CharSequence src,final Activity activity) {
        // Stays null when src is not Spannable, so a plain String input returns null.
        SpannableStringBuilder sp = null;
        if (src instanceof Spannable) {
            int count= src.length();
            final Spannable sptxt = (Spannable) src;
            // The URLSpans and their positions are read from sptxt, which the clearing below does
            // not touch.
            URLSpan[] spans = sptxt.getSpans(0, count, URLSpan.class);
            sp = new SpannableStringBuilder(src);
            // Removes every span copied from src, URLSpans and any other styling alike, so only
            // the new ClickableSpans remain.
            sp.clearSpans();
            for (final URLSpan span : spans) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Only URLs starting with "http", which includes "https", react; a click
                        // on e.g. a "mailto:" link does nothing.
                        if (span.getURL().startsWith("http")) {
                            // A URL whose host is SITE_DOMAIN or a subdomain of it opens directly; any other URL
                            // first shows a confirm dialog and opens only on "继续".
                            if(!isSiteHost(span.getURL())){
                                NotifyDialog.newBuilder(activity).
                                        setMessage("正在打开非本网站链接，可能存在风险").
                                        setContent("继续").
                                        setPrimaryListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Uri uri = Uri.parse(span.getURL());
                                                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                                                activity.startActivity(it);
                                            }
                                        }).setSecondaryText("取消").build2().show();
                            }else {
                                Uri uri = Uri.parse(span.getURL());
                                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                                activity.startActivity(it);
                            }
                        }
                    }
                };
                // Reuses the original URLSpan's range; SPAN_EXCLUSIVE_INCLUSIVE means text
                // inserted at the span's end becomes part of it.
                sp.setSpan(clickableSpan, sptxt.getSpanStart(span), sptxt.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return sp;
    }

    /**
     * Compares case-insensitively: with a domain of "example.com", "EXAMPLE.com" and
     * "m.example.com" match, while "notexample.com" fails because the suffix check needs the
     * leading dot.
     */
    private static boolean isSiteHost(String url) {
        String host = Uri.parse(url).getHost();
        // Uri.getHost returns null for a URL with no host part, which counts as off-site.
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        String domain = AppConfig.SITE_DOMAIN.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }

}
