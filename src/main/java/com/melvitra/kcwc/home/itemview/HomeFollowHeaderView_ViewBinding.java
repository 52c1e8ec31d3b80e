/*
 * Connects the header view's fields and click handlers to its inflated children, and undoes this
 * in unbind. The constructor looks up each required child by id and assigns it into the target's
 * package-private fields. It then attaches debouncing click listeners to both panel layouts, and
 * these route to onViewClicked. The panel views are kept here only so that unbind can detach those
 * listeners. unbind can succeed once; a second call throws.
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

public class HomeFollowHeaderView_ViewBinding implements Unbinder {
    private HomeFollowHeaderView target;

    private View communityLayout;
    private View activityLayout;

    @UiThread
    public HomeFollowHeaderView_ViewBinding(HomeFollowHeaderView target) {
        // The target is also the root to search, since the layout is inflated directly into the
        // view.
        this(target, target);
    }

    @UiThread
    public HomeFollowHeaderView_ViewBinding(final HomeFollowHeaderView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or has another type. The quoted text
        // names the field in that error.
        target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
        target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
        target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
        target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        // The view is kept in communityLayout so that unbind can later remove its listener.
        communityLayout = view = Utils.findRequiredView(source,R.id.layout_community, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        activityLayout = view = Utils.findRequiredView(source,R.id.layout_activity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFollowHeaderView target = this.target;
        // The target field serves as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCount1 = null;
        target.tvMsg1 = null;
        target.tvCount2 = null;
        target.tvMsg2 = null;
        target.title2 = null;

        // Clearing the listeners stops the panels from holding the target through the anonymous
        // classes.
        communityLayout.setOnClickListener(null);
        communityLayout = null;
        activityLayout.setOnClickListener(null);
        activityLayout = null;
    }
}
