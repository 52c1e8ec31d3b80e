/*
 * Finds every view the car authentication screen uses in a root view and stores each one in a
 * field of the target activity. It fails fast when an id is missing or the view has the wrong
 * class. Five of those views also get a debounced click listener that forwards to the activity's
 * onViewClicked, and the binder keeps its own reference to each of them. unbind reverses both
 * steps, so the constructor must run first and unbind may run only once.
 */
package com.melvitra.kcwc.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public class LoveCarAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null here marks the bindings as cleared and makes a second unbind
     * throw.
     */
    private LoveCarAuthenticationActivity target;

    /**
     * Each of these five keeps the clickable view itself, so unbind can remove its listener after
     * the activity's fields are nulled. viewCarNameLl holds the view with id car_name_ll, which
     * the activity sees as carNameRl. viewCarName holds car_name, which the activity sees as
     * carNameLl.
     */
    private View viewCarNameLl;
    private View viewDrivingLicenseRl;
    private View viewCarName;
    private View viewNotCommitBtn;
    private View viewCommitBtn;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise every required lookup finds nothing and throws.
     */
    @UiThread
    public LoveCarAuthenticationActivity_ViewBinding(LoveCarAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoveCarAuthenticationActivity_ViewBinding(final LoveCarAuthenticationActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener, because the listener
        // must go on the same instance that is stored.
        View view;
        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent, and a view of the wrong class fails the same way. A layout change therefore
        // surfaces here rather than as a null field later.
        target.carStatusLl = Utils.findRequiredViewAsType(source, R.id.car_status_ll, "field 'carStatusLl'", LinearLayout.class);
        target.carStatusIv = Utils.findRequiredViewAsType(source, R.id.car_status_iv, "field 'carStatusIv'", ImageView.class);
        target.carStatusTv = Utils.findRequiredViewAsType(source, R.id.car_status_tv, "field 'carStatusTv'", TextView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.brandIv = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'brandIv'", ImageView.class);
        target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
        target.carNameTv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'carNameTv'", TextView.class);
        target.carNameIv = Utils.findRequiredViewAsType(source, R.id.car_name_iv, "field 'carNameIv'", ImageView.class);
        // Fetched as a plain View first, so the same object can be cast into the field, remembered
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.car_name_ll, "field 'carNameRl' and method 'onViewClicked'");
        target.carNameRl = Utils.castView(view, R.id.car_name_ll, "field 'carNameRl'", RelativeLayout.class);
        viewCarNameLl = view;
        // ButterKnife's debouncing listener ignores clicks that arrive while an earlier click is
        // still being dispatched, so a fast double tap reaches onViewClicked once. All five
        // sources share that one handler, which can tell them apart only by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.drivingLicenseSdv = Utils.findRequiredViewAsType(source, R.id.driving_license_sdv, "field 'drivingLicenseSdv'", SimpleDraweeView.class);
        target.drivingLicenseHint = Utils.findRequiredViewAsType(source, R.id.driving_license_hint, "field 'drivingLicenseHint'", TextView.class);
        target.drivingLicenseHintRl = Utils.findRequiredViewAsType(source, R.id.driving_license_hint_rl, "field 'drivingLicenseHintRl'", RelativeLayout.class);
        target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recycler_view, "field 'pictureRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.driving_license_rl, "field 'drivingLicenseRl' and method 'onViewClicked'");
        target.drivingLicenseRl = Utils.castView(view, R.id.driving_license_rl, "field 'drivingLicenseRl'", RelativeLayout.class);
        viewDrivingLicenseRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.carNumTv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'carNumTv'", TextView.class);
        target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitle'", TextView.class);
        target.filterImg = Utils.findRequiredViewAsType(source, R.id.filter_img, "field 'filterImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.car_name, "field 'carNameLl' and method 'onViewClicked'");
        target.carNameLl = Utils.castView(view, R.id.car_name, "field 'carNameLl'", LinearLayout.class);
        viewCarName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.licenseEt = Utils.findRequiredViewAsType(source, R.id.license_et, "field 'licenseEt'", EditText.class);
        target.carNumRl = Utils.findRequiredViewAsType(source, R.id.carNumRl, "field 'carNumRl'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        // Both buttons route to the same onViewClicked as the layouts above, so adding a clickable
        // view means branching on its id there.
        view = Utils.findRequiredView(source, R.id.not_commit_btn, "field 'notCommitBtn' and method 'onViewClicked'");
        target.notCommitBtn = Utils.castView(view, R.id.not_commit_btn, "field 'notCommitBtn'", CustomTextView.class);
        viewNotCommitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", CustomTextView.class);
        viewCommitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.buttonLl = Utils.findRequiredViewAsType(source, R.id.button_ll, "field 'buttonLl'", LinearLayout.class);
        target.successStatusTv = Utils.findRequiredViewAsType(source, R.id.success_status_tv, "field 'successStatusTv'", TextView.class);
        // Kept as a plain View, so a widget of any class with this id is accepted.
        target.mPlaceHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'mPlaceHolder'");
    }

    /**
     * Must run once, on the UI thread. A second call finds target already cleared and throws
     * instead of touching stale views.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoveCarAuthenticationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the guard above rejects any later call.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree while the
        // activity object itself may still be alive.
        target.carStatusLl = null;
        target.carStatusIv = null;
        target.carStatusTv = null;
        target.hintTv = null;
        target.brandIv = null;
        target.carIv = null;
        target.carNameTv = null;
        target.carNameIv = null;
        target.carNameRl = null;
        target.drivingLicenseSdv = null;
        target.drivingLicenseHint = null;
        target.drivingLicenseHintRl = null;
        target.pictureRecyclerView = null;
        target.drivingLicenseRl = null;
        target.carNumTv = null;
        target.filterTitle = null;
        target.filterImg = null;
        target.carNameLl = null;
        target.licenseEt = null;
        target.carNumRl = null;
        target.scrollView = null;
        target.notCommitBtn = null;
        target.commitBtn = null;
        target.buttonLl = null;
        target.successStatusTv = null;
        target.mPlaceHolder = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        viewCarNameLl.setOnClickListener(null);
        viewCarNameLl = null;
        viewDrivingLicenseRl.setOnClickListener(null);
        viewDrivingLicenseRl = null;
        viewCarName.setOnClickListener(null);
        viewCarName = null;
        viewNotCommitBtn.setOnClickListener(null);
        viewNotCommitBtn = null;
        viewCommitBtn.setOnClickListener(null);
        viewCommitBtn = null;
    }
}
