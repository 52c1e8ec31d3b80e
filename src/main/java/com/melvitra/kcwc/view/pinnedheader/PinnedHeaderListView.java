/*
 * After the rows are drawn, dispatchDraw takes the section of the first visible adapter row and
 * asks the provider for that section's header view. It reuses the previous view when the header
 * type matches, measures and lays it out at the list's content width, and draws it at the top.
 * header and headerType persist between frames for that reuse. The header is drawn, not added as a
 * child, so it gets no touch events.
 */
package com.melvitra.kcwc.view.pinnedheader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose adapter is a PinnedHeaderProvider: the header of the section at the top stays
 * drawn over the first row, and the next section's header pushes it up as it arrives.
 */
public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderProvider {
        int getHeaderViewType(int section);

        View getSectionView(int section, View convertView, ViewGroup parent);

        int getSectionForPosition(int position);

        boolean isSectionHeaderPosition(int position);
    }

    private View header;
    private int headerType = -1;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        // Subtracting the ListView's own header views gives an adapter position. While those
        // header views are at the top, first is negative and no header is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (!(adapter instanceof PinnedHeaderProvider) || first < 0 || getChildCount() == 0
                || first >= adapter.getCount()) {
            return;
        }
        PinnedHeaderProvider provider = (PinnedHeaderProvider) adapter;
        int section = provider.getSectionForPosition(first);
        int type = provider.getHeaderViewType(section);
        // The old view is passed as convertView only when its type matches; a section of another
        // type gets null and so a new view.
        header = provider.getSectionView(section, type == headerType ? header : null, this);
        headerType = type;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Exact width inside the horizontal padding; an unspecified height lets the header take
        // its natural height.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        // Laid out at the origin; the canvas translate below places it.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // The next section's header pushes the pinned one up.
        int offset = 0;
        if (getChildCount() > 1 && first + 1 < adapter.getCount()
                && provider.isSectionHeaderPosition(first + 1)) {
            // Child 1 is the row after the first visible one. Example: with a 60 px header, a next
            // section header at top 40 gives offset -20, which lifts the pinned header by 20 px;
            // at top 80 the offset stays 0.
            int nextTop = getChildAt(1).getTop();
            offset = Math.min(0, nextTop - header.getMeasuredHeight());
        }
        canvas.save();
        // Shifted right by the left padding to line up with the rows, and up by offset.
        canvas.translate(getPaddingLeft(), offset);
        header.draw(canvas);
        canvas.restore();
    }
}
