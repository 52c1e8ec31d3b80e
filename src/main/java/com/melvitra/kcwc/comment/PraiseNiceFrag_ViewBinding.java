/*
 * Binds PraiseNiceFrag's praise button, avatar list, share button and avatar gap from a view tree
 * and routes both button clicks to onViewClicked; unbind undoes the binding.
 */
package com.melvitra.kcwc.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PraiseNiceFrag_ViewBinding implements Unbinder {
    private PraiseNiceFrag target;

    private View praiseStateView;
    private View shareView;

    @UiThread
    public PraiseNiceFrag_ViewBinding(final PraiseNiceFrag target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method bound here and is used in the error
        // raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.btn_prase_state, "field 'btnPraseState' and method 'onViewClicked'");
        target.btnPraseState = Utils.castView(view, R.id.btn_prase_state, "field 'btnPraseState'", TextView.class);
        praiseStateView = view;
        // DebouncingOnClickListener filters rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPraise = Utils.findRequiredViewAsType(source, R.id.rv_praise, "field 'rvPraise'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Converted to whole pixels here because the item decoration uses it as a pixel offset.
        target.praiseUserSpace = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp8);

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws. Otherwise the view fields and click
        // listeners are cleared, so the views no longer hold the fragment.
        PraiseNiceFrag target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnPraseState = null;
        target.rvPraise = null;
        target.btnShare = null;

        praiseStateView.setOnClickListener(null);
        praiseStateView = null;
        shareView.setOnClickListener(null);
        shareView = null;

    }
}
