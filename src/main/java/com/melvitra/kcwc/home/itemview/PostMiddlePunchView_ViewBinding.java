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
 * Binds PostMiddlePunchView's ivPic and tvOrg fields and routes taps on tvOrg to onViewClicked.
 */
public class PostMiddlePunchView_ViewBinding implements Unbinder {
    private PostMiddlePunchView target;

    private View tvOrgView;

    /**
     * Uses the target itself as the root, so the ids are looked up among its own children.
     */
    @UiThread
    public PostMiddlePunchView_ViewBinding(PostMiddlePunchView target) {
        this(target, target);
    }

    @UiThread
    public PostMiddlePunchView_ViewBinding(final PostMiddlePunchView target, View source) {
        this.target = target;

        View view;
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onViewClicked'");
        target.tvOrg = Utils.castView(view, R.id.tv_org, "field 'tvOrg'", TextView.class);
        // Kept separately so unbind can still clear the click listener after the tvOrg field is
        // nulled.
        tvOrgView = view;
        // Debounced, so taps that arrive right after an accepted one are dropped before reaching
        // onViewClicked.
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
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvOrg = null;

        tvOrgView.setOnClickListener(null);
        tvOrgView = null;
    }
}
