/*
 * Wraps a single SpannableStringBuilder and appends text to it in chained steps. Each styled
 * append wraps the new text in a SpannableString with colour, size, style or click spans before
 * adding it. Every clickable span reports onEvent(0, text) with the text it covers, and every one
 * except the underline variant paints its own colour without an underline. After building,
 * ellipsize can shorten the result, and applyTo or toBuilder hand the live builder to a view or
 * caller; subclasses reach the same builder through getBuilder.
 */
package com.melvitra.kcwc.util.text;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.base.BaseRVAdapter.EventCallback;
import com.melvitra.kcwc.view.ClickSpanTextView;

public class SpanTextBuilder {
    /**
     * The one buffer that every append method and subclass writes to. It is assigned only in the
     * constructors.
     */
    private SpannableStringBuilder builder;

    public SpanTextBuilder() {
        builder = new SpannableStringBuilder();
    }

    public SpanTextBuilder(CharSequence source) {
        // Starts from source's characters and, when source is Spanned, also copies its spans.
        builder = new SpannableStringBuilder(source);
    }

    public SpanTextBuilder appendText(CharSequence text) {
        builder.append(text);
        return this;
    }

    public SpanTextBuilder appendInt(int value) {
        builder.append(String.valueOf(value));
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SpanTextBuilder appendSpanned(CharSequence text, Object what, int flags) {
        // This single-span append overload exists only from API 21, hence the annotation.
        builder.append(text, what, flags);
        return this;
    }

    public SpanTextBuilder appendRange(CharSequence text, int start, int end) {
        builder.append(text, start, end);
        return this;
    }

    public SpanTextBuilder appendChar(char c) {
        builder.append(c);
        return this;
    }

    protected SpannableStringBuilder getBuilder() {
        // Returns the live builder, not a copy, so subclass edits change the final text.
        return builder;
    }

    public SpanTextBuilder appendSize(String text, int size) {
        // Before API 21 the three-argument append is unavailable, so the span is set on a
        // SpannableString first. Both branches give the same result, with size as an absolute
        // pixel size.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            SpannableString s = new SpannableString(text);
            s.setSpan(new AbsoluteSizeSpan(size), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getBuilder().append(s);
        } else {
            getBuilder().append(text, new AbsoluteSizeSpan(size), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return this;
    }

    public SpanTextBuilder appendColored(String text, int color, int size) {
        SpannableString string = new SpannableString(text);

        // If setting a span fails, the stack trace is printed and the text is still appended,
        // possibly unstyled.
        try {
            string.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A size of 0 or less keeps the surrounding text size.
            if (size > 0) {
                string.setSpan(new AbsoluteSizeSpan(size), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        getBuilder().append(string);
        return this;
    }

    public SpanTextBuilder appendClickable(final String text, final int color, final EventCallback listener) {
        SpannableString string = new SpannableString(text);

        try {
            string.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // updateDrawState repaints in the same colour and removes the default link underline
            // and shadow, so the clickable run looks like plain coloured text.
            string.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // listener may be null, which gives a span that is styled like a link but
                    // reports nothing.
                    if (listener != null) {
                        listener.onEvent(0, text);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        getBuilder().append(string);
        return this;
    }

    public SpanTextBuilder appendStyledClickable(final String text, final int color, final int style, final EventCallback listener) {
        SpannableString string = new SpannableString(text);

        try {
            string.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // style is passed straight to StyleSpan as a Typeface style such as Typeface.BOLD.
            string.setSpan(new StyleSpan(style), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onEvent(0, text);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        getBuilder().append(string);
        return this;
    }

    public SpanTextBuilder appendFullStyle(final String text,
                                           final int color,
                                           final int style,
                                           final int size,
                                           final EventCallback listener) {
        SpannableString string = new SpannableString(text);

        try {
            string.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(style), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size span is added only when size is above 0, as in appendColored.
            if (size > 0) {
                string.setSpan(new AbsoluteSizeSpan(size), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            string.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onEvent(0, text);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        getBuilder().append(string);
        return this;
    }

    public SpanTextBuilder appendUnderlineClickable(final String text, final int color, final EventCallback listener) {
        SpannableString string = new SpannableString(text);

        try {
            // Unlike the other clickables there is no ForegroundColorSpan; colour comes only from
            // updateDrawState, and the underline is set both by UnderlineSpan and by
            // setUnderlineText(true).
            string.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onEvent(0, text);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        getBuilder().append(string);
        return this;
    }

    public void ellipsize(int maxLimitLength) {
        // A limit of 0 or less, or text already within the limit, leaves the text unchanged.
        // Example: 20 characters with limit 10 keep the first 7 and gain "...", ending at exactly
        // 10 characters; with limit 2 the text is cut to 2 characters with no dots.
        if (getBuilder() == null || maxLimitLength <= 0) return;

        if (maxLimitLength < getBuilder().length()) {
            if (maxLimitLength < 3) {
                // no room for the ellipsis, so truncate to the limit only
                getBuilder().delete(maxLimitLength, getBuilder().length());
                return;
            }

            // truncate, leaving room for the ellipsis
            getBuilder().delete(maxLimitLength - 3, getBuilder().length());

            // append "..."
            appendText("...");
        }
    }

    public void applyTo(TextView view) {
        // The movement method is set before the text because a TextView's ClickableSpans respond
        // to taps only through a movement method.
        view.setMovementMethod(ClickSpanTextView.ClickSpanMovement.getInstance());
        view.setText(getBuilder());
    }

    public SpannableStringBuilder toBuilder() {
        // Returns the same builder instance, so any edit the caller makes also changes this
        // builder's text.
        return getBuilder();
    }

    @Override
    public String toString() {
        // Returns the plain characters only; all spans are dropped.
        return getBuilder().toString();
    }
}
