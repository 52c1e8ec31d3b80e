/*
 * An EditText that appends @-mentions as text carrying a MentionSpan in mentionColor and the
 * current text size, with click and long-click turned off.
 */
package com.melvitra.kcwc.me.storemanager.evaluate;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class MentionEditText extends EditText {


    private   int mentionColor = Color.RED;

    public MentionEditText(Context context) {
        super(context);
         init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
         init();
    }

    private void init() {
        setClickable(false);
        setLongClickable(false);
    }

    /**
     * The span runs from 0 to mentionSpan.getLength() and is exclusive at both ends, so text typed
     * next to it stays plain; mentionColor is read at call time.
     */
    public void appendMention(String mention) {
        SpannableString spannable = new SpannableString(mention);
        MentionSpan mentionSpan = new MentionSpan(getResources(),mention,mentionColor,getTextSize());
        spannable.setSpan(mentionSpan,0,mentionSpan.getLength(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.append(spannable);

    }



    public int getMentionTextColor() {
        return mentionColor;
    }

    public void setMentionTextColor(int mentionTextColor) {
        this.mentionColor = mentionTextColor;
    }

    /**
     * Returns the default connection, so backspace gets the stock EditText handling.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return super.onCreateInputConnection(outAttrs);
    }
}
