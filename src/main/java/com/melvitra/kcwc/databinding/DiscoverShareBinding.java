/*
 * Gives typed access to the views of the activity_discover_friend_day_share layout, with no
 * bindable variables. The constructor parameters carry names that follow the layout ids, and each
 * one is stored, in argument order, into a field with a different name. The inflate overloads
 * create that layout through DataBindingUtil, using the default component unless one is passed.
 * The bind overloads wrap a view tree that already exists.
 */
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

public abstract class DiscoverShareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView qrCodeLayout;
    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextView quoteAuthorText;
    @NonNull
    public final TextView quoteText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final TextView helloText;
    @NonNull
    public final ImageView discoverShare;
    @NonNull
    public final TextView indexText;
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * Parameter to field mapping: actionLongPress goes to qrCodeLayout, actionQrcode to
     * qrCodeImage, dayShareRoot to shareLayout, discoverAuthor to quoteAuthorText, discoverChicken
     * to quoteText, discoverInfo to descText, discoverLogo to avatarImage, discoverSayHello to
     * helloText and discoverSuggest to indexText; the other parameters keep their names.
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
        super(bindingComponent, root, localFieldCount);
        this.qrCodeLayout = actionLongPress;
        this.qrCodeImage = actionQrcode;
        this.shareLayout = dayShareRoot;
        this.quoteAuthorText = discoverAuthor;
        this.quoteText = discoverChicken;
        this.dateText = discoverDate;
        this.dayText = discoverDay;
        this.descText = discoverInfo;
        this.avatarImage = discoverLogo;
        this.helloText = discoverSayHello;
        this.discoverShare = discoverShare;
        this.indexText = discoverSuggest;
        this.fragmentContainer = fragmentContainer;
    }
    @NonNull
    public static DiscoverShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the binding that DataBindingUtil creates for
        // activity_discover_friend_day_share being this type.
        return (DiscoverShareBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_discover_friend_day_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The returned root has no parent and is not attached to anything.
        return (DiscoverShareBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_discover_friend_day_share, null, false, bindingComponent);
    }
    public static DiscoverShareBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverShareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from activity_discover_friend_day_share, because the layout id is
        // passed along with it.
        return (DiscoverShareBinding)bind(bindingComponent, view, R.layout.activity_discover_friend_day_share);
    }
}
