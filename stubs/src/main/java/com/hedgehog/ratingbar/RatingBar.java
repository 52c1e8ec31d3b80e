// Stand-in for hedgehog RatingBar (com.hedgehog.ratingbar): a row of star images showing a rating (whole or
// half stars) that, when clickable, sets the rating from the touched star and reports it to its listener.
// Attributes (rb_starCount, rb_starEmpty, rb_starFill, rb_starHalf, rb_starImageSize/Width/Height,
// rb_starImagePadding, rb_clickable, rb_halfStar) are looked up by name in the app's resources.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private OnRatingChangeListener listener;
    private boolean clickable = true;
    private boolean halfStar;
    private int starCount = 5;
    private float starWidth;
    private float starHeight;
    private float imagePadding;
    private float rating;
    private Drawable emptyDrawable;
    private Drawable halfDrawable;
    private Drawable fillDrawable;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        float size = attrDimension(context, attrs, "rb_starImageSize", 20 * density);
        starWidth = attrDimension(context, attrs, "rb_starImageWidth", size);
        starHeight = attrDimension(context, attrs, "rb_starImageHeight", size);
        imagePadding = attrDimension(context, attrs, "rb_starImagePadding", 4 * density);
        starCount = (int) attrFloat(context, attrs, "rb_starCount", 5);
        clickable = attrFloat(context, attrs, "rb_clickable", 1) != 0;
        halfStar = attrFloat(context, attrs, "rb_halfStar", 0) != 0;
        emptyDrawable = attrDrawable(context, attrs, "rb_starEmpty", android.R.drawable.star_big_off);
        fillDrawable = attrDrawable(context, attrs, "rb_starFill", android.R.drawable.star_big_on);
        halfDrawable = attrDrawable(context, attrs, "rb_starHalf", android.R.drawable.star_big_on);
        rebuild();
    }

    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static float attrDimension(Context context, AttributeSet attrs, String name, float def) {
        TypedArray a = attr(context, attrs, name);
        if (a == null) return def;
        try {
            return a.getDimension(0, def);
        } finally {
            a.recycle();
        }
    }

    private static float attrFloat(Context context, AttributeSet attrs, String name, float def) {
        TypedArray a = attr(context, attrs, name);
        if (a == null || !a.hasValue(0)) {
            if (a != null) a.recycle();
            return def;
        }
        try {
            String s = a.getString(0);
            if ("true".equals(s)) return 1;
            if ("false".equals(s)) return 0;
            return a.getFloat(0, def);
        } catch (RuntimeException e) {
            return def;
        } finally {
            a.recycle();
        }
    }

    private static Drawable attrDrawable(Context context, AttributeSet attrs, String name, int def) {
        TypedArray a = attr(context, attrs, name);
        Drawable d = null;
        if (a != null) {
            d = a.getDrawable(0);
            a.recycle();
        }
        return d != null ? d : context.getResources().getDrawable(def);
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(Math.round(starWidth), Math.round(starHeight));
            lp.rightMargin = Math.round(imagePadding);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(star, lp);
        }
        showStars();
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            float left = rating - i;
            star.setImageDrawable(left >= 1 ? fillDrawable : left >= 0.5f && halfStar ? halfDrawable : emptyDrawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable || getChildCount() == 0) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE
                || event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float value = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View star = getChildAt(i);
                if (x >= star.getLeft()) {
                    boolean half = halfStar && x < star.getLeft() + star.getWidth() / 2f;
                    value = i + (half ? 0.5f : 1f);
                }
            }
            if (value != rating) {
                rating = value;
                showStars();
                if (listener != null) listener.onRatingChange(rating);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void halfStar(boolean halfStar) {
        this.halfStar = halfStar;
        showStars();
    }

    public void setStar(float rating) {
        float value = halfStar ? Math.round(rating * 2) / 2f : (float) Math.floor(rating);
        this.rating = Math.max(0, Math.min(starCount, value));
        showStars();
    }

    public float getStar() {
        return rating;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        rebuild();
    }

    public void setStarImageWidth(float width) {
        this.starWidth = width;
        rebuild();
    }

    public void setStarImageHeight(float height) {
        this.starHeight = height;
        rebuild();
    }

    public void setStarImageSize(float size) {
        this.starWidth = size;
        this.starHeight = size;
        rebuild();
    }

    public void setImagePadding(float padding) {
        this.imagePadding = padding;
        rebuild();
    }

    public void setStarEmptyDrawable(Drawable d) {
        emptyDrawable = d;
        showStars();
    }

    public void setStarHalfDrawable(Drawable d) {
        halfDrawable = d;
        showStars();
    }

    public void setStarFillDrawable(Drawable d) {
        fillDrawable = d;
        showStars();
    }
}
