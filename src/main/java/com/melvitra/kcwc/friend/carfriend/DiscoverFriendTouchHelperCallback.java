package com.melvitra.kcwc.friend.carfriend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.melvitra.kcwc.view.swipecardrecyclerview.SwipeCardListener;

import java.util.List;

/**
 * ItemTouchHelper callback for the car-friend card stack, whose top card is adapter position 0.
 * A card swiped (or sent off by swipe/autoSwipe) is reported to the listener with its item and the
 * ItemTouchHelper direction (LEFT/UP = dislike, RIGHT/DOWN = like). The listener takes the card
 * out of the shared list and refreshes the adapter itself.
 */
public class DiscoverFriendTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    /** Largest tilt of a dragged card, in degrees. */
    private static final float MAX_ROTATION = 15f;

    protected final RecyclerView recyclerView;
    protected final RecyclerView.Adapter adapter;
    protected final List<T> items;
    protected final SwipeCardListener<T> listener;
    private boolean animating;

    public DiscoverFriendTouchHelperCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter, List<T> items,
                                             SwipeCardListener<T> listener) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setOnTouchListener(null);
        deliverSwiped(viewHolder, direction);
    }

    private void deliverSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        T item = items != null && position >= 0 && position < items.size() ? items.get(position) : null;
        if (listener == null) {
            return;
        }
        listener.onSwiped(viewHolder, item, direction);
        if (items == null || items.isEmpty()) {
            listener.onSwipedClear();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float ratio = threshold <= 0 ? 0 : Math.max(-1f, Math.min(1f, dX / threshold));
        viewHolder.itemView.setRotation(ratio * MAX_ROTATION);
        if (listener != null && isCurrentlyActive) {
            listener.onSwiping(viewHolder, Math.abs(ratio), dX < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        resetView(viewHolder.itemView);
    }

    /** Sends the top card off to the side of direction (an ItemTouchHelper direction) in duration ms. */
    public void swipe(final int direction, long duration) {
        if (animating || items == null || items.isEmpty()) {
            return;
        }
        final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return;
        }
        final View view = holder.itemView;
        int width = Math.max(recyclerView.getWidth(), view.getWidth());
        int height = Math.max(recyclerView.getHeight(), view.getHeight());
        float toX = 0;
        float toY = 0;
        float rotation = 0;
        if (direction == ItemTouchHelper.LEFT) {
            toX = -width * 1.5f;
            rotation = -MAX_ROTATION;
        } else if (direction == ItemTouchHelper.RIGHT) {
            toX = width * 1.5f;
            rotation = MAX_ROTATION;
        } else if (direction == ItemTouchHelper.UP) {
            toY = -height * 1.5f;
        } else {
            toY = height * 1.5f;
        }
        animating = true;
        view.animate().translationX(toX).translationY(toY).rotation(rotation).setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        animating = false;
                        deliverSwiped(holder, direction);
                        resetView(view);
                    }
                }).start();
    }

    /** Same as swipe: the buttons' way of sending the top card off. */
    public void autoSwipe(int direction, long duration) {
        swipe(direction, duration);
    }

    private static void resetView(View view) {
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
    }
}
