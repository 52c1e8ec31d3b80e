/*
 * Declares the typed view holder for the item_redpacket_map_list layout and the static entry
 * points that produce it. The inflate overloads either inflate that layout or, in the short forms,
 * first supply the default DataBindingComponent. The bind overloads attach a holder to a view that
 * already exists. Each path ends in a library call that builds the concrete binding class and
 * casts it to this type. A subclass must pass the five views to the constructor, and they stay
 * fixed for the holder's lifetime.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class RedpacketMapListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnOpen;
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses pass the views in exactly this order: btnOpen, ivAvatar, ivBg, tvDesc, tvTitle. A
     * swapped argument of the same type, such as tvDesc and tvTitle, would compile but point the
     * field at the wrong view.
     */
    protected RedpacketMapListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView btnOpen
        , SimpleDraweeView ivAvatar
        , ImageView ivBg
        , TextView tvDesc
        , TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnOpen = btnOpen;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }


    @NonNull
    public static  RedpacketMapListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  RedpacketMapListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated views are added to root. With false, root only
        // supplies layout parameters.
        return (RedpacketMapListItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_redpacket_map_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static  RedpacketMapListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component and continues through the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  RedpacketMapListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the caller must add the returned
        // root view to a parent itself.
        return (RedpacketMapListItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_redpacket_map_list, null, false, bindingComponent);
    }
    public static  RedpacketMapListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static  RedpacketMapListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated item_redpacket_map_list. Otherwise the library
        // does not yield a binding of this type for it.
        return (RedpacketMapListItemBinding)bind(bindingComponent, view, R.layout.item_redpacket_map_list);
    }
}
