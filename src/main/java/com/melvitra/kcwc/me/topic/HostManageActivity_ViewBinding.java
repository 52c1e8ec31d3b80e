/*
 * Connects HostManageActivity's annotated fields and its click method to views under a root view.
 * The one-argument constructor uses the window's decor view as that root, and the two-argument one
 * looks up each id, checks its type and assigns the target field. The two clickable views get
 * debouncing listeners that forward to onViewClicked, and their references are kept so unbind can
 * detach the listeners. unbind nulls every field it assigned and can run only once.
 */
package com.melvitra.kcwc.me.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.MyListView;

public class HostManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings are already cleared.
     */
    private HostManageActivity target;

    /**
     * Kept only so unbind can remove the click listener after the target's field has been nulled.
     */
    private View viewTitleRightTv;
    private View viewAddSmallRl;

    @UiThread
    public HostManageActivity_ViewBinding(HostManageActivity target) {
        // Lookups search the decor view, so this has to run after setContentView has installed the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HostManageActivity_ViewBinding(final HostManageActivity target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field and the method if the id is missing from the
        // layout; castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView
                .class);
        viewTitleRightTv = view;
        // The debouncing wrapper drops taps that follow one another too quickly before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mainHostTv = Utils.findRequiredViewAsType(source, R.id.main_host_tv, "field 'mainHostTv'", TextView
                .class);
        target.avatarSdv = Utils.findRequiredViewAsType(source, R.id.avatar_sdv, "field 'avatarSdv'", SimpleDraweeView
                .class);
        target.genderImg = Utils.findRequiredViewAsType(source, R.id.gender_img, "field 'genderImg'", SimpleDraweeView
                .class);
        target.headerImgLayout = Utils.findRequiredViewAsType(source, R.id.header_img_layout, "field 'headerImgLayout'", RelativeLayout
                .class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView
                .class);
        target.sexAgeCtv = Utils.findRequiredViewAsType(source, R.id.sex_age_ctv, "field 'sexAgeCtv'", CustomTextView
                .class);
        target.levelCtv = Utils.findRequiredViewAsType(source, R.id.level_ctv, "field 'levelCtv'", CustomTextView
                .class);
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout
                .class);
        target.smallHostTv = Utils.findRequiredViewAsType(source, R.id.small_host_tv, "field 'smallHostTv'", TextView
                .class);
        target.passSmallHostListView = Utils.findRequiredViewAsType(source, R.id.pass_small_host_list_view, "field 'passSmallHostListView'", MyListView
                .class);
        target.addSmallHost = Utils.findRequiredViewAsType(source, R.id.add_small_host, "field 'addSmallHost'", TextView
                .class);
        view = Utils.findRequiredView(source, R.id.add_small_rl, "field 'addSmallRl' and method 'onViewClicked'");
        target.addSmallRl = Utils.castView(view, R.id.add_small_rl, "field 'addSmallRl'", RelativeLayout
                .class);
        viewAddSmallRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View, so no type check is made.
        target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
        target.noPassSmallHostTv = Utils.findRequiredViewAsType(source, R.id.no_pass_small_host_tv, "field 'noPassSmallHostTv'", TextView
                .class);
        target.noPassSmallHostListView = Utils.findRequiredViewAsType(source, R.id.no_pass_small_host_list_view, "field 'noPassSmallHostListView'", MyListView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HostManageActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleRightTv = null;
        target.mainHostTv = null;
        target.avatarSdv = null;
        target.genderImg = null;
        target.headerImgLayout = null;
        target.nameTv = null;
        target.sexAgeCtv = null;
        target.levelCtv = null;
        target.titleLl = null;
        target.smallHostTv = null;
        target.passSmallHostListView = null;
        target.addSmallHost = null;
        target.addSmallRl = null;
        target.dividerView = null;
        target.noPassSmallHostTv = null;
        target.noPassSmallHostListView = null;

        // The listeners are removed through the stored references because the target's fields are
        // already null at this point.
        viewTitleRightTv.setOnClickListener(null);
        viewTitleRightTv = null;
        viewAddSmallRl.setOnClickListener(null);
        viewAddSmallRl = null;
    }
}
