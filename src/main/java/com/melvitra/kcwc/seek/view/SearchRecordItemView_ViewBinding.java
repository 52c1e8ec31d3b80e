/*
 * Connects a SearchRecordItemView to its layout. It stores the title and divider views and the
 * highlight color into the target, and routes clicks on the delete button to target.onViewClicked.
 * The button is kept in btnDeleteView so unbind can detach its listener and drop both the button
 * and the target's view references. unbind may be called only once.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SearchRecordItemView_ViewBinding implements Unbinder {
    private SearchRecordItemView target;

    private View btnDeleteView;

    @UiThread
    public SearchRecordItemView_ViewBinding(SearchRecordItemView target) {
        this(target, target);
    }

    @UiThread
    public SearchRecordItemView_ViewBinding(final SearchRecordItemView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

        // The description names the method, so a missing btn_delete produces an error that points
        // at onViewClicked.
        btnDeleteView = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs its
        // re-enable post, so a rapid double tap calls onViewClicked once.
        btnDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        Context context = source.getContext();
        target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchRecordItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.divider = null;

        // Clearing the listener releases its reference to the target before the button itself is
        // dropped.
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
