/*
 * Holds fixed references to the views of the aa_huodong_item layout, plus one bindable
 * HomeListItem that a concrete subclass pushes into those views. The static inflate overloads
 * build the view tree from that layout through DataBindingUtil and use the default binding
 * component when none is given. The bind overloads wrap a view tree that already exists. The
 * constructor stores each view reference once. Only homeListItem changes after that, through the
 * abstract setter, and getHomeListItem reads it back.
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
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.view.AvatarBadgeView;

public abstract class AaHuodongItemBinding extends ViewDataBinding {
    /**
     * Assigned only by a subclass's setHomeListItem; this class never writes it, so it stays null
     * until a subclass sets it.
     */
    @android.databinding.Bindable
    protected HomeListItem homeListItem;
    @NonNull
    public final AvatarBadgeView avatarBadge;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final SimpleDraweeView pictureView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView remarkText;
    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable fields the binding
     * tracks; the view arguments are stored in the same order as the fields are declared.
     */
    protected AaHuodongItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AvatarBadgeView avatarBadge
        , ImageView badgeIcon
        , View divider
        , LinearLayout infoLayout
        , TextView nameView
        , TextView timeView
        , TextView contentView
        , SimpleDraweeView pictureView
        , LinearLayout bottomLayout
        , RelativeLayout rootLayout
        , TextView commentCountText
        , TextView likeCountText
        , TextView tagText
        , TextView fansText
        , TextView dateText
        , TextView remarkText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarBadge = avatarBadge;
        this.badgeIcon = badgeIcon;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.nameView = nameView;
        this.timeView = timeView;
        this.contentView = contentView;
        this.pictureView = pictureView;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.commentCountText = commentCountText;
        this.likeCountText = likeCountText;
        this.tagText = tagText;
        this.fansText = fansText;
        this.dateText = dateText;
        this.remarkText = remarkText;
    }
    /**
     * Each subclass decides how a new item marks its views for rebinding; null is accepted.
     */
    public abstract void setHomeListItem(@Nullable HomeListItem homeListItem);
    @Nullable
    public HomeListItem getHomeListItem() {
        return homeListItem;
    }
    @NonNull
    public static AaHuodongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers that have no custom
        // DataBindingComponent get the one set globally.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AaHuodongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the binding that DataBindingUtil creates for R.layout.aa_huodong_item
        // being this type or a subclass of it.
        return (AaHuodongItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.aa_huodong_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AaHuodongItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AaHuodongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false mean the returned root is not attached to anything
        // and receives no layout params from a parent.
        return (AaHuodongItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.aa_huodong_item, null, false, bindingComponent);
    }
    public static AaHuodongItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AaHuodongItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id ties the given view to aa_huodong_item, so the view must come from that
        // layout.
        return (AaHuodongItemBinding)bind(bindingComponent, view, R.layout.aa_huodong_item);
    }
}
