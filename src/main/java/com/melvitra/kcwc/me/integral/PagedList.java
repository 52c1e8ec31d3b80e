package com.melvitra.kcwc.me.integral;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A list of the points screens, shown a page at a time in a LinearLayout: a reply's first page
 * replaces the rows shown, an empty list shows the empty view, and a full page shows the "more"
 * view, whose tap asks for the next page.
 */
class PagedList {
    private final LinearLayout list;
    private final View emptyView;
    private final View moreView;

    PagedList(View root, int listId, int emptyId, int moreId, View.OnClickListener nextPage) {
        list = (LinearLayout) root.findViewById(listId);
        emptyView = root.findViewById(emptyId);
        moreView = root.findViewById(moreId);
        moreView.setOnClickListener(nextPage);
    }

    void startPage(int page) {
        if (page == 1) {
            list.removeAllViews();
        }
    }

    View addRow(int layout) {
        View row = LayoutInflater.from(list.getContext()).inflate(layout, list, false);
        list.addView(row);
        return row;
    }

    void endPage(int count, int pageSize) {
        emptyView.setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        moreView.setVisibility(count >= pageSize ? View.VISIBLE : View.GONE);
    }
}
