/*
 * Exposes the views of one praise-list item layout as typed final fields, plus one bindable slot
 * for the item's PraiseListItemViewHolder. The static inflate overloads build the layout through
 * DataBindingUtil, and bind wraps an already inflated root view. Each of them returns the concrete
 * subclass, which fills every field through the protected constructor. Two fields are themselves
 * bindings of included layouts, and the constructor registers them so they are handled together
 * with this one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

/**
 * Binding for listitem_publicpraise_kobei.
 */
public abstract class PublicPraiseKobeiBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it stays valid for the
     * binding's lifetime; the annotation promises callers it is never null.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;

    @NonNull
    public final android.widget.TextView replyText;

    @NonNull
    public final com.melvitra.kcwc.view.MyGridView imageGrid;

    @NonNull
    public final android.widget.TextView commentText;

    @NonNull
    public final com.melvitra.kcwc.view.AvatarBadgeView badge;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageOne;

    @NonNull
    public final com.melvitra.kcwc.view.AutoHeightByWidthLayout imageLayoutOne;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageTwo;

    @NonNull
    public final com.melvitra.kcwc.view.AutoHeightByWidthLayout imageLayoutTwo;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageThree;

    @NonNull
    public final com.melvitra.kcwc.view.AutoHeightByWidthLayout imageLayoutThree;

    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView likeText;

    @NonNull
    public final android.widget.LinearLayout actionLayout;

    @NonNull
    public final android.widget.TextView shareText;

    @NonNull
    public final android.widget.TextView praiseText;

    /**
     * A binding of an included layout rather than a plain view; its own views are reached through
     * it, as with mediaInfo below.
     */
    @NonNull
    public final SexAndAgeViewBinding userInfo;

    @NonNull
    public final KobeiStarBinding mediaInfo;

    @NonNull
    public final android.widget.TextView userName;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView moreText;

    @Bindable
    protected com.melvitra.kcwc.cardiscovery.praise.list.PraiseListItemViewHolder viewHolder;

    protected PublicPraiseKobeiBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView avatar
            , android.widget.TextView replyText
            , com.melvitra.kcwc.view.MyGridView imageGrid
            , android.widget.TextView commentText
            , com.melvitra.kcwc.view.AvatarBadgeView badge
            , android.widget.TextView dateText
            , com.facebook.drawee.view.SimpleDraweeView imageOne
            , com.melvitra.kcwc.view.AutoHeightByWidthLayout imageLayoutOne
            , com.facebook.drawee.view.SimpleDraweeView imageTwo
            , com.melvitra.kcwc.view.AutoHeightByWidthLayout imageLayoutTwo
            , com.facebook.drawee.view.SimpleDraweeView imageThree
            , com.melvitra.kcwc.view.AutoHeightByWidthLayout imageLayoutThree
            , com.melvitra.kcwc.view.CustomTextView likeText
            , android.widget.LinearLayout actionLayout
            , android.widget.TextView shareText
            , android.widget.TextView praiseText
            , SexAndAgeViewBinding userInfo
            , KobeiStarBinding mediaInfo
            , android.widget.TextView userName
            , android.widget.TextView timeText
            , android.widget.TextView moreText
            ) {
        // The super call must come first; it keeps the component and root and reserves
        // localFieldCount slots for observed values.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.replyText = replyText;
        this.imageGrid = imageGrid;
        this.commentText = commentText;
        this.badge = badge;
        this.dateText = dateText;
        this.imageOne = imageOne;
        this.imageLayoutOne = imageLayoutOne;
        this.imageTwo = imageTwo;
        this.imageLayoutTwo = imageLayoutTwo;
        this.imageThree = imageThree;
        this.imageLayoutThree = imageLayoutThree;
        this.likeText = likeText;
        this.actionLayout = actionLayout;
        this.shareText = shareText;
        this.praiseText = praiseText;
        this.userInfo = userInfo;
        // Registering the included binding ties it to this one, so lifecycle and rebinding reach
        // it too; mediaInfo gets the same treatment two lines down.
        setContainedBinding(this.userInfo);
        this.mediaInfo = mediaInfo;
        setContainedBinding(this.mediaInfo);
        this.userName = userName;
        this.timeText = timeText;
        this.moreText = moreText;
    }

    /**
     * Left to the concrete subclass; getViewHolder reads the viewHolder field, so an
     * implementation must store the holder there for the getter to see it.
     */
    public abstract void setViewHolder(@Nullable com.melvitra.kcwc.cardiscovery.praise.list.PraiseListItemViewHolder viewHolder);

    @Nullable
    public com.melvitra.kcwc.cardiscovery.praise.list.PraiseListItemViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static PublicPraiseKobeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil; the next overload takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicPraiseKobeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the new view is added to root; when it is false, root only
        // supplies layout parameters. The cast holds because this layout resource maps to this
        // binding type.
        return (PublicPraiseKobeiBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_publicpraise_kobei, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PublicPraiseKobeiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicPraiseKobeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view is neither attached nor given layout
        // parameters from a container; the caller must add it.
        return (PublicPraiseKobeiBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_publicpraise_kobei, null, false, bindingComponent);
    }

    public static PublicPraiseKobeiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PublicPraiseKobeiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a listitem_publicpraise_kobei layout for the cast to the
        // binding type to hold.
        return (PublicPraiseKobeiBinding) bind(bindingComponent, view, R.layout.listitem_publicpraise_kobei);
    }
}
