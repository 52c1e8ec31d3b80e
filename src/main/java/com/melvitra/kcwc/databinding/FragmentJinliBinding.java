package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AutoPollRecyclerView;

/**
 * View holder for fragment_jinli. The eight avatars are separate fields avatarSdv0 to avatarSdv7,
 * so a ninth avatar needs a new id, slot and field.
 */
public abstract class FragmentJinliBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatarSdv0;
    @NonNull
    public final SimpleDraweeView avatarSdv1;
    @NonNull
    public final SimpleDraweeView avatarSdv2;
    @NonNull
    public final SimpleDraweeView avatarSdv3;
    @NonNull
    public final SimpleDraweeView avatarSdv4;
    @NonNull
    public final SimpleDraweeView avatarSdv5;
    @NonNull
    public final SimpleDraweeView avatarSdv6;
    @NonNull
    public final SimpleDraweeView avatarSdv7;
    /**
     * Declared as a plain View, so callers get no subtype methods without a cast.
     */
    @NonNull
    public final View emptyContent;
    @NonNull
    public final LinearLayout jinliFrame;
    @NonNull
    public final RelativeLayout joinMembersFrame;
    /**
     * In the implementation this is slot 0, the root view of the inflated layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView roadBookGuess;
    @NonNull
    public final TextSwitcher topJoinNum;
    @NonNull
    public final TextView topJoinNumUnit;
    @NonNull
    public final AutoPollRecyclerView topTicket;
    @NonNull
    public final TextView topValue;
    @NonNull
    public final TextView topValueDate;
    @NonNull
    public final TextView topValueUnit;
    /**
     * Nineteen views, assigned in field order. The implementation supplies them from slots that do
     * not follow this order.
     */
    protected FragmentJinliBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView avatarSdv0, SimpleDraweeView avatarSdv1, SimpleDraweeView avatarSdv2, SimpleDraweeView avatarSdv3, SimpleDraweeView avatarSdv4, SimpleDraweeView avatarSdv5, SimpleDraweeView avatarSdv6, SimpleDraweeView avatarSdv7, View emptyContent, LinearLayout jinliFrame, RelativeLayout joinMembersFrame, SmartRefreshLayout refreshLayout, RecyclerView roadBookGuess, TextSwitcher topJoinNum, TextView topJoinNumUnit, AutoPollRecyclerView topTicket, TextView topValue, TextView topValueDate, TextView topValueUnit) {
        super(bindingComponent, root, localFieldCount);
        this.avatarSdv0 = avatarSdv0;
        this.avatarSdv1 = avatarSdv1;
        this.avatarSdv2 = avatarSdv2;
        this.avatarSdv3 = avatarSdv3;
        this.avatarSdv4 = avatarSdv4;
        this.avatarSdv5 = avatarSdv5;
        this.avatarSdv6 = avatarSdv6;
        this.avatarSdv7 = avatarSdv7;
        this.emptyContent = emptyContent;
        this.jinliFrame = jinliFrame;
        this.joinMembersFrame = joinMembersFrame;
        this.refreshLayout = refreshLayout;
        this.roadBookGuess = roadBookGuess;
        this.topJoinNum = topJoinNum;
        this.topJoinNumUnit = topJoinNumUnit;
        this.topTicket = topTicket;
        this.topValue = topValue;
        this.topValueDate = topValueDate;
        this.topValueUnit = topValueUnit;
    }

    @NonNull
    public static FragmentJinliBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentJinliBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; the caller adds the root where it is needed.
        return (FragmentJinliBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_jinli, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentJinliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentJinliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return (FragmentJinliBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_jinli, root, attachToRoot, bindingComponent);
    }

    public static FragmentJinliBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must belong to fragment_jinli.
     */
    public static FragmentJinliBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentJinliBinding)bind(bindingComponent, view, R.layout.fragment_jinli);
    }
}
