/*
 * Shows a rating as a horizontal row of star ImageViews, with no touch handling in the code here.
 * The constructor reads drawables, sizes, padding and counts from the RatingBar styleable, then
 * adds fillCount filled stars followed by starCount empty stars. setStar repaints the first
 * starCount children: the whole part as filled stars, any fraction as a bitmap whose fill is
 * clipped to that share of the width, and the rest as empty stars. The size, padding and drawable
 * setters only change fields, so they affect stars created later and later partial-star bitmaps,
 * not existing children.
 */
package com.melvitra.kcwc.view.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hedgehog.ratingbar.R;
import com.hedgehog.ratingbar.RatingBar;

import java.math.BigDecimal;

public class MyRatingBarNoclick extends LinearLayout {
    private RatingBar.OnRatingChangeListener ratingChangeListener;

    private int stepSize = 1;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private float starImageSize;

    /**
     * Custom star-size.
     */
    private float starImageWidth;

    /**
     * Height of each star view and of each partial-star bitmap, with starImageWidth as the
     * matching width.
     */
    private float starImageHeight;

    /**
     * Applied as each star's right margin after rounding to whole pixels.
     */
    private float imagePadding;
    private int starCount;
    /**
     * Filled stars placed before the starCount empty ones at construction; setStarCount also
     * counts them when deciding how many children should exist.
     */
    private int fillCount;

    private boolean clickable;
    /**
     * Whether need the difference-star to show the empty-star.
     */
    private boolean showEmptyStars = true;

    public MyRatingBarNoclick(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Method which initialize the views.
     */
    private void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);

        // Attributes are read by position in the styleable array, so each index must match that
        // position in the declared RatingBar styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starEmptyDrawable = a.getDrawable(3);
        starFillDrawable = a.getDrawable(4);
        // Defaults are in pixels, because getDimension returns the given default unchanged when
        // the attribute is missing.
        starImageSize = a.getDimension(8, 120);
        starImageWidth = a.getDimension(9, 60);
        starImageHeight = a.getDimension(6, 120);
        imagePadding = a.getDimension(7, 15);
        starCount = a.getInteger(2, 5);
        fillCount = a.getInteger(10, 0);
        clickable = a.getBoolean(0, true);
        // The TypedArray goes back to its pool here, so every attribute read must come before this
        // call.
        a.recycle();
        // Filled stars come first. showEmptyStars is true here, so the second loop adds empty-star
        // views.
        for (int i = 0; i < fillCount; i++) {
            addView(createStarView(context, false));
        }
        for (int i = 0; i < starCount; i++) {
            addView(createStarView(context, showEmptyStars));
        }
    }

    /**
     * 设置 星级点击的监听
     */
    public void setOnRatingChangeListener(RatingBar.OnRatingChangeListener onRatingChangeListener) {
        this.ratingChangeListener = onRatingChangeListener;
    }

    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * 点亮的星星的图标
     */
    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    /**
     * 没点亮的星星图标
     */
    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStarImageWidth(float starImageWidth) {
        this.starImageWidth = starImageWidth;
    }

    public void setStarImageHeight(float starImageHeight) {
        this.starImageHeight = starImageHeight;
    }

    /**
     * 需要显示的星星个数
     */
    public void setStarCount(int starCount) {
        // A raised count gets empty stars added after the existing children, so setStar finds a
        // child for every star; a lowered count changes only setStar's loop bounds.
        this.starCount = starCount;
        // Example: fillCount 0 and five children, with starCount raised to 7, adds views at
        // indices 5 and 6. Lowering the count adds nothing.
        for (int i = getChildCount(); i < fillCount + starCount; i++) {
            addView(createStarView(getContext(), showEmptyStars));
        }
    }

    /**
     * 星星之间的间隙
     */
    public void setImagePadding(float imagePadding) {
        this.imagePadding = imagePadding;
    }

    /**
     * Create start-view。
     *
     * @param context     mContext
     * @param emptyImage  Decide which drawable to add.
     * @return            Return the created ImageView
     */
    private ImageView createStarView(Context context, boolean emptyImage) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Float sizes are rounded for the view, so a width of 60.4 gives 60 px. FIT_XY stretches
        // each drawable to that box.
        LayoutParams layoutParams = new LayoutParams(Math.round(starImageWidth), Math.round(starImageHeight));
        layoutParams.rightMargin = Math.round(imagePadding);
        imageView.setLayoutParams(layoutParams);
        if(emptyImage) {
            imageView.setImageDrawable(starEmptyDrawable);
        }else {
            imageView.setImageDrawable(starFillDrawable);
        }
        return imageView;
    }

    /**
     * Calculation the num of star to set by the given rating.
     *
     * @param rating The given rating
     */
    public void setStar(float rating) {
        // The cast truncates toward zero, so 3.7 gives 3.
        int intNum = (int) rating;
        // BigDecimal built from the decimal strings gives "3.7" - "3" = 0.7 exactly, without the
        // binary residue of plain float subtraction. A negative rating gives a negative fraction,
        // which the check below rejects.
        float floatNum = new BigDecimal(Float.toString(rating)).subtract(new BigDecimal(Integer.toString(intNum))).floatValue();

        // Clamps the count of filled stars to 0..starCount, so a rating of 7 on five stars fills
        // five.
        float startNo = intNum > starCount ? starCount : intNum;
        startNo = startNo < 0 ? 0 : startNo;

        for (int i = 0; i < startNo; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starFillDrawable);
        }

        // For 3.7 on five stars, children 0-2 are filled, child 3 shows 70% fill and child 4 is
        // empty. For 5.5 on five stars, intNum is not below 5, so every star stays filled.
        if (floatNum > 0 && intNum < starCount) {
            ImageView imageView = (ImageView) getChildAt(intNum);
            imageView.setImageDrawable(new BitmapDrawable(getContext().getResources(), createHalfStarBitmap(floatNum)));
            for (int i = starCount - 1; i >= 1 + startNo; i--) {
                ImageView greyImageView = (ImageView) getChildAt(i);
                greyImageView.setImageDrawable(starEmptyDrawable);
            }
        } else {
            // With no fraction, for example a rating of 2 on five stars, children 2 through 4 get
            // the empty drawable.
            for (int i = starCount - 1; i >= startNo; i--) {
                ImageView greyImageView = (ImageView) getChildAt(i);
                greyImageView.setImageDrawable(starEmptyDrawable);
            }
        }
    }

    /**
     * Create the partly filled bitmap when the level is between empty-star and fill-star.
     * 建立半星级的等级位图
     *
     * @param percent  需要填充的百分比
     * @return         Return the fill bitmap which you calculate by the given value
     */
    private Bitmap createHalfStarBitmap(float percent) {
        // Sizes are truncated here but rounded for the views, and FIT_XY stretches the bitmap to
        // fit. Bitmap.createBitmap throws if either size is below 1 px.
        Bitmap bitmap = Bitmap.createBitmap((int)starImageWidth, (int) starImageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        starEmptyDrawable.setBounds(rect);
        starFillDrawable.setBounds(rect);
        starEmptyDrawable.draw(canvas);
        // Saving and restoring keeps the clip on the fill drawing only. With 60 px width and 0.7,
        // the fill covers the left 42 px over the already drawn empty star.
        canvas.save();
        canvas.clipRect(new RectF(0, 0, bitmap.getWidth() * percent, bitmap.getHeight()));
        starFillDrawable.draw(canvas);
        canvas.restore();
        return bitmap;
    }
}
