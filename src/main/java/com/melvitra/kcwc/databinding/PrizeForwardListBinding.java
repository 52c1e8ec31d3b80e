/*
 * Declares typed handles for the views of the activity_prize_forward_list layout, one bindable
 * activity slot, and static factories that create or attach a binding for that layout. Overloads
 * without a DataBindingComponent pass DataBindingUtil's default component to their sibling. The
 * inflating overloads go through DataBindingUtil.inflate and the bind overloads through
 * ViewDataBinding.bind, and each casts the result to this type. The view fields are fixed in the
 * constructor, while activity changes only through a subclass's setActivity.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.me.prizeforward.list.PrizeForwardListActivity;
import com.melvitra.kcwc.view.NoScrollViewPager;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public abstract class PrizeForwardListBinding extends ViewDataBinding {
    @NonNull
    public final TextView publishButton;
    @NonNull
    public final PagerSlidingTabStrip tabLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline topLine;
    @NonNull
    public final NoScrollViewPager viewPager;
    /**
     * Receiver of click callbacks in the subclass; it stays null until setActivity runs, and
     * getActivity returns it unchanged.
     */
    @Bindable
    protected PrizeForwardListActivity activity;

    /**
     * Only stores views that are already resolved; localFieldCount is passed through to
     * ViewDataBinding as the number of observed fields.
     */
    protected PrizeForwardListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView publishButton, PagerSlidingTabStrip tabLayout, ImageButton backButton, TextView titleText, Guideline topLine, NoScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.publishButton = publishButton;
        this.tabLayout = tabLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.topLine = topLine;
        this.viewPager = viewPager;
    }

    /**
     * The subclass shown stores the activity, sets a dirty bit, announces property 50 and requests
     * a rebind.
     */
    public abstract void setActivity(@Nullable PrizeForwardListActivity activity);

    @Nullable
    public PrizeForwardListActivity getActivity() {
        return activity;
    }

    @NonNull
    public static PrizeForwardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeForwardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned binding's root view itself.
        return (PrizeForwardListBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_prize_forward_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PrizeForwardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeForwardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the inflated tree is detached and gets no
        // parent layout params.
        return (PrizeForwardListBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_prize_forward_list, null, false, bindingComponent);
    }

    public static PrizeForwardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PrizeForwardListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view already inflated from activity_prize_forward_list; the layout id selects
        // which binding class is created for it.
        return (PrizeForwardListBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_prize_forward_list);
    }
}
