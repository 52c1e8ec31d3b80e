/*
 * Subclass of TableAdapter whose two setters return this TableView instead of the parent type, so
 * chained calls keep the subclass type.
 */
package com.melvitra.kcwc.view.table;

import android.support.v7.widget.RecyclerView;

/**
 * TableAdapter whose builder calls are named setColumnCount / setItemSpacing.
 */
public class TableView extends TableAdapter {

    public TableView(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public TableView setColumnCount(int columnCount) {
        super.setColumnCount(columnCount);
        return this;
    }

    /**
     * Another name for the inherited setSpacing; the value passes through unchanged.
     */
    public TableView setItemSpacing(int spacing) {
        super.setSpacing(spacing);
        return this;
    }
}
