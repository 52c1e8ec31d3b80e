/*
 * Holds direct references to thirteen views of the fragment_friend layout and offers static ways
 * to create the binding. inflate builds the view tree from R.layout.fragment_friend and returns
 * the binding, while bind wraps a view tree that already exists. The overloads without a
 * DataBindingComponent pass the library's default component. The fields are final and set once by
 * the constructor, which a concrete subclass calls after resolving each view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.NoPreloadViewPager;
import com.melvitra.kcwc.view.audiotrack.AudioTrackTabLayout;

/**
 * Abstract so that a subclass supplies the view lookup; callers only read the public view fields.
 */
public abstract class FriendBinding extends ViewDataBinding {

    @NonNull
    public final ImageView carBackBtn;

    @NonNull
    public final ImageView carNewsLikeBtn;

    @NonNull
    public final ImageView carNewsLogo;

    @NonNull
    public final TextView carNewsPoint;

    @NonNull
    public final RelativeLayout carNewsRelayout;

    @NonNull
    public final ImageView carNewsSearch;

    @NonNull
    public final NoPreloadViewPager friendContentVp;

    @NonNull
    public final ImageView friendPlayFiltor;

    @NonNull
    public final ImageView friendPlayScan;

    @NonNull
    public final ImageView friendPlaySearch;

    @NonNull
    public final AudioTrackTabLayout friendTabBar;

    @NonNull
    public final RelativeLayout listPlusRl;

    @NonNull
    public final ImageView rightPlusIv;

    /**
     * Views are stored by position, so the subclass call must list them in exactly this parameter
     * order; localFieldCount passes straight to ViewDataBinding.
     */
    protected FriendBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView carBackBtn, ImageView carNewsLikeBtn, ImageView carNewsLogo, TextView carNewsPoint, RelativeLayout carNewsRelayout, ImageView carNewsSearch, NoPreloadViewPager friendContentVp, ImageView friendPlayFiltor, ImageView friendPlayScan, ImageView friendPlaySearch, AudioTrackTabLayout friendTabBar, RelativeLayout listPlusRl, ImageView rightPlusIv) {
        super(bindingComponent, root, localFieldCount);
        this.carBackBtn = carBackBtn;
        this.carNewsLikeBtn = carNewsLikeBtn;
        this.carNewsLogo = carNewsLogo;
        this.carNewsPoint = carNewsPoint;
        this.carNewsRelayout = carNewsRelayout;
        this.carNewsSearch = carNewsSearch;
        this.friendContentVp = friendContentVp;
        this.friendPlayFiltor = friendPlayFiltor;
        this.friendPlayScan = friendPlayScan;
        this.friendPlaySearch = friendPlaySearch;
        this.friendTabBar = friendTabBar;
        this.listPlusRl = listPlusRl;
        this.rightPlusIv = rightPlusIv;
    }

    /**
     * root supplies layout parameters for the inflated tree, and when attachToRoot is true the
     * tree is also added to it.
     */
    @NonNull
    public static FriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FriendBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the returned tree is detached and gets no
     * parent layout parameters.
     */
    @NonNull
    public static FriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FriendBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_friend, null, false, bindingComponent);
    }
    public static FriendBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The fragment_friend id tells the library which binding to build for the view; the result is
     * then cast to FriendBinding.
     */
    public static FriendBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FriendBinding)bind(bindingComponent, view, R.layout.fragment_friend);
    }
}
