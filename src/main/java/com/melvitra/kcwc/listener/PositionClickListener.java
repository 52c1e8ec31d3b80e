package com.melvitra.kcwc.listener;

import android.view.View;

/** An on-click listener that hands the click off to the app-specified {@link Callback}. */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Implement this in your app to handle UI events which occur.
     */
    public interface Callback {
        /**
         * Called when an item in the UI is clicked.
         * 
         * @param position Position of the associated data in the adapter.
         * @param view The view which was clicked.
         */
        void onItemClick(int position, View view);
    }

    final Callback callback;
    /**
     * The position is fixed at construction, so a listener kept after the adapter data shifts
     * still reports the old position.
     */
    final int position;

    public PositionClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
