/*
 * Connects PraiseDetailActivity's annotated members to its views. The constructor looks up
 * user_icon, user_name and guanzhu_buttton in the source view, gives each a debouncing click
 * listener that calls jumpToUser or onGuanzhuClick, and sets dp3 in pixels from its dimension
 * resource. unbind reverses this by clearing the listeners and references.
 */
package com.melvitra.kcwc.cardiscovery.praise.detail;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PraiseDetailActivity_ViewBinding implements Unbinder {
    private PraiseDetailActivity target;

    private View userIconView;
    private View userNameView;
    private View followButtonView;

    @UiThread
    public PraiseDetailActivity_ViewBinding(PraiseDetailActivity target) {
        // Uses the activity's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PraiseDetailActivity_ViewBinding(final PraiseDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing, and its message names the method that
        // needed the view.
        view = Utils.findRequiredView(source, R.id.user_icon, "method 'jumpToUser'");
        userIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpToUser();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name, "method 'jumpToUser'");
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpToUser();
            }
        });
        view = Utils.findRequiredView(source, R.id.guanzhu_buttton, "method 'onGuanzhuClick'");
        followButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGuanzhuClick();
            }
        });


        // getDimensionPixelSize converts the dp value to whole pixels for the current screen
        // density.
        Resources res = source.getContext().getResources();
        target.dp3 = res.getDimensionPixelSize(R.dimen.dp3);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws. Clearing the listeners and references stops these views from
        // keeping the activity reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        userIconView.setOnClickListener(null);
        userIconView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        followButtonView.setOnClickListener(null);
        followButtonView = null;

    }
}
