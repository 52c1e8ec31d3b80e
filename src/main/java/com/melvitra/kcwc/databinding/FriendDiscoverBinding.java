/*
 * Exposes seven views of fragment_friend_discover, including a CardRecyclerView and three
 * ImageView controls, and creates bindings for that layout. The inflate overloads build a new view
 * tree, while bind wraps one that already exists; the forms without a component use the library's
 * default. The fields are final and set only through the constructor, whose parameter names differ
 * from the field names.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.swipecardrecyclerview.CardRecyclerView;

/**
 * Base for the fragment_friend_discover binding. Field names differ from the layout ids
 * (contentLayout is the view with id bottomLl); FriendDiscoverBindingImpl ties them together by
 * slot.
 */
public abstract class FriendDiscoverBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout cardFriendDiscoverFiltor;

    @NonNull
    public final ImageView commonLeftIv;

    @NonNull
    public final ImageView commonResetIv;

    @NonNull
    public final ImageView commonRightIv;

    /**
     * Typed as plain View, so the subclass cast succeeds whatever view class the layout uses for
     * this element.
     */
    @NonNull
    public final android.view.View emptyLayout;

    @NonNull
    public final CardRecyclerView cardRecyclerView;

    /**
     * Views are assigned by position. A subclass that passes views in a different order would
     * store them under the wrong fields without error, as long as the casts succeed.
     */
    protected FriendDiscoverBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout bottomLayout, LinearLayout filterLayout, ImageView commonLeftBtn, ImageView commonResetBtn, ImageView commonRightBtn, android.view.View emptyView, CardRecyclerView cardRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = bottomLayout;
        this.cardFriendDiscoverFiltor = filterLayout;
        this.commonLeftIv = commonLeftBtn;
        this.commonResetIv = commonResetBtn;
        this.commonRightIv = commonRightBtn;
        this.emptyLayout = emptyView;
        this.cardRecyclerView = cardRecyclerView;
    }

    @NonNull
    public static FriendDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters.
     */
    @NonNull
    public static FriendDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FriendDiscoverBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_friend_discover, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FriendDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent, so the inflated tree is not attached anywhere.
        return (FriendDiscoverBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_friend_discover, null, false, bindingComponent);
    }
    public static FriendDiscoverBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses the fragment_friend_discover id to pick the binding to build, then casts the result to
     * this type.
     */
    public static FriendDiscoverBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FriendDiscoverBinding)bind(bindingComponent, view, R.layout.fragment_friend_discover);
    }
}
