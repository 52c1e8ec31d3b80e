/*
 * Connects a PostMiddlePunchView to views in its inflated tree during construction and undoes that
 * link in unbind, which may run only once. Each lookup fails at once when an id is missing or has
 * the wrong type, and the tap handler on layout_org is debounced.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * Binds PostMiddlePunchView's ivPic and tvOrg fields and routes taps on layout_org to onViewClicked.
 */
public class PostMiddlePunchView_ViewBinding implements Unbinder {
    private PostMiddlePunchView target;

    private View tvOrgView;

    @UiThread
    public PostMiddlePunchView_ViewBinding(PostMiddlePunchView target) {
        // The view binds its own children, so it is both the target and the root searched for ids.
        this(target, target);
    }

    @UiThread
    public PostMiddlePunchView_ViewBinding(final PostMiddlePunchView target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error thrown when the id is absent or the view is
        // not an OvalImageView.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_org, "method 'onViewClicked'");
        // Kept so unbind can still clear the click listener set on layout_org.
        tvOrgView = view;
        // DebouncingOnClickListener filters repeated rapid taps, so a fast double tap on
        // layout_org reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddlePunchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any later unbind fail the check above
        // instead of touching cleared views.
        this.target = null;

        target.ivPic = null;
        target.tvOrg = null;

        tvOrgView.setOnClickListener(null);
        tvOrgView = null;
    }
}
