/*
 * Gives typed access to the views of the activity_prize_forward_content_info layout: a top and an
 * inline login status, a cover image, goods details, a reply count, a time, a prize RecyclerView,
 * an info frame, a NestedWebView inside an ObservableNestedScrollView, and an included empty-data
 * layout. Callers get instances through the static inflate or bind methods, which pass the layout
 * resource to DataBindingUtil and cast the result. The concrete subclass supplies every view
 * through the protected constructor. That constructor also registers the included binding as a
 * child, so rebinds and lifecycle changes reach it together with this one.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.ObservableNestedScrollView;
import com.melvitra.kcwc.view.posts.NestedWebView;

public abstract class ActivityPrizeForwardContentInfoBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout actionContent;

    /**
     * The binding of the included empty-data layout, not a plain view; it has its own views and
     * its own pending-binding state.
     */
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyDataLayout;

    @NonNull
    public final LinearLayout frameInfo;

    @NonNull
    public final SimpleDraweeView goodsCover;

    @NonNull
    public final TextView goodsPrice;

    @NonNull
    public final TextView goodsStatus;

    @NonNull
    public final TextView goodsTitle;

    @NonNull
    public final ObservableNestedScrollView nestedScrollView;

    @NonNull
    public final ImageView pfCover;

    @NonNull
    public final TextView pfLogin;

    @NonNull
    public final LinearLayout pfLoginStatus;

    @NonNull
    public final LinearLayout pfLoginStatusTop;

    @NonNull
    public final RecyclerView pfPrize;

    @NonNull
    public final TextView pfReplayCount;

    @NonNull
    public final TextView pfTime;

    @NonNull
    public final NestedWebView webView;

    /**
     * ActivityPrizeForwardContentInfoBindingImpl passes 1 for localFieldCount because it watches
     * the included binding as local field 0. Every other argument is stored as given.
     */
    protected ActivityPrizeForwardContentInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout actionContent
            , LayoutEmptydataExhibitonBinding emptyDataLayout
            , LinearLayout frameInfo
            , SimpleDraweeView goodsCover
            , TextView goodsPrice
            , TextView goodsStatus
            , TextView goodsTitle
            , ObservableNestedScrollView nestedScrollView
            , ImageView pfCover
            , TextView pfLogin
            , LinearLayout pfLoginStatus
            , LinearLayout pfLoginStatusTop
            , RecyclerView pfPrize
            , TextView pfReplayCount
            , TextView pfTime
            , NestedWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionContent = actionContent;
        this.emptyDataLayout = emptyDataLayout;
        // Registers emptyDataLayout as a child binding of this one. It must come after the field
        // is assigned so that the registered object is the one callers read.
        setContainedBinding(this.emptyDataLayout);
        this.frameInfo = frameInfo;
        this.goodsCover = goodsCover;
        this.goodsPrice = goodsPrice;
        this.goodsStatus = goodsStatus;
        this.goodsTitle = goodsTitle;
        this.nestedScrollView = nestedScrollView;
        this.pfCover = pfCover;
        this.pfLogin = pfLogin;
        this.pfLoginStatus = pfLoginStatus;
        this.pfLoginStatusTop = pfLoginStatusTop;
        this.pfPrize = pfPrize;
        this.pfReplayCount = pfReplayCount;
        this.pfTime = pfTime;
        this.webView = webView;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the tree is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityPrizeForwardContentInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrizeForwardContentInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class it maps to
        // R.layout.activity_prize_forward_content_info. The included layout is inflated within the
        // same call.
        return (ActivityPrizeForwardContentInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_prize_forward_content_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching; the caller adds the root to a container.
     */
    @NonNull
    public static ActivityPrizeForwardContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrizeForwardContentInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPrizeForwardContentInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_prize_forward_content_info, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated root of this layout; the included empty-data layout inside it is
     * bound as part of the same call.
     */
    public static ActivityPrizeForwardContentInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrizeForwardContentInfoBinding bind(@NonNull View view,
                                                              @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPrizeForwardContentInfoBinding) bind(bindingComponent, view, R.layout.activity_prize_forward_content_info);
    }
}
