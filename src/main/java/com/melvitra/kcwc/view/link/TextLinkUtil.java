package com.melvitra.kcwc.view.link;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Turns a part of a TextView's text into a clickable link.
 */
public class TextLinkUtil {

    public interface LinkClickListener {
        /** {@code tag} is what was handed to {@link #link}; {@code text} the linked words. */
        void onLinkClick(Object tag, String text);
    }

    /**
     * Styles each occurrence of {@code linkText} in the view's text in {@code color} (underlined
     * when asked) and reports clicks on it to {@code listener}.
     */
    public static void link(final Object tag, final String linkText, TextView textView,
                            final LinkClickListener listener, final int color, final boolean underline) {
        if (textView == null || TextUtils.isEmpty(linkText)) {
            return;
        }
        CharSequence current = textView.getText();
        String text = current == null ? "" : current.toString();
        SpannableString ss = new SpannableString(current == null ? "" : current);
        int from = 0;
        int index;
        while ((index = text.indexOf(linkText, from)) >= 0) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onLinkClick(tag, linkText);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, index, index + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + linkText.length();
        }
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
    }
}
