/*
 * Turns bracketed tokens into inline images. Each bracketed run in the text is looked up in
 * EmojiMap, and each hit becomes an ImageSpan covering the token, sized a little larger than the
 * text. Unknown tokens stay as plain characters.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.melvitra.kcwc.util.EmojiMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView that shows bracketed emoji tokens such as "[smile]" as their images, sized to the
 * text. Tokens with no image stay as text.
 */
public class EmojiTextView extends AppCompatTextView {

    /**
     * Matches an opening bracket, one or more non-']' characters, and a closing bracket. In
     * "a[x][y]" this finds "[x]" and "[y]" separately, and "[]" never matches.
     */
    private static final Pattern EMOJI_TOKEN = Pattern.compile("\\[[^\\]]+\\]");

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEmojiToTextView(String text) {
        // Null and empty text are set as they are, without building a span.
        if (TextUtils.isEmpty(text)) {
            setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Example: a 30px text size gives 36px square images.
        int size = (int) (getTextSize() * 1.2f);
        Matcher matcher = EMOJI_TOKEN.matcher(text);
        while (matcher.find()) {
            Integer resId = EmojiMap.map.get(matcher.group());
            // The token is left as plain characters when it has no image.
            if (resId == null) {
                continue;
            }
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, size, size);
            // ALIGN_BOTTOM lines the image up with the bottom of the line, not the text baseline.
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
