package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid that scrolls sideways by whole pages of rows x columns cells, each page read row by row.
 * Its PagingAdapter fills the last page with empty items (createItem) and orders the items so that
 * the horizontal grid shows them page by page.
 */
public class PageGridView extends RecyclerView {

    private int rows = 2;
    private int columns = 5;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, rows, HORIZONTAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    snapToPage();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof PagingAdapter) {
            ((PagingAdapter) adapter).arrange(rows, columns);
        }
        super.setAdapter(adapter);
    }

    private void snapToPage() {
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        int offset = computeHorizontalScrollOffset();
        int page = Math.round(offset / (float) width);
        int dx = page * width - offset;
        if (dx != 0) {
            smoothScrollBy(dx, 0);
        }
    }

    public abstract static class PagingAdapter<VH extends ViewHolder> extends Adapter<VH> {

        /** The adapter's own list; it is padded and reordered in place. */
        public abstract List getItems();

        /** An empty item that fills a place on the last page. */
        public abstract Object createItem();

        @SuppressWarnings("unchecked")
        void arrange(int rows, int columns) {
            List items = getItems();
            int pageSize = rows * columns;
            if (items == null || pageSize <= 0) {
                return;
            }
            while (items.size() % pageSize != 0) {
                items.add(createItem());
            }
            // The horizontal grid fills column after column (rows cells each); item d of a page,
            // at row d / columns and column d % columns, goes where that cell is filled.
            List ordered = new ArrayList(items);
            for (int d = 0; d < items.size(); d++) {
                int page = d / pageSize;
                int inPage = d % pageSize;
                int row = inPage / columns;
                int column = inPage % columns;
                ordered.set(page * pageSize + column * rows + row, items.get(d));
            }
            items.clear();
            items.addAll(ordered);
            notifyDataSetChanged();
        }
    }
}
