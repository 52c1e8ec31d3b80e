/*
 * Radio group that styles each child button as one segment of a joined bar. Colors, stroke width
 * and corner radius come from resources, then from XML attributes. refreshChildren runs after
 * inflation and on each color change. It gives every child a text color list, a checked/unchecked
 * background and overlapping margins. The inner helper picks corner radii from a child's index and
 * the child count, so only the outer ends of the bar are fully rounded.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.melvitra.kcwc.R;

public class SegmentedGroup extends RadioGroup {

    /**
     * Text color of the checked segment. The XML constructor replaces it with the attribute value,
     * or with white.
     */
    private int checkedTextColor = -1;
    private Resources resources = getResources();
    /**
     * Field defaults come from resources and are set before the constructor body runs, so
     * readAttributes can override them.
     */
    private int tintColor = resources.getColor(R.color.radio_button_selected_color);
    private int strokeWidth = (int) getResources().getDimension(R.dimen.radio_button_stroke_border);
    private Float cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
    private SegmentCornerHelper cornerHelper;

    public SegmentedGroup(Context context) {
        super(context);
        // Built after readAttributes in the XML constructor, so the helper gets the attribute
        // radius rather than the resource default.
        cornerHelper = new SegmentCornerHelper(cornerRadius);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        cornerHelper = new SegmentCornerHelper(cornerRadius);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext()
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.SegmentedGroup, 0, 0);

        try {
            // Each attribute falls back to the same resource value its field started with.
            strokeWidth = (int) a.getDimension(0, getResources().getDimension(R.dimen.radio_button_stroke_border));
            cornerRadius = a.getDimension(2, getResources().getDimension(R.dimen.radio_button_conner_radius));
            tintColor = a.getColor(3, getResources().getColor(R.color.radio_button_selected_color));
            checkedTextColor = a.getColor(1, getResources().getColor(android.R.color.white));
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children declared in XML exist only from this point on, so styling waits for inflation
        // to finish.
        refreshChildren();
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        refreshChildren();
    }

    public void setColors(int tintColor, int checkedTextColor) {
        this.tintColor = tintColor;
        this.checkedTextColor = checkedTextColor;
        refreshChildren();
    }


    /**
     * Restyles every child. For all but the last, it sets a negative trailing margin of
     * strokeWidth so neighbouring borders overlap into one line: with strokeWidth 2, each
     * following segment starts 2px earlier. The new params copy only width, height and weight, and
     * the cast needs RadioGroup params.
     */
    public void refreshChildren() {
        int count = super.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            styleChild(child);
            // The last child keeps its params, leaving no overlap past the end of the bar.
            if (i == count - 1)
                break;

            LayoutParams params = (LayoutParams) child.getLayoutParams();
            LayoutParams newParams = new LayoutParams(params.width, params.height, params.weight);
            if (getOrientation() == HORIZONTAL) {
                newParams.setMargins(0, 0, -strokeWidth, 0);
            } else {
                newParams.setMargins(0, 0, 0, -strokeWidth);
            }
            child.setLayoutParams(newParams);
        }
    }

    /**
     * Every child must be a Button and both drawable resources must be GradientDrawables, since
     * both are cast without checks.
     */
    private void styleChild(View child) {
        int checkedDrawable = cornerHelper.getCheckedDrawable();
        int uncheckedDrawable = cornerHelper.getUncheckedDrawable();

        // States are matched in order: any press shows gray; otherwise unchecked uses tintColor
        // and checked uses checkedTextColor.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{-android.R.attr.state_pressed, -android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_pressed, android.R.attr.state_checked}
                },
                new int[]{
                        Color.GRAY,
                        tintColor,  // color for unselect state
                        checkedTextColor // color for select status
                }
        );
        ((Button) child).setTextColor(colorStateList);

        // mutate gives these drawables their own state, so coloring one segment does not recolor
        // others loaded from the same resource.
        Drawable checked = resources.getDrawable(checkedDrawable).mutate();
        Drawable unchecked = resources.getDrawable(uncheckedDrawable).mutate();
        GradientDrawable checkedDraw = ((GradientDrawable) checked);
        // Checked segments are filled and outlined in the tint. Unchecked ones only get the
        // outline.
        checkedDraw.setColor(tintColor);
        checkedDraw.setStroke(strokeWidth, tintColor);
        GradientDrawable unCheckedDraw = ((GradientDrawable) unchecked);
        unCheckedDraw.setStroke(strokeWidth, tintColor);

        // Both backgrounds take the radii chosen for this child's place in the bar.
        checkedDraw.setCornerRadii(cornerHelper.getCornerRadii(child));
        unCheckedDraw.setCornerRadii(cornerHelper.getCornerRadii(child));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The two state sets exclude each other, so the order of adding does not change which
        // drawable shows.
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, unchecked);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checked);

        // setBackground exists from API 16. Older devices use the older setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            child.setBackground(stateListDrawable);
        } else {
            child.setBackgroundDrawable(stateListDrawable);
        }
    }

    /**
     * Helper class for calculating corner radii of buttons
     */
    private class SegmentCornerHelper {

        private final int checkedDrawableRes = R.drawable.radio_checked;
        private final int uncheckedDrawableRes = R.drawable.radio_unchecked;
        /**
         * Each array holds x,y pairs for the top-left, top-right, bottom-right and bottom-left
         * corners. Horizontal first and last round the left or right end. Vertical first and last
         * round the top or bottom end. Middle uses thinRadius everywhere, and only rounds all four
         * corners.
         */
        private final float[] firstRadii;
        private final float[] lastRadii;
        private final float[] firstVertRadii;
        private final float[] lastVertRadii;

        private final float[] middleRadii;
        private final float[] onlyRadii;
        /**
         * 0.1 dp converted to pixels, used for inner corners in place of the full radius.
         */
        private final float thinRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0.1f, SegmentedGroup.this.getResources().getDisplayMetrics());
        private float radius;
        private float[] currentRadii;
        /**
         * Last count and index seen. They start at -1, so the first call always picks radii.
         */
        private int childCount = -1;
        private int childIndex = -1;

        public SegmentCornerHelper(float radius) {
            this.radius = radius;
            firstRadii = new float[]{radius, radius, thinRadius, thinRadius, thinRadius, thinRadius, radius, radius};
            lastRadii = new float[]{thinRadius, thinRadius, radius, radius, radius, radius, thinRadius, thinRadius};
            middleRadii = new float[]{thinRadius, thinRadius, thinRadius, thinRadius, thinRadius, thinRadius, thinRadius, thinRadius};
            onlyRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            firstVertRadii = new float[]{radius, radius, radius, radius, thinRadius, thinRadius, thinRadius, thinRadius};
            lastVertRadii = new float[]{thinRadius, thinRadius, thinRadius, thinRadius, radius, radius, radius, radius};
        }

        private int getChildCount() {
            return SegmentedGroup.this.getChildCount();
        }

        private int indexOfChild(View child) {
            return SegmentedGroup.this.indexOfChild(child);
        }

        /**
         * Skips the work when count and index match the last call. A group of one gets all corners
         * rounded. With three horizontal children, index 0 gets firstRadii, index 1 gets
         * middleRadii and index 2 gets lastRadii.
         */
        private void updateSelection(int childCount, int childIndex) {
            if (this.childCount == childCount && this.childIndex == childIndex)
                return;

            this.childCount = childCount;
            this.childIndex = childIndex;
            if (this.childCount == 1)
                this.currentRadii = onlyRadii;
            else if (this.childIndex == 0)
                this.currentRadii = (getOrientation() == HORIZONTAL) ? firstRadii : firstVertRadii;
            else if (this.childIndex == this.childCount - 1)
                this.currentRadii = (getOrientation() == HORIZONTAL) ? lastRadii : lastVertRadii;
            else
                this.currentRadii = middleRadii;
        }

        public int getCheckedDrawable() {
            return checkedDrawableRes;
        }

        public int getUncheckedDrawable() {
            return uncheckedDrawableRes;
        }

        /**
         * The returned array is one of the helper's fixed arrays, so writing into it would change
         * the radii of every segment in the same place.
         */
        public float[] getCornerRadii(View child) {
            updateSelection(getChildCount(), indexOfChild(child));
            return this.currentRadii;
        }

    }


}
