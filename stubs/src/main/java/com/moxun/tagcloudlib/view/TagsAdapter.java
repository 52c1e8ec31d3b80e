// Stand-in for TagCloudView's TagsAdapter: supplies the tag views and their popularity.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagsAdapter {
    private OnDataSetChangeListener listener;

    interface OnDataSetChangeListener {
        void onChange();
    }

    void setOnDataSetChangeListener(OnDataSetChangeListener listener) {
        this.listener = listener;
    }

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    public abstract int getPopularity(int position);

    /** Called as a tag turns towards (themeColor lighter) or away from the viewer. */
    public abstract void onThemeColorChanged(View view, int themeColor);

    public final void notifyDataSetChanged() {
        if (listener != null) listener.onChange();
    }
}
