/*
 * Draws horizontal divider lines above the rows of a vertical list, shifted right by leftOffset.
 * When an index list is supplied, the divider is suppressed above rows that show a suspension
 * header and whose tag is null or differs from the previous row's tag. The setters return the
 * decoration for chaining. The index list must line up position by position with the adapter's
 * items, because layout positions are used directly as indexes into it.
 */
package com.melvitra.kcwc.common.selectbrand.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexBean;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;

import java.util.List;

/**
 * func: 只为了第一个头部不画线 并且偏移指定数值 可以直接用DividerItemDecoration 特别添加
 */

public class ItemDivDecoration extends DividerItemDecoration {
    Context        context;
    List<? extends BaseIndexBean> indexes;
    int            leftOffset = 0;

    public ItemDivDecoration(Context context, int orientation) {
        super(context, orientation);
        this.context = context;
        // Replaces the field's default of 0 with the dp65 dimension, so setLeftOffset must be
        // called after construction to change it.
        leftOffset = context.getResources().getDimensionPixelOffset(R.dimen.dp65);
    }

    public ItemDivDecoration setIndexes(List<? extends BaseIndexBean> indexes) {
        this.indexes = indexes;
        return this;
    }

    public ItemDivDecoration setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
        return this;
    }

    /**
     * The return type is the base class, so any chained ItemDivDecoration setters have to come
     * before this call.
     */
    public DividerItemDecoration setDivider(Drawable divider) {
        this.mDivider = divider;
        return this;
    }

    @Override
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The horizontal span excludes the RecyclerView's own padding, and the left end is shifted
        // further by leftOffset.
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = params.getViewLayoutPosition();
            // Suppression only applies for positions 1 through indexes.size()-1. Position 0,
            // positions past the end of the list, a null or empty list, and rows that don't show a
            // suspension all fall through and get a divider.
            if (indexes != null && !indexes.isEmpty() && position <= indexes.size() - 1 && position > 0
                    && indexes.get(position).isShowSuspension()) {
                if (indexes.get(position).getSuspensionTag() == null) {
                    continue;
                }
                // A tag that differs from the previous row's tag marks the first row of a new
                // group, so no divider is drawn above it.
                if (!indexes.get(position).getSuspensionTag()
                        .equals(indexes.get(position - 1).getSuspensionTag())) {
                    continue;
                }
            }

            final int top = child.getTop() + params.topMargin;
            // The divider fills the band that ends at the child's top margin edge. For example,
            // top 200 with an intrinsic height of 1 gives bounds 199 to 200, starting at
            // leftOffset plus the left padding.
            mDivider.setBounds(leftOffset +left, top-mDivider.getIntrinsicHeight(), right, top);
            mDivider.draw(canvas);

        }
    }
}
