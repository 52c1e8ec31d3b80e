/*
 * Binds the hot-topic view's RecyclerView, label and more button, and routes the button's
 * debounced clicks to onViewClicked. It also resolves the dp1 dimension to pixels from the source
 * context. unbind clears the view fields and the button listener, and throws if it is called a
 * second time.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class HomeHotTopicView_ViewBinding implements Unbinder {
    private HomeHotTopicView target;

    private View btnMoreView;

    @UiThread
    public HomeHotTopicView_ViewBinding(HomeHotTopicView target) {
        this(target, target);
    }

    @UiThread
    public HomeHotTopicView_ViewBinding(final HomeHotTopicView target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rv'", RecyclerView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
        // btn_more is both a field and a click source. It is found once as a plain View, then cast
        // for the field, and also kept in btnMoreView for unbind.
        view = Utils.findRequiredView(source,R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });

        // The pixel size comes from the source view's resources, to match the @BindDimen on dp1.
        Context context = source.getContext();
        target.dp1 = context.getResources().getDimensionPixelSize(R.dimen.dp4);
    }
    @Override
    @CallSuper
    public void unbind() {
        HomeHotTopicView target = this.target;
        // A null target marks bindings that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.label = null;
        target.btnMore = null;

        // Removing the listener stops the button from referencing the target after unbind.
        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
    }
}
