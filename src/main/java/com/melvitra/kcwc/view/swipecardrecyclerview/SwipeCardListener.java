package com.melvitra.kcwc.view.swipecardrecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Hears a card stack: onSwiping while a card is dragged (ratio 0..1 of the way to a swipe, with
 * the direction), onSwiped when a card leaves (with its item and direction), onSwipedClear when
 * the last card is gone. onSlide and onSwipeClear are the same events under the other names some
 * screens override.
 */
public abstract class SwipeCardListener<T> {

    public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
        onSlide(viewHolder, ratio, direction);
    }

    public void onSlide(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
    }

    public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, T item, int direction);

    public void onSwipedClear() {
        onSwipeClear();
    }

    public void onSwipeClear() {
    }
}
