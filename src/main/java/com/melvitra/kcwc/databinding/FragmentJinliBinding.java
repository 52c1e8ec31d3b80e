/*
 * Holds nineteen views of fragment_jinli as final fields: eight SimpleDraweeViews, a
 * SmartRefreshLayout, a RecyclerView, an AutoPollRecyclerView, a TextSwitcher, four TextViews, a
 * LinearLayout, a RelativeLayout and a plain View. The constructor takes parameters named after
 * layout ids but stores each under a different field name, so a field's name does not match the id
 * it came from. Static inflate overloads reach DataBindingUtil.inflate with
 * R.layout.fragment_jinli, and bind overloads map an existing tree; both cast the result to this
 * type.
 */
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
 * View holder for fragment_jinli. The eight avatars are separate fields avatar1 to avatar8,
 * so a ninth avatar needs a new id, slot and field.
 */
public abstract class FragmentJinliBinding extends ViewDataBinding {

    /**
     * Field numbers run one above id numbers: avatar1 receives avatarSdv0 and avatar8 receives
     * avatarSdv7.
     */
    @NonNull
    public final SimpleDraweeView avatar1;
    @NonNull
    public final SimpleDraweeView avatar2;
    @NonNull
    public final SimpleDraweeView avatar3;
    @NonNull
    public final SimpleDraweeView avatar4;
    @NonNull
    public final SimpleDraweeView avatar5;
    @NonNull
    public final SimpleDraweeView avatar6;
    @NonNull
    public final SimpleDraweeView avatar7;
    @NonNull
    public final SimpleDraweeView avatar8;
    /**
     * Typed as plain View, so anything beyond View methods needs a cast. It receives the
     * emptyContent argument.
     */
    @NonNull
    public final View emptyView;
    @NonNull
    public final LinearLayout jinliFrame;
    /**
     * Receives the joinMembersFrame argument.
     */
    @NonNull
    public final RelativeLayout joinLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Receives the roadBookGuess argument.
     */
    @NonNull
    public final RecyclerView roadBookList;
    /**
     * Receives the topJoinNum argument.
     */
    @NonNull
    public final TextSwitcher joinCountSwitcher;
    @NonNull
    public final TextView joinUnitText;
    /**
     * Receives the topTicket argument.
     */
    @NonNull
    public final AutoPollRecyclerView ticketList;
    /**
     * moneyText receives topValue, openTimeText receives topValueDate and moneyUnitText receives
     * topValueUnit. These three TextViews are told apart only by argument position.
     */
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView openTimeText;
    @NonNull
    public final TextView moneyUnitText;
    /**
     * Parameters follow the alphabetical order of layout id names, not the order of the fields
     * above. Eight SimpleDraweeView parameters and four TextView parameters share types, so a
     * subclass that swaps two of them still compiles but shows content in the wrong view.
     */
    protected FragmentJinliBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView avatarSdv0, SimpleDraweeView avatarSdv1, SimpleDraweeView avatarSdv2, SimpleDraweeView avatarSdv3, SimpleDraweeView avatarSdv4, SimpleDraweeView avatarSdv5, SimpleDraweeView avatarSdv6, SimpleDraweeView avatarSdv7, View emptyContent, LinearLayout jinliFrame, RelativeLayout joinMembersFrame, SmartRefreshLayout refreshLayout, RecyclerView roadBookGuess, TextSwitcher topJoinNum, TextView topJoinNumUnit, AutoPollRecyclerView topTicket, TextView topValue, TextView topValueDate, TextView topValueUnit) {
        super(bindingComponent, root, localFieldCount);
        this.avatar1 = avatarSdv0;
        this.avatar2 = avatarSdv1;
        this.avatar3 = avatarSdv2;
        this.avatar4 = avatarSdv3;
        this.avatar5 = avatarSdv4;
        this.avatar6 = avatarSdv5;
        this.avatar7 = avatarSdv6;
        this.avatar8 = avatarSdv7;
        this.emptyView = emptyContent;
        this.jinliFrame = jinliFrame;
        this.joinLayout = joinMembersFrame;
        this.refreshLayout = refreshLayout;
        this.roadBookList = roadBookGuess;
        this.joinCountSwitcher = topJoinNum;
        this.joinUnitText = topJoinNumUnit;
        this.ticketList = topTicket;
        this.moneyText = topValue;
        this.openTimeText = topValueDate;
        this.moneyUnitText = topValueUnit;
    }

    @NonNull
    public static FragmentJinliBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentJinliBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root comes back with no parent. The cast fails with ClassCastException if the
        // binding registered for fragment_jinli is not this type.
        return (FragmentJinliBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_jinli, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentJinliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentJinliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentJinliBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_jinli, root, attachToRoot, bindingComponent);
    }

    public static FragmentJinliBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentJinliBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentJinliBinding)bind(bindingComponent, view, R.layout.fragment_jinli);
    }
}
