/*
 * Draws a numeric badge as a full-size overlay next to a target view, inside a FrameLayout wrapper
 * that bindTarget puts in the target's old place. onDraw finds the target's bounds inside the
 * wrapper and places a pill at the chosen gravity corner, moved inward by the offsets. It then
 * draws the capped count centred in that pill. The setters update state, invalidate and return
 * this for chaining; a count of zero or less hides the view.
 */
package com.melvitra.kcwc.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Count badge drawn over a target view: bindTarget wraps the target in a frame that also holds
 * the badge (a frame made earlier for the same target is reused). The badge shows the number
 * (over 99 as "99+"), in a round or pill shape of the background colour or drawable, at the given
 * gravity plus offsets.
 */
public class QBadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private Drawable badgeBackground;
    private View targetView;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        // MATCH_PARENT makes the badge cover the whole wrapper, so it can draw at any corner of
        // the target.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public QBadgeView bindTarget(View target) {
        targetView = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return this;
        }
        // When the target is already wrapped, every older badge in the wrapper is removed before
        // this one is added. A target therefore carries one badge.
        if (parent instanceof BadgeContainer) {
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof QBadgeView) {
                    parent.removeViewAt(i);
                }
            }
            parent.addView(this);
            return this;
        }
        // The index and layout params are read before the removal, so the wrapper takes the
        // target's exact slot and sizing rules.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        BadgeContainer container = new BadgeContainer(getContext());
        if (parent instanceof RelativeLayout) {
            // A RelativeLayout positions its children by id, so the wrapper takes the target's id.
            // This keeps working any rules that point at the target.
            container.setId(target.getId());
        }
        // Inside the wrapper the target keeps its own size and is centred, since its original
        // params now belong to the wrapper.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.addView(this);
        parent.addView(container, index, params);
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        setVisibility(number > 0 ? VISIBLE : GONE);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    /** Text size, in sp when isSpValue, else in pixels. */
    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? sp(size) : size);
        invalidate();
        return this;
    }

    /** Offsets from the gravity corner, in dp when isDpValue, else in pixels. */
    public QBadgeView setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? dp(x) : x;
        offsetY = isDpValue ? dp(y) : y;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        // Clearing the drawable lets the colour take effect, because onDraw uses a drawable
        // instead whenever one is set.
        badgeBackground = null;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackground(Drawable drawable) {
        badgeBackground = drawable;
        invalidate();
        return this;
    }

    /** Called when the burst of a dismissed badge ends: the badge is cleared. */
    public void onBurstAnimationEnd() {
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber <= 0) {
            return;
        }
        // Counts above 99 are capped; for example, 150 shows as 99+.
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        float textHeight = textPaint.descent() - textPaint.ascent();
        float height = textHeight + dp(2);
        // The width never drops below the height, so short text gives a circle and longer text a
        // pill. For example, at density 1 a height of 16 and text 20 px wide give a width of 28.
        float width = Math.max(height, textPaint.measureText(text) + dp(8));
        // The target's bounds are used only when the target shares this view's parent, as it does
        // after bindTarget wraps it. Otherwise the badge is placed within its own bounds.
        View anchor = targetView != null && targetView.getParent() == getParent() ? targetView : this;
        float left = anchor == this ? 0 : anchor.getLeft();
        float top = anchor == this ? 0 : anchor.getTop();
        float right = anchor == this ? getWidth() : anchor.getRight();
        float bottom = anchor == this ? getHeight() : anchor.getBottom();
        // Resolving START and END against the layout direction puts the default END|TOP on the
        // right in left-to-right layouts and on the left in right-to-left ones.
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        // Offsets push inward from the chosen edge, and centred axes ignore them. For example,
        // right 100, width 20 and offsetX 5 give cx 85.
        float cx = horizontal == Gravity.LEFT ? left + width / 2 + offsetX
                : horizontal == Gravity.CENTER_HORIZONTAL ? (left + right) / 2 : right - width / 2 - offsetX;
        float cy = vertical == Gravity.BOTTOM ? bottom - height / 2 - offsetY
                : vertical == Gravity.CENTER_VERTICAL ? (top + bottom) / 2 : top + height / 2 + offsetY;
        badgeRect.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
        if (badgeBackground != null) {
            badgeBackground.setBounds((int) badgeRect.left, (int) badgeRect.top, (int) badgeRect.right,
                    (int) badgeRect.bottom);
            badgeBackground.draw(canvas);
        } else {
            canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        }
        // Adding half of ascent plus descent centres the glyphs vertically on cy, since ascent is
        // negative.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    /** Frame that holds a target view and its badge. */
    static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
            // With clipping turned off, a badge offset past the wrapper's edge is still drawn.
            setClipChildren(false);
        }
    }
}
