/*
 * Reserves a title-height gap above every item that starts a new suspension-tag group and paints
 * that group's title into it. It then paints the first visible item's title over the list at its
 * top. Adapter positions map to the data list by subtracting the header count, so header rows and
 * positions outside the list have no item and get no title. Groups are split by tag, while the
 * text shown comes from titleOf.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

import java.util.List;

/**
 * Draws a group title above the first item of each letter group of an index-bar list and keeps the
 * current group's title pinned at the top while scrolling. An item that is a CustomTitleProvider
 * names its group itself (the hot brands, say); others use their suspension tag.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /** An item whose group title is not its tag. */
    public interface CustomTitleProvider {
        String getCustomTitle();
    }

    private final List<? extends ISuspensionInterface> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int leftPadding;
    private int titleBgColor = 0xFFEEEEEE;
    private int titleFontColor = 0xFF666666;
    /**
     * Must match the adapter's header rows; a wrong count shifts every item lookup by the
     * difference.
     */
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public SuspensionDecoration setTitleFontColor(int color) {
        this.titleFontColor = color;
        return this;
    }

    /** The number of header rows before the first data item. */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    private ISuspensionInterface item(int adapterPosition) {
        int i = adapterPosition - headerViewCount;
        // Returns null for header positions, for RecyclerView's NO_POSITION of -1 and for anything
        // past the data, so callers need no range checks.
        return datas == null || i < 0 || i >= datas.size() ? null : datas.get(i);
    }

    private String titleOf(ISuspensionInterface item) {
        if (item instanceof CustomTitleProvider) {
            return ((CustomTitleProvider) item).getCustomTitle();
        }
        return item.getSuspensionTag();
    }

    private boolean startsGroup(int adapterPosition) {
        ISuspensionInterface item = item(adapterPosition);
        if (item == null || !item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        ISuspensionInterface prev = item(adapterPosition - 1);
        // The first data item with a shown tag starts a group, since the row before it has no
        // item. After that, a new group starts wherever the tag differs from the previous item's
        // tag.
        return prev == null || !item.getSuspensionTag().equals(prev.getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The gap reserved here is where onDraw paints the title, at the child's top minus
        // titleHeight.
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                drawTitle(c, parent, child.getTop() - titleHeight, titleOf(item(position)));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Only a LinearLayoutManager gives the first visible position, so other layouts get no
        // pinned title.
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        ISuspensionInterface item = item(first);
        if (item == null || !item.isShowSuspension() || item.getSuspensionTag() == null) {
            return;
        }
        int top = parent.getPaddingTop();
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(first);
        ISuspensionInterface next = item(first + 1);
        // The next group's title pushes the pinned one up.
        if (holder != null && next != null && !item.getSuspensionTag().equals(next.getSuspensionTag())
                && holder.itemView.getBottom() < titleHeight + top) {
            // Example: with a 30 px title, no top padding and the first item's bottom at 20 px
            // while the next item starts another group, the pinned title is drawn from -10 to 20.
            // It slides off as the next title arrives.
            top = holder.itemView.getBottom() - titleHeight;
        }
        drawTitle(c, parent, top, titleOf(item));
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        paint.setColor(titleBgColor);
        // The band is drawn even for a null title, which leaves an empty coloured strip.
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        if (title == null) {
            return;
        }
        paint.setColor(titleFontColor);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting half of ascent plus descent from the band's centre places the baseline so
        // the glyphs sit vertically centred in the band.
        c.drawText(title, parent.getPaddingLeft() + leftPadding, top + titleHeight / 2f - (fm.ascent + fm.descent) / 2, paint);
    }
}
