/*
 * Turns vertical swipes on a RecyclerView card stack into next or previous events for a
 * SwipeCardListener. Swiping is the only movement: long-press drag and moves are refused. After a
 * swipe, the adapter is refreshed without removing the item, so the card is laid out again in
 * place and the screen decides what changes. While the finger drags, onChildDraw reports how far
 * the card is towards the swipe threshold.
 */
package com.melvitra.kcwc.view.swipecardrecyclerview;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

/**
 * ItemTouchHelper callback for a vertical card stack: a card swiped up is reported with direction
 * -2 (next card), one swiped down with 2 (previous card). The card itself stays in the list (the
 * screen rotates its own position) and the adapter is refreshed, so it comes back into place.
 */
public abstract class CarItemTouchHelperDelCallback<T> extends ItemTouchHelper.Callback {
    /**
     * Reported for a swipe up, and for a drag with negative dY.
     */
    public static final int DIRECTION_NEXT = -2;
    public static final int DIRECTION_PREVIOUS = 2;

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter adapter;
    private final List<T> items;
    private final SwipeCardListener<T> listener;
    /**
     * Read both by isItemViewSwipeEnabled and by getMovementFlags, so turning it off blocks every
     * swipe.
     */
    private boolean swipeEnabled = true;

    public CarItemTouchHelperDelCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter, List<T> items,
                                         SwipeCardListener<T> listener) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = items;
        this.listener = listener;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag flags. Swipe flags are UP and DOWN only, or none when swiping is off.
        return makeMovementFlags(0, swipeEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The item is read before the refresh. A position outside the list, such as NO_POSITION
        // (-1), gives a null item.
        T item = items != null && position >= 0 && position < items.size() ? items.get(position) : null;
        // The list is left as it is, so the swiped card comes back when the adapter rebinds.
        adapter.notifyDataSetChanged();
        if (listener == null) {
            return;
        }
        // Any swipe that is not UP counts as previous, since only UP and DOWN are allowed.
        listener.onSwiped(viewHolder, item, direction == ItemTouchHelper.UP ? DIRECTION_NEXT : DIRECTION_PREVIOUS);
        // Checked after onSwiped, so a listener that emptied the list also hears onSwipedClear.
        if (items == null || items.isEmpty()) {
            listener.onSwipedClear();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && listener != null && isCurrentlyActive) {
            // The distance that counts as a full swipe is the view height times the swipe
            // threshold. For example, height 1000 with a threshold of 0.5 gives 500 px.
            float threshold = recyclerView.getHeight() * getSwipeThreshold(viewHolder);
            // Example: dY -250 against 500 gives a ratio of 0.5, reported as next. dY 800 gives 1.
            // A zero threshold gives 0.
            float ratio = threshold <= 0 ? 0 : Math.min(1f, Math.abs(dY) / threshold);
            // Reported only while the finger is down, not during the release animation.
            listener.onSwiping(viewHolder, ratio, dY < 0 ? DIRECTION_NEXT : DIRECTION_PREVIOUS);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Clears any rotation left on the view, so the recycled card is upright when reused.
        viewHolder.itemView.setRotation(0f);
    }
}
