/*
 * Declares the abstract binding for the user analysis screen layout. It exposes the back button,
 * title text and scroll view, plus four nested bindings for time selection, win chart, city bar
 * chart and empty-data display, and a bindable UserAnalysisFragment. The constructor registers
 * each nested binding with setContainedBinding so that ViewDataBinding treats it as owned by this
 * one. UserAnalysisFragmentBindingImpl supplies the views and implements setFragment. The static
 * inflate and bind overloads all target the fragment_prize_forward_user_analysis layout, default
 * the DataBindingComponent and inflate detached when no parent is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.useranalysis.UserAnalysisFragment;

public abstract class UserAnalysisFragmentBinding extends ViewDataBinding {
    @Bindable
    protected UserAnalysisFragment mFragment;
    @NonNull
    public final FragmentPrizeForwardCityBarChartBinding cityBarChartBinding;
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyDataBinding;
    @NonNull
    public final TimeSelectBinding timeSelectBinding;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final PrizeForwardWinChartBinding winChartBinding;

    public abstract void setFragment(@Nullable UserAnalysisFragment userAnalysisFragment);

    /**
     * The NestedScrollView arrives as contentLayout but is stored as contentScrollView. The
     * argument order must match the subclass super call, which passes slots 5, 8, 6, 3, 1, 7 and 4
     * in that order.
     */
    protected UserAnalysisFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FragmentPrizeForwardCityBarChartBinding cityBarChartBinding, NestedScrollView contentLayout, LayoutEmptydataExhibitonBinding emptyDataBinding, TimeSelectBinding timeSelectBinding, ImageButton backButton, TextView titleTextView, PrizeForwardWinChartBinding winChartBinding) {
        super(bindingComponent, root, localFieldCount);
        this.cityBarChartBinding = cityBarChartBinding;
        // Each nested binding is registered right after its field is set, while the plain views
        // between them are only stored.
        setContainedBinding(this.cityBarChartBinding);
        this.contentScrollView = contentLayout;
        this.emptyDataBinding = emptyDataBinding;
        setContainedBinding(this.emptyDataBinding);
        this.timeSelectBinding = timeSelectBinding;
        setContainedBinding(this.timeSelectBinding);
        this.backButton = backButton;
        this.titleTextView = titleTextView;
        this.winChartBinding = winChartBinding;
        setContainedBinding(this.winChartBinding);
    }

    @Nullable
    public UserAnalysisFragment getFragment() {
        return this.mFragment;
    }

    @NonNull
    public static UserAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the parent only lends its layout parameters; true
        // also adds the inflated root to the parent.
        return (UserAnalysisFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_user_analysis, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout_ attributes on the XML root are not applied to the returned
        // root view.
        return (UserAnalysisFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_user_analysis, null, false, bindingComponent);
    }

    public static UserAnalysisFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserAnalysisFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from this layout, and the cast assumes
        // that layout produced it.
        return (UserAnalysisFragmentBinding) bind(bindingComponent, view, R.layout.fragment_prize_forward_user_analysis);
    }
}
