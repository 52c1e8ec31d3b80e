/*
 * Holds one RecyclerView item view together with a context, and caches child views by id so each
 * id is searched in the view tree only on its first successful lookup.
 */
package com.melvitra.kcwc.base.commonWrapper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * A RecyclerView holder for one item view that caches the child views it finds by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    protected final Context context;

    public ViewHolder(View itemView) {
        this(itemView.getContext(), itemView);
    }

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The cast is unchecked: asking for the wrong view class fails with a ClassCastException
        // in the caller. A null result is put in the cache too, but a null from the cache counts
        // as absent, so a missing id is searched again on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
