package com.melvitra.kcwc.see.sale;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Builds the hint of a publish form field: the text, with parts of it drawn at another size.
 */
public class TitleHintBuilder {
    private final SpannableString text;

    public TitleHintBuilder(String text) {
        this.text = new SpannableString(text == null ? "" : text);
    }

    /** Draws the characters from start (inclusive) to end (exclusive) at proportion of the size. */
    public TitleHintBuilder relativeSize(float proportion, int start, int end) {
        text.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return text;
    }
}
