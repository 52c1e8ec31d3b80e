package com.melvitra.kcwc.generated.callback;

import android.view.View;

/** A click listener of a data binding that hands the click to its binding with the source id. */
public final class OnClickCallback implements View.OnClickListener {
    public interface Listener {
        void onItemClick(int sourceId, View view);
    }

    final Listener listener;
    final int sourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId, view);
    }
}
