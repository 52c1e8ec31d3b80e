/*
 * Fills SearchClearLabelItemView's title view and text color from the inflated layout and
 * resources, and drops the title reference on unbind. The one-argument constructor searches inside
 * the view itself.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SearchClearLabelItemView_ViewBinding implements Unbinder {
    private SearchClearLabelItemView target;

    @UiThread
    public SearchClearLabelItemView_ViewBinding(SearchClearLabelItemView target) {
        this(target, target);
    }

    @UiThread
    public SearchClearLabelItemView_ViewBinding(SearchClearLabelItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // names the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

        Context context = source.getContext();
        target.c_text = ContextCompat.getColor(context, R.color.text_bg);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchClearLabelItemView target = this.target;
        // Guards against a second unbind, which would find nothing left to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
