/*
 * Takes over a leftward drag once the wrapped content can scroll no further towards its end.
 * onInterceptTouchEvent decides when to take the gesture and sets dragging. onTouchEvent then
 * turns the finger's travel into offset through setOffset, which keeps offset, the content's
 * translation and the hint's visibility and text in step. On release it either calls the listener
 * or hands off to animateOffsetTo, which cancels any running animator before starting its own and
 * feeds each frame through setOffset. A new drag also cancels that animator.
 */
package com.melvitra.kcwc.view.horizonalmore;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a horizontally scrolling view (its first child). Once that child cannot scroll further
 * towards the end, a further drag pulls it aside and shows a hint at the right edge; letting go
 * past the configured distance calls the OnMoreClickListener, and collapse() (or a shorter pull)
 * springs the content back.
 */
public class HorizontalDragMoreView extends FrameLayout {

    private DragMoreConfig config = new DragMoreConfig();
    private OnMoreClickListener onMoreClickListener;
    private TextView hintView;
    /**
     * Minimum leftward travel, in pixels, before the drag is taken from the content.
     */
    private final int touchSlop;
    /**
     * downX and downY mark where the gesture began and measure the drag's direction; lastX is the
     * previous x during a drag, so each move adds only its own step.
     */
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set from interception until up or cancel; while it is clear, onTouchEvent defers to
     * FrameLayout.
     */
    private boolean dragging;
    /**
     * Content translation in pixels: 0 at rest and negative when pulled left, kept within
     * [-maxDragDistanceDp, 0] in pixels.
     */
    private float offset;
    private ValueAnimator offsetAnimator;

    public HorizontalDragMoreView(Context context) {
        this(context, null);
    }

    public HorizontalDragMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalDragMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HorizontalDragMoreView setConfig(DragMoreConfig config) {
        // A null argument restores the defaults, so config is never null when it is read later.
        this.config = config == null ? new DragMoreConfig() : config;
        // The hint is created lazily; if it does not exist yet, ensureHintView applies the config
        // when it creates it.
        if (hintView != null) {
            applyConfig();
        }
        return this;
    }

    public HorizontalDragMoreView setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
        return this;
    }

    /** Springs the content back to rest. */
    public void collapse() {
        animateOffsetTo(0);
    }

    /**
     * The hint is inserted at index 0, so the position of a child cannot identify the content; the
     * loop skips the hint instead.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != hintView) {
                return child;
            }
        }
        return null;
    }

    private void ensureHintView() {
        if (hintView != null) {
            return;
        }
        hintView = new TextView(getContext());
        hintView.setGravity(Gravity.CENTER);
        // One em wide, so the hint's text wraps to about one character per line.
        hintView.setEms(1);
        hintView.setVisibility(INVISIBLE);
        // Index 0 draws the hint beneath the content, so it is uncovered as the content slides
        // left.
        addView(hintView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        applyConfig();
    }

    private void applyConfig() {
        hintView.setTextColor(config.textColor);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSizeSp);
        hintView.setText(config.dragText);
    }

    private float dp(int value) {
        // Example: 60 dp at density 2 gives 120 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A leftward drag that the content can no longer follow is ours.
                if (-dx > touchSlop && Math.abs(dx) > Math.abs(dy) && !content.canScrollHorizontally(1)) {
                    // Example: with a touch slop of 24 px, a move from x=300 to x=270 gives
                    // dx=-30, which is enough when vertical travel is under 30 px and the content
                    // cannot scroll further.
                    dragging = true;
                    if (offsetAnimator != null) {
                        // A spring-back still running would otherwise overwrite the offset that
                        // the drag is about to set.
                        offsetAnimator.cancel();
                    }
                    lastX = ev.getX();
                    // Keeps ancestors from taking the gesture; returning true sends the rest of
                    // the gesture to onTouchEvent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only dragResistance of the finger's motion applies: at 0.5, a 40 px move left
                // adds -20 px.
                float delta = (event.getX() - lastX) * config.dragResistance;
                lastX = event.getX();
                // Example: the maximum of 100 dp at density 2 is -200 px, so an offset of -190
                // plus -20 becomes -200; dragging back right stops at 0.
                setOffset(Math.max(-dp(config.maxDragDistanceDp), Math.min(0, offset + delta)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancel never triggers. An up triggers once the pull reaches the trigger
                // distance, so at density 2 an offset of -130 passes 120 px. When the listener is
                // called, the content stays pulled out until collapse() is called.
                boolean trigger = event.getActionMasked() == MotionEvent.ACTION_UP
                        && -offset >= dp(config.triggerDistanceDp);
                if (trigger && onMoreClickListener != null) {
                    onMoreClickListener.onMoreClick();
                } else {
                    collapse();
                }
                return true;
            default:
                // Other actions are consumed while the drag lasts.
                return true;
        }
    }

    private void setOffset(float value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationX(value);
        }
        // The hint is only added the first time the offset is set.
        ensureHintView();
        hintView.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
        // Uses the same threshold as the release test, so releaseText shows exactly when letting
        // go would trigger.
        hintView.setText(-value >= dp(config.triggerDistanceDp) ? config.releaseText : config.dragText);
    }

    private void animateOffsetTo(float target) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        // When the offset is already at the target, it is applied directly to refresh the hint
        // without starting an animation.
        if (offset == target) {
            setOffset(target);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        // Kept so that a later drag or animation can cancel it.
        offsetAnimator = animator;
        animator.start();
    }
}
