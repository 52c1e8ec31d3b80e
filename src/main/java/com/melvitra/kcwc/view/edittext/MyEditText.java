package com.melvitra.kcwc.view.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * This MyEditText was only designed to be placed in a scroll view.
 * It allows scrolling to the bottom/top of an internal scroll
 * and then it scrolls the parent scroll
 */

public class MyEditText extends EditText {

    private boolean scrollBlocked = false;
    private int overflowHeight;

    public MyEditText(Context context) {
        super(context);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Largest vertical scroll offset: text height plus padding minus view height. For example,
        // a 500 px layout, 20 px padding and a 300 px view give 220.
        overflowHeight = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Every new gesture starts unblocked, so the text can scroll internally again.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            scrollBlocked = false;
        }
        // Once blocked, the rest of the gesture reaches the text view only as CANCEL, until the
        // next ACTION_DOWN.
        if (scrollBlocked) {
            // This is the key part, setting the action to CANCEL
            e.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = super.onTouchEvent(ev);
        if (!scrollBlocked) { // keep getting permission to stop ScrollView from eating the touch
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return ret;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // At either end of the internal scroll, give the gesture back to the parent and block
        // further touches here.
        if (y == overflowHeight || y == 0) {
            getParent().requestDisallowInterceptTouchEvent(false); // wants scroll event from ScrollView
            scrollBlocked = true;
        }
    }
}
