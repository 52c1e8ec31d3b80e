/*
 * Exposes the five views of the prize-item layout (background, cover image, number, level and
 * name) as public final fields, and keeps one bindable DetailViewHolder variable. The static
 * inflate and bind factories all resolve to activity_yaoyiyao_take_part_in_prize_item. The
 * overloads without a component use the default component from DataBindingUtil and forward to the
 * overloads that take one. A subclass finds the views and passes them in through the constructor,
 * and it implements setPrizeDetail.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.me.prizeforward.detail.DetailViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ActivityPrizeItemBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final CustomTextView prizeBackground;
    @NonNull
    public final SimpleDraweeView prizeCover;
    @NonNull
    public final TextView prizeNumber;
    @NonNull
    public final CustomTextView prizeLevel;
    @NonNull
    public final TextView prizeName;

    /**
     * Holds the current prize detail for getPrizeDetail; it is null until setPrizeDetail stores a
     * value.
     */
    @android.databinding.Bindable
    protected DetailViewHolder mPrizeDetail;

    /**
     * Each argument must already be the matching view from the inflated prize-item tree. The
     * assignments only keep the references and do not check their types or whether they are null.
     */
    protected ActivityPrizeItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomTextView prizeBackground
        , SimpleDraweeView prizeCover
        , TextView prizeNumber
        , CustomTextView prizeLevel
        , TextView prizeName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prizeBackground = prizeBackground;
        this.prizeCover = prizeCover;
        this.prizeNumber = prizeNumber;
        this.prizeLevel = prizeLevel;
        this.prizeName = prizeName;
    }

    /**
     * PrizeItemBindingImpl implements this by storing the value only, so setting a detail does not
     * by itself change any view.
     */
    public abstract void setPrizeDetail(@Nullable DetailViewHolder prizeDetail);

    @Nullable
    public DetailViewHolder getPrizeDetail() {
        return mPrizeDetail;
    }

    @NonNull
    public static ActivityPrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for this layout, which makes the cast
        // valid. With attachToRoot true the inflated view is added to root, so root must then be
        // non-null.
        return (ActivityPrizeItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_prize_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is used, so the caller must add the returned root view to a container itself.
        return (ActivityPrizeItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_prize_item, null, false, bindingComponent);
    }

    public static ActivityPrizeItemBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrizeItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Reuses a view inflated elsewhere from this layout and returns its binding, cast to this
        // type.
        return (ActivityPrizeItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_prize_item);
    }

}
