/*
 * Declares the abstract binding for the user prize forward detail screen. It exposes a content
 * LinearLayout, a NestedScrollView, a back button and a title text, plus six nested bindings: a
 * title bar line chart, empty data, user statistics, time selection, a ranking table and a footer
 * line chart. It also holds a bindable UserPrizeForwardDetailFragment. The constructor stores each
 * argument and registers every nested binding with setContainedBinding. Subclasses pass the views
 * and implement setFragment. The static inflate and bind overloads all target
 * fragment_prize_forward_userdetail, defaulting the DataBindingComponent and inflating detached
 * without a parent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.usersee.UserPrizeForwardDetailFragment;

public abstract class UserDetailBinding extends ViewDataBinding {
    @Bindable
    protected UserPrizeForwardDetailFragment mFragment;
    /**
     * titleBar and footerBinding share the FragmentPrizeForwardLineChartBinding type, so only the
     * constructor's argument order decides which layout instance each field holds.
     */
    @NonNull
    public final FragmentPrizeForwardLineChartBinding titleBar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyDataBinding;
    /**
     * Filled from the constructor argument manageDetailTopInfoBinding; the names differ but both
     * refer to the same object.
     */
    @NonNull
    public final ManageDetailTopInfoBinding userStatisticsBinding;
    @NonNull
    public final TimeSelectBinding timeSelectBinding;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final PrizeForwardUserDetailTableBinding rankingBinding;
    @NonNull
    public final FragmentPrizeForwardLineChartBinding footerBinding;

    public abstract void setFragment(@Nullable UserPrizeForwardDetailFragment userPrizeForwardDetailFragment);

    /**
     * Ten arguments follow localFieldCount, and swapping two of the same type, such as the two
     * line chart bindings, still compiles but mixes up the fields.
     */
    protected UserDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FragmentPrizeForwardLineChartBinding titleBar, LinearLayout contentLayout, NestedScrollView scrollView, LayoutEmptydataExhibitonBinding emptyDataBinding, ManageDetailTopInfoBinding manageDetailTopInfoBinding, TimeSelectBinding timeSelectBinding, ImageButton backButton, TextView titleTextView, PrizeForwardUserDetailTableBinding rankingBinding, FragmentPrizeForwardLineChartBinding footerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Six nested bindings are registered, each right after its assignment, covering every
        // nested binding field; the four plain views are only stored.
        setContainedBinding(this.titleBar);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.emptyDataBinding = emptyDataBinding;
        setContainedBinding(this.emptyDataBinding);
        this.userStatisticsBinding = manageDetailTopInfoBinding;
        setContainedBinding(this.userStatisticsBinding);
        this.timeSelectBinding = timeSelectBinding;
        setContainedBinding(this.timeSelectBinding);
        this.backButton = backButton;
        this.titleTextView = titleTextView;
        this.rankingBinding = rankingBinding;
        setContainedBinding(this.rankingBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
    }

    @Nullable
    public UserPrizeForwardDetailFragment getFragment() {
        // Returns whatever the subclass setFragment last stored, or null before that.
        return this.mFragment;
    }

    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Given a parent and attachToRoot false, the parent only lends layout parameters; true
        // also adds the inflated root to it.
        return (UserDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_userdetail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the returned root is detached and its layout_ attributes from the XML
        // are not applied.
        return (UserDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_userdetail, null, false, bindingComponent);
    }

    public static UserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from this layout, and the cast assumes
        // that layout produced the view.
        return (UserDetailBinding) bind(bindingComponent, view, R.layout.fragment_prize_forward_userdetail);
    }
}
