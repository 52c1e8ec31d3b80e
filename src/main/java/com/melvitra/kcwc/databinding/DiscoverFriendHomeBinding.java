/*
 * Declares the typed handle for the fragment_discover_friend_home layout: eighteen public final
 * view references, plus static factories that produce the handle. The protected constructor only
 * stores the views it receives, and a concrete subclass decides which inflated view goes into each
 * parameter. The inflate overloads build the view tree from the layout, and the bind overloads
 * wrap a tree that is already inflated. Each overload without a component argument forwards to its
 * partner with DataBindingUtil's default component. No bindable variables are declared, so the
 * view fields are the whole surface callers use.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.view.swipecardrecyclerview.CardRecyclerView;

public abstract class DiscoverFriendHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView commonLeftIcon;
    @NonNull
    public final ImageView commonResetIcon;
    @NonNull
    public final ImageView commonRightIcon;
    @NonNull
    public final TextView discoverAuthor;
    @NonNull
    public final ImageView discoverBegin;
    @NonNull
    public final TextView discoverChicken;
    @NonNull
    public final TextView discoverDate;
    @NonNull
    public final TextView discoverDay;
    @NonNull
    public final RelativeLayout discoverGuideFrame;
    @NonNull
    public final TextView discoverInfo;
    @NonNull
    public final SimpleDraweeView discoverLogo;
    @NonNull
    public final TextView discoverSayHello;
    @NonNull
    public final TextView discoverSeeMore;
    @NonNull
    public final ImageView discoverShare;
    @NonNull
    public final TextView discoverSuggest;
    /**
     * Typed as a plain View, so any widget in that slot fits; the concrete binding fills it from
     * the view with id emptyRl.
     */
    @NonNull
    public final View emptyLayout;
    /**
     * The concrete binding fills this from the view whose id is frame, so that view in the layout
     * must be a CardRecyclerView or the cast fails at construction.
     */
    @NonNull
    public final CardRecyclerView cardRecyclerView;
    /**
     * Parameters are matched by position only; several share a type (four ImageView, eight
     * TextView), so swapping two of them still compiles but stores the wrong view in a field.
     */
    protected DiscoverFriendHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
        , LinearLayout bottomLayout
        , ImageView commonLeftIcon
        , ImageView commonResetIcon
        , ImageView commonRightIcon
        , TextView discoverAuthor
        , ImageView discoverBegin
        , TextView discoverChicken
        , TextView discoverDate
        , TextView discoverDay
        , RelativeLayout discoverGuideFrame
        , TextView discoverInfo
        , SimpleDraweeView discoverLogo
        , TextView discoverSayHello
        , TextView discoverSeeMore
        , ImageView discoverShare
        , TextView discoverSuggest
        , View emptyLayout
        , CardRecyclerView cardRecyclerView
        ) {
        super(bindingComponent, root, localFieldId);
        this.bottomLayout = bottomLayout;
        this.commonLeftIcon = commonLeftIcon;
        this.commonResetIcon = commonResetIcon;
        this.commonRightIcon = commonRightIcon;
        this.discoverAuthor = discoverAuthor;
        this.discoverBegin = discoverBegin;
        this.discoverChicken = discoverChicken;
        this.discoverDate = discoverDate;
        this.discoverDay = discoverDay;
        this.discoverGuideFrame = discoverGuideFrame;
        this.discoverInfo = discoverInfo;
        this.discoverLogo = discoverLogo;
        this.discoverSayHello = discoverSayHello;
        this.discoverSeeMore = discoverSeeMore;
        this.discoverShare = discoverShare;
        this.discoverSuggest = discoverSuggest;
        this.emptyLayout = emptyLayout;
        this.cardRecyclerView = cardRecyclerView;
    }
    @NonNull
    public static DiscoverFriendHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with DataBindingUtil's default component, so any
        // app-wide component still applies.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverFriendHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout id and returns the binding created for it; with
        // attachToRoot true the new tree is added to root, and with false root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<DiscoverFriendHomeBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_discover_friend_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverFriendHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates so that the default component is looked up in one place.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverFriendHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a null parent and false means the returned root is detached, and its layout_
        // attributes are not resolved against any parent until the caller adds it somewhere.
        return android.databinding.DataBindingUtil.<DiscoverFriendHomeBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_discover_friend_home, null, false, bindingComponent);
    }
    public static DiscoverFriendHomeBinding bind(@NonNull View view) {
        // Wraps a view that was inflated without data binding, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverFriendHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind checks the view against this layout id and returns the matching
        // binding; the cast holds only if view is the root of fragment_discover_friend_home.
        return (DiscoverFriendHomeBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_discover_friend_home);
    }
}
