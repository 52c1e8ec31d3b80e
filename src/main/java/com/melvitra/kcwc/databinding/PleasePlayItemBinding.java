/*
 * Declares the typed view handles and the bindable HomeListItem for the
 * R.layout.item_recomend_please_play layout. A subclass looks up the views and hands them to the
 * protected constructor, which stores each one in a public final field, so callers reach views
 * without findViewById. The item is read through getItem and written only through the abstract
 * setItem, which the implementation uses to mark the binding dirty and schedule a rebind. The
 * static inflate and bind overloads all resolve to this one layout id, and the ones without a
 * DataBindingComponent use the default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.RoundRatioImageView;

public abstract class PleasePlayItemBinding extends ViewDataBinding {
    @NonNull
    public final AvatarBadgeView avatarView;
    @NonNull
    public final TextView sourceTitleTv;
    @NonNull
    public final TextView activeTimeView;
    @NonNull
    public final TextView commentNumTv;
    @NonNull
    public final TextView deletedTipTv;
    @NonNull
    public final RelativeLayout funLayout;
    @NonNull
    public final TextView likeTv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final RoundRatioImageView coverIv;
    @Bindable
    protected HomeListItem item;
    @NonNull
    public final LinearLayout referenceLayout;
    @NonNull
    public final ImageView moreIv;
    @NonNull
    public final TextView nicknameTv;
    @NonNull
    public final TextView shareNumTv;
    @NonNull
    public final TextView signView;
    @NonNull
    public final TextView signCountView;
    @NonNull
    public final TextView originalOnlyView;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;

    /**
     * Implementations must store the item, mark it dirty and request a rebind; assigning the field
     * directly would leave the views showing the old item until the next invalidation.
     */
    public abstract void setItem(@Nullable HomeListItem homeListItem);

    @Nullable
    public HomeListItem getItem() {
        return item;
    }

    /**
     * The subclass must pass views in exactly this parameter order, which differs from the field
     * order. Most parameters are TextViews in a row (sourceTitleTv through titleTv), so swapping
     * two of them still compiles but wires text to the wrong view.
     */
    protected PleasePlayItemBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, AvatarBadgeView avatarView, ImageView moreIv, LinearLayout referenceLayout, TextView commentNumTv, TextView likeTv, TextView shareNumTv, RoundRatioImageView coverIv, RelativeLayout funLayout, TextView sourceTitleTv, TextView activeTimeView, TextView contentTv, TextView deletedTipTv, TextView nicknameTv, TextView signView, TextView signCountView, TextView originalOnlyView, TextView timeTv, TextView titleTv) {
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatarView;
        this.moreIv = moreIv;
        this.referenceLayout = referenceLayout;
        this.commentNumTv = commentNumTv;
        this.likeTv = likeTv;
        this.shareNumTv = shareNumTv;
        this.coverIv = coverIv;
        this.funLayout = funLayout;
        this.sourceTitleTv = sourceTitleTv;
        this.activeTimeView = activeTimeView;
        this.contentTv = contentTv;
        this.deletedTipTv = deletedTipTv;
        this.nicknameTv = nicknameTv;
        this.signView = signView;
        this.signCountView = signCountView;
        this.originalOnlyView = originalOnlyView;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static PleasePlayItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PleasePlayItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, it supplies the root's layout params; attachToParent decides
        // whether the root is also added to it.
        return (PleasePlayItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_recomend_please_play, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static PleasePlayItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PleasePlayItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, which suits callers that add the root
        // themselves.
        return (PleasePlayItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_recomend_please_play, null, false, bindingComponent);
    }

    public static PleasePlayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PleasePlayItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with ClassCastException if the view was not inflated from this layout and the
        // library maps it to another binding class.
        return (PleasePlayItemBinding) bind(bindingComponent, view, R.layout.item_recomend_please_play);
    }
}
