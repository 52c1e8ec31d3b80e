/*
 * Holds typed references for the participant detail screen. Three of the seventeen fields are
 * child bindings for included layouts (a time selector and two line charts); the rest are views.
 * The protected constructor receives them from a subclass in a fixed order and registers each
 * child binding as contained in this one. The static inflate and bind methods create the binding
 * for the participant detail layout through DataBindingUtil. There are no bindable variables, so
 * these public fields are the only handles the class exposes.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract  class ActivityParticipantDetailBinding extends ViewDataBinding {
    /**
     * This is an included binding, not a view, like firstLineChart and timeSelectInclude. Its
     * views are reached through its own fields.
     */
    @NonNull
    public final com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding secondLineChart;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView emptyRefreshButton;
    @NonNull
    public final com.melvitra.kcwc.view.MyGridView dataGrid;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final android.widget.ScrollView contentScroll;
    @NonNull
    public final android.widget.FrameLayout loadingLayout;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View titleBar;
    /**
     * Binding of the included time-selection layout.
     */
    @NonNull
    public final com.melvitra.kcwc.databinding.TimeSelectBinding timeSelectInclude;
    @NonNull
    public final com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding firstLineChart;
    @NonNull
    public final android.widget.TextView nickname;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView org;
    @NonNull
    public final android.widget.TextView inviter;
    @NonNull
    public final android.widget.TextView forwardCount;
    @NonNull
    public final android.widget.TextView ranking;
    @NonNull
    public final android.widget.TextView bonus;

    /**
    * This constructor will be used by subclasses.
    */
    protected ActivityParticipantDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding secondLineChart_
        , android.widget.LinearLayout emptyLayout_
        , com.melvitra.kcwc.view.CustomTextView emptyRefreshButton_
        , com.melvitra.kcwc.view.MyGridView dataGrid_
        , com.facebook.drawee.view.SimpleDraweeView avatar_
        , android.widget.ScrollView contentScroll_
        , android.widget.FrameLayout loadingLayout_
        , android.view.View titleBar_
        , com.melvitra.kcwc.databinding.TimeSelectBinding timeSelectInclude_
        , com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding firstLineChart_
        , android.widget.TextView bonus_
        , android.widget.TextView date_
        , android.widget.TextView forwardCount_
        , android.widget.TextView inviter_
        , android.widget.TextView nickname_
        , android.widget.TextView org_
        , android.widget.TextView ranking_
        ) {
        // localFieldCount sizes the table of observed fields. The concrete subclass passes 3, one
        // per included binding.
        super(bindingComponent, root, localFieldCount);
        // secondLineChart is the first parameter and firstLineChart the tenth, while the seven
        // TextViews follow in alphabetical order. Callers must keep exactly this order, because
        // most types repeat and a swap would still compile.
        this.secondLineChart = secondLineChart_;
        // Marking a child as contained routes its rebind requests through this binding, so one
        // pass covers the whole screen.
        setContainedBinding(this.secondLineChart);
        this.emptyLayout = emptyLayout_;
        this.emptyRefreshButton = emptyRefreshButton_;
        this.dataGrid = dataGrid_;
        this.avatar = avatar_;
        this.contentScroll = contentScroll_;
        this.loadingLayout = loadingLayout_;
        this.titleBar = titleBar_;
        this.timeSelectInclude = timeSelectInclude_;
        // Same registration for the time selector.
        setContainedBinding(this.timeSelectInclude);
        this.firstLineChart = firstLineChart_;
        // The second chart instance is registered the same way.
        setContainedBinding(this.firstLineChart);
        this.bonus = bonus_;
        this.date = date_;
        this.forwardCount = forwardCount_;
        this.inviter = inviter_;
        this.nickname = nickname_;
        this.org = org_;
        this.ranking = ranking_;
    }


    @NonNull
    public static ActivityParticipantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the global default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParticipantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // parameters.
        return (ActivityParticipantDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_participant_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityParticipantDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParticipantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the caller places the returned root.
        return (ActivityParticipantDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_participant_detail, null, false, bindingComponent);
    }
    public static ActivityParticipantDetailBinding bind(@NonNull View view) {
        // Uses the global default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityParticipantDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from the participant detail layout instead of inflating a
        // new one.
        return (ActivityParticipantDetailBinding)bind(bindingComponent, view, R.layout.activity_participant_detail);
    }
}
