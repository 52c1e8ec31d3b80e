/*
 * Shows a list of name/value cells as an evenly spaced grid in a RecyclerView. The constructor
 * sets up a GridLayoutManager, a spacing decoration and itself as adapter, so the caller needs
 * only to set columns, spacing and items. The decoration reads spacing and the span count each
 * time it runs.
 */
package com.melvitra.kcwc.view.table;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows table cells in a RecyclerView as a grid of setColumnCount columns, with setSpacing pixels
 * between cells.
 */
public class TableAdapter extends RecyclerView.Adapter<TableItemViewHolder> {
    private final RecyclerView recyclerView;
    private final GridLayoutManager layoutManager;
    private final List<TableItemViewHolder.TableCell> items = new ArrayList<>();
    private int spacing;

    public TableAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = new GridLayoutManager(recyclerView.getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        // Turns off nested scrolling between this list and its scrolling parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The span count is read on each call, so a column change is picked up on the next
                // layout.
                int columns = layoutManager.getSpanCount();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int column = position % columns;
                // The gap is split so every cell loses the same total width. For example, with 3
                // columns and spacing 30, columns 0, 1 and 2 get left/right of 0/20, 10/10 and
                // 20/0. Neighbouring cells then meet with 20+10 = 30.
                outRect.left = spacing * column / columns;
                outRect.right = spacing - spacing * (column + 1) / columns;
                // Only the first row has no gap above it.
                outRect.top = position < columns ? 0 : spacing;
            }
        });
        recyclerView.setAdapter(this);
    }

    public TableAdapter setColumnCount(int columnCount) {
        // Values below 1, such as 0 or negatives, become one column.
        layoutManager.setSpanCount(Math.max(1, columnCount));
        return this;
    }

    public TableAdapter setSpacing(int spacing) {
        this.spacing = spacing;
        // Re-runs getItemOffsets, so the new spacing is applied.
        recyclerView.invalidateItemDecorations();
        return this;
    }

    public void setItems(List<TableItemViewHolder.TableCell> cells) {
        // Copies the given cells into the adapter's own list, and null clears the table. Later
        // changes to the caller's list are not seen until setItems is called again.
        items.clear();
        if (cells != null) {
            items.addAll(cells);
        }
        notifyDataSetChanged();
    }

    @Override
    public TableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TableItemViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(TableItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
