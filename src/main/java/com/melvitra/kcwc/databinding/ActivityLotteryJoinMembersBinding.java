/*
 * Holds the eight id'd views of the activity_lottery_join_members layout as final public fields
 * and offers static inflate and bind factories for that layout. No bindable variable is declared,
 * so this binding is only a typed view lookup. The factories go through DataBindingUtil, which
 * builds the generated subclass, and that subclass passes the located views to the protected
 * constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;
import com.melvitra.kcwc.view.bannerview.Banner;

public abstract class ActivityLotteryJoinMembersBinding extends android.databinding.ViewDataBinding {

    /**
     * Filled from the view whose id is activity_home_banner, so the field name does not match the
     * id.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final OvalImageView itemActivityCover;
    @NonNull
    public final android.support.v7.widget.RecyclerView joinMembers;
    @NonNull
    public final TextView joinMembersCount;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout topCover;
    @NonNull
    public final android.support.v7.widget.RecyclerView winMembers;
    @NonNull
    public final android.widget.LinearLayout winMembersFrame;

    /**
     * Parameters come in alphabetical field order, and the subclass supplies them from its slot
     * array in that same order, so the two must change together.
     */
    protected ActivityLotteryJoinMembersBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , Banner banner
            , OvalImageView itemActivityCover
            , android.support.v7.widget.RecyclerView joinMembers
            , TextView joinMembersCount
            , SmartRefreshLayout refreshLayout
            , RelativeLayout topCover
            , android.support.v7.widget.RecyclerView winMembers
            , android.widget.LinearLayout winMembersFrame
    ) {
        // localFieldCount is 0 from the subclass because this layout watches no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.itemActivityCover = itemActivityCover;
        this.joinMembers = joinMembers;
        this.joinMembersCount = joinMembersCount;
        this.refreshLayout = refreshLayout;
        this.topCover = topCover;
        this.winMembers = winMembers;
        this.winMembersFrame = winMembersFrame;
    }

    /**
     * Delegates with DataBindingUtil's default component, which is null unless one was set.
     */
    @NonNull
    public static ActivityLotteryJoinMembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to root; with false root only provides layout
     * params. The cast relies on DataBindingUtil building this layout's generated class.
     */
    @NonNull
    public static ActivityLotteryJoinMembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLotteryJoinMembersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lottery_join_members, root, attachToRoot, bindingComponent);
    }

    /**
     * For inflating with no parent container, using the default component.
     */
    @NonNull
    public static ActivityLotteryJoinMembersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the view has no parent's layout
     * params until it is added.
     */
    @NonNull
    public static ActivityLotteryJoinMembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLotteryJoinMembersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lottery_join_members, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityLotteryJoinMembersBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects which generated binding the base class builds for the view.
     */
    public static ActivityLotteryJoinMembersBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLotteryJoinMembersBinding) bind(bindingComponent, view, R.layout.activity_lottery_join_members);
    }
}
