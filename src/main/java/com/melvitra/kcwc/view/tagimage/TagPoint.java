package com.melvitra.kcwc.view.tagimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.melvitra.kcwc.mvp.model.TagPointModel;

/**
 * Image tag: a white dot at the tagged point with the tag's name in a dark label beside it. Its
 * position (getAnchorX / getAnchorY) is the dot's centre; a click flips the label to the other
 * side of the dot.
 */
public class TagPoint extends View implements TagPointMovable {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF labelRect = new RectF();
    private final float dotRadius;
    private final float gap;
    private final float padding;
    private final int height;
    private TagPointModel data = new TagPointModel();
    private String text = "";
    private boolean labelLeft;

    public TagPoint(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 5 * density;
        gap = 4 * density;
        padding = 6 * density;
        height = (int) (22 * density);
        dotPaint.setColor(0xFFFFFFFF);
        dotPaint.setShadowLayer(2 * density, 0, 0, 0x80000000);
        labelPaint.setColor(0x99000000);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setData(TagPointModel data) {
        this.data = data == null ? new TagPointModel() : data;
        text = TextUtils.isEmpty(this.data.name) ? "" : this.data.name;
        requestLayout();
        invalidate();
    }

    /** The tag's data with x / y set to where the dot now is, in the parent's coordinates. */
    public TagPointModel getHandledData() {
        data.x = getAnchorX();
        data.y = getAnchorY();
        return data;
    }

    /** Flips the label to the other side of the dot, keeping the dot in place. */
    public void handleClick() {
        float anchorX = getAnchorX();
        float anchorY = getAnchorY();
        labelLeft = !labelLeft;
        moveAnchorTo(anchorX, anchorY);
        invalidate();
    }

    public void onClickTag() {
        handleClick();
    }

    int totalWidth() {
        float textWidth = text.length() == 0 ? 0 : textPaint.measureText(text) + 2 * padding;
        return (int) Math.ceil(2 * dotRadius + (textWidth > 0 ? gap + textWidth : 0));
    }

    float getAnchorX() {
        return labelLeft ? getX() + totalWidth() - dotRadius : getX() + dotRadius;
    }

    float getAnchorY() {
        return getY() + height / 2f;
    }

    /** Places the view so that the dot's centre is at (x, y). */
    void moveAnchorTo(float x, float y) {
        setX(labelLeft ? x - totalWidth() + dotRadius : x - dotRadius);
        setY(y - height / 2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(totalWidth(), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = height / 2f;
        float dotX = labelLeft ? getWidth() - dotRadius : dotRadius;
        canvas.drawCircle(dotX, cy, dotRadius * 0.8f, dotPaint);
        if (text.length() == 0) {
            return;
        }
        float textWidth = textPaint.measureText(text) + 2 * padding;
        float left = labelLeft ? 0 : 2 * dotRadius + gap;
        labelRect.set(left, 0, left + textWidth, height);
        canvas.drawRoundRect(labelRect, height / 2f, height / 2f, labelPaint);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, left + padding, baseline, textPaint);
    }

    @Override
    public void translateX(float dx) {
        setX(getX() + dx);
    }

    @Override
    public void translateY(float dy) {
        setY(getY() + dy);
    }

    @Override
    public RectF getRect() {
        return new RectF(getX(), getY(), getX() + totalWidth(), getY() + height);
    }

    @Override
    public RectF getPreJudgedRect() {
        RectF rect = getRect();
        rect.inset(-TagHitTest.HIT_RADIUS, -TagHitTest.HIT_RADIUS);
        return rect;
    }
}
