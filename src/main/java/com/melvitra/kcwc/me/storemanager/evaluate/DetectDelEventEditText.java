/*
 * An EditText that passes backspace to a DelListener whether the press arrives as a key event or
 * through its own DelKeyInputConnection. It can also append @-mentions styled by MentionSpan.
 * keyState lets whichever path delivers first be the only one forwarded until a new input
 * connection is created.
 */
package com.melvitra.kcwc.me.storemanager.evaluate;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.melvitra.kcwc.util.TextUtil;

/**
 * 支持@以及删除功能的文本编辑框
 */
public class DetectDelEventEditText extends EditText implements View.OnKeyListener,DelKeyInputConnection.DelKeyCallback {
    /**
     *监听器
     */
    private DelListener delListener;
    /**
     * 0 idle, 1 delete received through onKey, 2 delete received through the input connection
     */
    private int keyState;
    /**
     * Only mentions appended after a change use the new color; existing spans keep theirs.
     */
    private int mentionTextColor = Color.RED;

    public DetectDelEventEditText(Context context) {
        super(context);
        init();
    }

    public DetectDelEventEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetectDelEventEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The view listens to its own key events, and click and long-click are turned off.
     */
    private void init() {
        setOnKeyListener(this);
        setClickable(false);
        setLongClickable(false);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super fills the standard outAttrs fields, but its connection is discarded for a
        // DelKeyInputConnection on this view, whose delete events come back through onDeleteKey.
        super.onCreateInputConnection(outAttrs);
        DelKeyInputConnection inputConnection = new DelKeyInputConnection(this);
        outAttrs.initialSelStart = getSelectionStart();
        outAttrs.initialSelEnd = getSelectionEnd();
        outAttrs.initialCapsMode=inputConnection.getCursorCapsMode(getInputType());

        inputConnection.setDelKeyCallback(this);

        // Reset so that either path can claim delete events for the new connection.
        keyState = 0;
        return inputConnection;
    }

    public void setDelListener(DelListener listener) {
        this.delListener = listener;
    }

    /**
     * 按键事件中的删除键，交给监听器处理
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Once the input connection has delivered a delete, key events are reported as unhandled.
        if (keyState==2){
            return false;
        }
        // Any key event, not only delete, locks out onDeleteKey until the next reset.
        keyState = 1;
        // Only a backspace press-down reaches the listener, and its return value decides whether
        // the event is consumed.
        if (delListener != null&&keyCode==KeyEvent.KEYCODE_DEL&&event.getAction()==KeyEvent.ACTION_DOWN) {
          return   delListener.onDeleteKey();
        }

        return false;
    }

    /**
     * 输入法连接中的删除事件，交给监听器处理
     * @return
     */
    @Override
    public boolean onDeleteKey() {
        // Mirrors onKey: after a key event has arrived, deletes from the input connection are not
        // forwarded.
        if(keyState ==1){
            return false;
        }
        keyState = 2;
        if (delListener != null) {
            return   delListener.onDeleteKey();
        }
        return false;
    }

    /**
     * A null or empty mention appends nothing.
     */
    public void appendMention(String mention) {
        if (TextUtil.isEmpty(mention))return;
        SpannableString spannable = new SpannableString(mention);
        MentionSpan mentionSpan = new MentionSpan(getResources(),mention,mentionTextColor,getTextSize());
        // EXCLUSIVE_EXCLUSIVE keeps text typed directly before or after the mention outside the
        // span.
        spannable.setSpan(mentionSpan,0,mentionSpan.getLength(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.append(spannable);
    }



    public int getMentionTextColor() {
        return mentionTextColor;
    }

    public void setMentionTextColor(int mentionTextColor) {
        this.mentionTextColor = mentionTextColor;
    }

    /**
     * Called when back-space is pressed.
     */
    public interface DelListener {
        boolean onDeleteKey();
    }

}
