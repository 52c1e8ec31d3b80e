/*
 * Configures ItemTouchHelper so rows can be dragged vertically after a long press and swiped left.
 * The resulting positions go to an IntEventListener, which must change the adapter's data itself.
 */
package com.melvitra.kcwc.app;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Called without a null check, so it must be non-null.
     */
    private IntEventListener listener;

    public SimpleItemTouchHelperCallback(IntEventListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.LEFT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // Reports adapter positions, for example 2 and 3 when a row is dragged one step down.
        // Returning true tells ItemTouchHelper the move was accepted.
        listener.onRangeChanged(source.getAdapterPosition(),target.getAdapterPosition());

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder's item is no
        // longer in the adapter.
        int position = viewHolder.getAdapterPosition();
        listener.onIndexChanged(position);

    }
}
