package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

/**
 * Base binding for activity_discover_friend_day_share. It exposes thirteen views by id and
 * declares no variables.
 */
public abstract class DiscoverShareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionLongPress;
    @NonNull
    public final ImageView actionQrcode;
    @NonNull
    public final LinearLayout dayShareRoot;
    @NonNull
    public final TextView discoverAuthor;
    @NonNull
    public final TextView discoverChicken;
    @NonNull
    public final TextView discoverDate;
    @NonNull
    public final TextView discoverDay;
    @NonNull
    public final TextView discoverInfo;
    @NonNull
    public final SimpleDraweeView discoverLogo;
    @NonNull
    public final TextView discoverSayHello;
    @NonNull
    public final ImageView discoverShare;
    @NonNull
    public final TextView discoverSuggest;
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * The arguments are positional. DiscoverShareBindingImpl casts each one from a fixed slot, so
     * reordering these parameters means reordering that call to match.
     */
    protected DiscoverShareBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView actionLongPress
        , ImageView actionQrcode
        , LinearLayout dayShareRoot
        , TextView discoverAuthor
        , TextView discoverChicken
        , TextView discoverDate
        , TextView discoverDay
        , TextView discoverInfo
        , SimpleDraweeView discoverLogo
        , TextView discoverSayHello
        , ImageView discoverShare
        , TextView discoverSuggest
        , FrameLayout fragmentContainer
        ) {
        // No variables are declared, so DiscoverShareBindingImpl passes 0 as the watched-field
        // count.
        super(bindingComponent, root, localFieldCount);
        this.actionLongPress = actionLongPress;
        this.actionQrcode = actionQrcode;
        this.dayShareRoot = dayShareRoot;
        this.discoverAuthor = discoverAuthor;
        this.discoverChicken = discoverChicken;
        this.discoverDate = discoverDate;
        this.discoverDay = discoverDay;
        this.discoverInfo = discoverInfo;
        this.discoverLogo = discoverLogo;
        this.discoverSayHello = discoverSayHello;
        this.discoverShare = discoverShare;
        this.discoverSuggest = discoverSuggest;
        this.fragmentContainer = fragmentContainer;
    }
    @NonNull
    public static DiscoverShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a non-null root with attachToRoot true adds the inflated view to it. The
        // returned binding is cast to this type.
        return (DiscoverShareBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_discover_friend_day_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root element's layout_* attributes are not applied.
        return (DiscoverShareBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_discover_friend_day_share, null, false, bindingComponent);
    }
    public static DiscoverShareBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverShareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of activity_discover_friend_day_share or already carry its
        // binding.
        return (DiscoverShareBinding)bind(bindingComponent, view, R.layout.activity_discover_friend_day_share);
    }
}
