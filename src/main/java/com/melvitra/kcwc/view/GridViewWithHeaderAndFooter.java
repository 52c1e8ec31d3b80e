/*
 * Wraps the caller's adapter in a FooterAdapter that appends footer rows after the item cells, and
 * hands that to the plain GridView. Each footer row is one full-width cell holding the footer,
 * followed by invisible filler cells that pad out the rest of the row. The grid's column count
 * decides how many cells the items and footers take. For that reason onMeasure re-notifies the
 * wrapper whenever the count changes. The wrapper listens to the wrapped adapter and repeats its
 * change and invalidation events to the grid. Without footers, or with a null adapter, the
 * caller's adapter is set directly.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView that can show footer views below its items, each across the full width. Item
 * positions are unchanged; the footers follow the last item row.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * Footers in display order; a footer's index times the column count gives its first cell after
     * the item cells.
     */
    private final List<View> footerViews = new ArrayList<>();
    private FooterAdapter footerAdapter;
    /**
     * Starts at -1, which matches no column count, so the first measure after a wrapper exists
     * always notifies it.
     */
    private int lastColumns = -1;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Adds a footer; call before setAdapter. */
    public void addFooterView(View view) {
        footerViews.add(view);
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches the old wrapper from the adapter it wrapped so later changes there no longer
        // reach a wrapper the grid has dropped.
        if (footerAdapter != null) {
            footerAdapter.wrapped.unregisterDataSetObserver(footerAdapter.observer);
        }
        if (footerViews.isEmpty() || adapter == null) {
            footerAdapter = null;
            super.setAdapter(adapter);
        } else {
            footerAdapter = new FooterAdapter(adapter);
            super.setAdapter(footerAdapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int columns = getNumColumns();
        // A new column count, for example when columns are fitted to the width, changes how many
        // filler and footer cells there are, so the grid must re-read the count and views.
        if (footerAdapter != null && columns != lastColumns) {
            lastColumns = columns;
            footerAdapter.notifyDataSetChanged();
        }
    }

    private int columns() {
        int columns = getNumColumns();
        // Any value under one counts as one column, so the divisions in the wrapper never divide
        // by zero before the grid has resolved its columns.
        return columns > 0 ? columns : 1;
    }

    /** Holds a footer and measures it across the grid's whole width. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            GridViewWithHeaderAndFooter grid = GridViewWithHeaderAndFooter.this;
            // Measures against the grid's inner width and not the single cell width GridView
            // offers. The footer therefore spans all columns even though it sits in the first cell
            // of its row.
            int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** The items, filler cells to end the last item row, then one full row per footer. */
    private class FooterAdapter extends BaseAdapter {
        private final ListAdapter wrapped;
        private final DataSetObserver observer;

        FooterAdapter(ListAdapter wrapped) {
            this.wrapped = wrapped;
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            wrapped.registerDataSetObserver(observer);
        }

        /**
         * Rounds the item count up to whole rows. Example: 7 items in 3 columns gives (7 + 2) / 3
         * * 3 = 9 cells, so positions 7 and 8 are fillers.
         */
        private int itemCellCount() {
            int columns = columns();
            int count = wrapped.getCount();
            return (count + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            // Example: 9 item cells and 2 footers in 3 columns gives 9 + 2 * 3 = 15. Footers start
            // at positions 9 and 12; positions 10, 11, 13 and 14 are fillers.
            return itemCellCount() + footerViews.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            return position < wrapped.getCount() ? wrapped.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < wrapped.getCount() ? wrapped.getItemId(position) : -1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Fillers and footers are never clickable, which is why areAllItemsEnabled must report
            // false.
            return position < wrapped.getCount() && wrapped.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public int getViewTypeCount() {
            // Keeps the wrapped adapter's type numbers and adds numbers above them. Fillers use
            // the first number past the wrapped types.
            return wrapped.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < wrapped.getCount()) {
                return wrapped.getItemViewType(position);
            }
            int footerPos = position - itemCellCount();
            // A footer's first cell is marked IGNORE_ITEM_VIEW_TYPE so the grid never recycles a
            // footer holder into another position.
            if (footerPos >= 0 && footerPos % columns() == 0) {
                return IGNORE_ITEM_VIEW_TYPE;
            }
            return wrapped.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < wrapped.getCount()) {
                return wrapped.getView(position, convertView, parent);
            }
            int footerPos = position - itemCellCount();
            if (footerPos >= 0 && footerPos % columns() == 0) {
                View footer = footerViews.get(footerPos / columns());
                // A view has one parent at a time. A footer already inside a holder reuses that
                // holder; one in any other parent is removed first, since adding it to a new
                // holder would fail otherwise.
                ViewGroup oldParent = (ViewGroup) footer.getParent();
                if (oldParent instanceof FullWidthLayout) {
                    return oldParent;
                }
                if (oldParent != null) {
                    oldParent.removeView(footer);
                }
                FullWidthLayout holder = new FullWidthLayout(parent.getContext());
                holder.addView(footer);
                return holder;
            }
            // Fillers recycle among themselves. INVISIBLE keeps their cell size, so the footer
            // row's height comes from the footer.
            View filler = convertView != null ? convertView : new View(parent.getContext());
            filler.setVisibility(View.INVISIBLE);
            return filler;
        }
    }
}
