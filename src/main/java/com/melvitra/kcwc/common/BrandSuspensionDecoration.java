/*
 * Extends the index library's suspension decoration so that each item starting a new tag group
 * gets room above it: a 30dp top offset and a 15dp left inset. Offsets come from super first and
 * are replaced only for group starts.
 */
package com.melvitra.kcwc.common;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.util.DensityUtil2;

import java.util.List;

public class BrandSuspensionDecoration extends SuspensionDecoration {
    private List<? extends ISuspensionInterface> brands;
    private int firstItemOffset;

    public BrandSuspensionDecoration(Context context, List<? extends ISuspensionInterface> brands) {
        super(context, brands);
        this.brands = brands;

        firstItemOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30,
            context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Header views are subtracted so that position indexes brands; headers and trailing views
        // fall outside 0 to size-1 and keep super's offsets.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - getHeaderViewCount();
        if (brands != null && !brands.isEmpty() && position <= brands.size() - 1 && position > -1) {
            ISuspensionInterface current = brands.get(position);
            if (!current.isShowSuspension())
                return;
            // The first item always opens a group. A later item opens one when its non-null tag
            // differs from the previous item's tag, so items with an equal or null tag keep
            // super's offsets.
            if (position == 0) {
                outRect.set(DensityUtil2.dpToPx(parent.getContext(), 15), firstItemOffset, 0, 0);
            } else if (current.getSuspensionTag() != null && !current.getSuspensionTag().equals(brands.get(position - 1).getSuspensionTag())) {

                outRect.set(DensityUtil2.dpToPx(parent.getContext(), 15), firstItemOffset, 0, 0);
            }

        }
    }
}
