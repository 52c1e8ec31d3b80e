/*
 * Exposes seven id'd views of the activity_lottery_join_members_personal layout as final fields
 * and provides inflate and bind factories for that layout. There is no bindable variable.
 * DataBindingUtil builds the generated subclass, which finds the views and passes them to the
 * protected constructor, where each is stored once.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class ActivityLotteryJoinMembersPersonalBinding extends android.databinding.ViewDataBinding {

    /**
     * Filled from the view whose id is action_status_change, so the field name does not match the
     * id.
     */
    @NonNull
    public final LinearLayout win;
    /**
     * Typed as a plain View, so the layout may use any view class for this id without a cast here.
     */
    @NonNull
    public final android.view.View emptyContent;
    /**
     * A RecyclerView; its adapter and layout manager must be set by the caller because this
     * binding sets neither.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView joinMembers;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView showsCount;
    @NonNull
    public final ImageView statusLogo;
    @NonNull
    public final TextView statusTv;

    /**
     * The parameter order must match the order in which the subclass reads its slot array;
     * changing one without the other would pass the wrong views.
     */
    protected ActivityLotteryJoinMembersPersonalBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout win
            , android.view.View emptyContent
            , android.support.v7.widget.RecyclerView joinMembers
            , SmartRefreshLayout refreshLayout
            , TextView showsCount
            , ImageView statusLogo
            , TextView statusTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.win = win;
        this.emptyContent = emptyContent;
        this.joinMembers = joinMembers;
        this.refreshLayout = refreshLayout;
        this.showsCount = showsCount;
        this.statusLogo = statusLogo;
        this.statusTv = statusTv;
    }

    @NonNull
    public static ActivityLotteryJoinMembersPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLotteryJoinMembersPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLotteryJoinMembersPersonalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lottery_join_members_personal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLotteryJoinMembersPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLotteryJoinMembersPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLotteryJoinMembersPersonalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lottery_join_members_personal, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityLotteryJoinMembersPersonalBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLotteryJoinMembersPersonalBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the base class which generated binding to build for the view.
        return (ActivityLotteryJoinMembersPersonalBinding) bind(bindingComponent, view, R.layout.activity_lottery_join_members_personal);
    }
}
