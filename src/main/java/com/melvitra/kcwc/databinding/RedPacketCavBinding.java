/*
 * Typed handle for the activity_red_packet_cav layout, exposing a commit button and two
 * RecyclerViews as final fields. The subclass looks the views up and passes them to the protected
 * constructor, so the fields are set once and never change. Each static inflate or bind overload
 * routes to DataBindingUtil with this layout id and fills in the default DataBindingComponent when
 * none is given.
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
import android.widget.Button;

import com.melvitra.kcwc.R;

public abstract class RedPacketCavBinding extends ViewDataBinding {
    @NonNull
    public final Button actionCommit;
    @NonNull
    public final RecyclerView infoData;
    @NonNull
    public final RecyclerView prizeData;

    /**
     * Receives views the subclass has already resolved. localFieldCount goes to ViewDataBinding,
     * and the subclass passes 0 because nothing is observed.
     */
    protected RedPacketCavBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button actionCommit, RecyclerView infoData, RecyclerView prizeData) {
        super(bindingComponent, root, localFieldCount);
        this.actionCommit = actionCommit;
        this.infoData = infoData;
        this.prizeData = prizeData;
    }

    @NonNull
    public static RedPacketCavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedPacketCavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root. Otherwise root only supplies layout
        // params.
        return (RedPacketCavBinding) DataBindingUtil.inflate(inflater, R.layout.activity_red_packet_cav, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static RedPacketCavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedPacketCavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null root with false returns a detached tree.
        return (RedPacketCavBinding) DataBindingUtil.inflate(inflater, R.layout.activity_red_packet_cav, null, false,
                bindingComponent);
    }

    public static RedPacketCavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RedPacketCavBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when view was inflated from activity_red_packet_cav.
        return (RedPacketCavBinding) bind(bindingComponent, view,
                R.layout.activity_red_packet_cav);
    }
}
