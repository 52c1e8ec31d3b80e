/*
 * Lets clickable spans react to taps without taking every touch from the text. When
 * ClickSpanMovement is the movement method and a touch misses every span, the view handles it as
 * an ordinary view or leaves it unhandled. Touches on a span go through the normal TextView path
 * to the movement method. spanAt is the shared hit test for both paths.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView whose clickable spans react to taps while a tap anywhere else goes to the view's own
 * click listener (or its parent row), unlike a plain LinkMovementMethod that swallows every touch.
 */
public class ClickSpanTextView extends AppCompatTextView {

    public ClickSpanTextView(Context context) {
        super(context);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The span check runs only when the movement method is ClickSpanMovement and the text is
        // Spanned; otherwise the normal TextView handling applies.
        if (getMovementMethod() instanceof ClickSpanMovement && getText() instanceof Spanned
                && ClickSpanMovement.spanAt(this, (Spanned) getText(), event) == null) {
            // Not on a span: behave as a plain view, so the row's click still works.
            return isClickable() && performTouchAsView(event);
        }
        return super.onTouchEvent(event);
    }

    private boolean performTouchAsView(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Every event of the gesture is consumed, and only the final UP fires performClick.
        return true;
    }

    /** Handles taps on clickable spans only; other touches are left to the view. */
    public static class ClickSpanMovement extends LinkMovementMethod {

        /**
         * A single shared instance, created on the first call, is returned to every caller.
         */
        private static ClickSpanMovement instance;

        public static ClickSpanMovement getInstance() {
            if (instance == null) {
                instance = new ClickSpanMovement();
            }
            return instance;
        }

        static ClickableSpan spanAt(TextView widget, Spanned text, MotionEvent event) {
            // Converts the touch into layout coordinates by removing the total padding and adding
            // the current scroll.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                return null;
            }
            int line = layout.getLineForVertical(y);
            // The line's left and right bounds are checked because the offset lookup returns the
            // nearest character. Without this, a tap in the blank space after a link at the end of
            // a line would still hit the link.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return null;
            }
            int offset = layout.getOffsetForHorizontal(line, x);
            // A zero-length range returns spans that touch this offset; when several match, the
            // first returned wins.
            ClickableSpan[] spans = text.getSpans(offset, offset, ClickableSpan.class);
            return spans.length == 0 ? null : spans[0];
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Other actions, such as MOVE, are not claimed and do not change the selection.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            ClickableSpan span = spanAt(widget, buffer, event);
            if (span == null) {
                // Clears any span highlight left by an earlier DOWN before declining the touch.
                Selection.removeSelection(buffer);
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                span.onClick(widget);
            } else {
                // DOWN only highlights the span's range, and the click is delivered on the
                // following UP.
                Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span));
            }
            return true;
        }
    }
}
