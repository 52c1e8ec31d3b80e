/*
 * Typed handle for the activity_redpacket_list layout, exposing nine views from its header, advert
 * area and content list as final fields. The concrete subclass resolves the views and hands them
 * to the protected constructor in a fixed parameter order, so each field is assigned once. Callers
 * get an instance only through the static inflate and bind overloads. These pass the layout id to
 * DataBindingUtil and fall back to the default DataBindingComponent when none is supplied.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public abstract class RedPacketListBinding extends ViewDataBinding {
    @NonNull
    public final View bgHeader;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnRule;
    /**
     * An OvalImageView from the app's view package rather than a stock ImageView.
     */
    @NonNull
    public final OvalImageView ivAd;
    @NonNull
    public final TextView labelTip;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvAdDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWelcome;

    /**
     * Parameters are in field order. The subclass must pass views in exactly this sequence,
     * because several share the TextView type and a swap would still compile.
     */
    protected RedPacketListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View bgHeader, ImageView btnBack, TextView btnRule, OvalImageView ivAd, TextView labelTip,
            RecyclerView rvContent, TextView tvAdDesc, TextView tvTitle, TextView tvWelcome) {
        super(bindingComponent, root, localFieldCount);
        this.bgHeader = bgHeader;
        this.btnBack = btnBack;
        this.btnRule = btnRule;
        this.ivAd = ivAd;
        this.labelTip = labelTip;
        this.rvContent = rvContent;
        this.tvAdDesc = tvAdDesc;
        this.tvTitle = tvTitle;
        this.tvWelcome = tvWelcome;
    }

    @NonNull
    public static RedPacketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedPacketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return (RedPacketListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_redpacket_list, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static RedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedPacketListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (RedPacketListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_redpacket_list, null, false,
                bindingComponent);
    }

    public static RedPacketListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RedPacketListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view inflated from activity_redpacket_list. A view from another layout
        // fails the cast.
        return (RedPacketListBinding) bind(bindingComponent, view,
                R.layout.activity_redpacket_list);
    }
}
