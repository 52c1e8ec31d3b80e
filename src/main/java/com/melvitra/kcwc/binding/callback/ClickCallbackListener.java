package com.melvitra.kcwc.binding.callback;

import android.view.View;

/** A click listener of a data binding that hands the click to its binding with the source id. */
public final class ClickCallbackListener implements View.OnClickListener {
    public interface Callback {
        void onItemClick(int sourceId, View view);
    }

    final Callback callback;
    final int sourceId;

    public ClickCallbackListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(sourceId, view);
    }
}
