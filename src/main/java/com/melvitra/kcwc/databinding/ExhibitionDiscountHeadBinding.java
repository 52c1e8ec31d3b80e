/*
 * Declares the binding for the exhibition discount detail header layout. It exposes cover and
 * brand logo images, the brand name, a countdown, a title, a RecyclerView, a time icon, a plain
 * View and the ConstraintLayout root. It carries two bindable holders, a DiscountTagsHolder and an
 * ExhibitionHeaderHolder; the subclass supplies their setters, while the getters here return the
 * stored references. The static inflate and bind overloads all target
 * R.layout.fragment_exhibition_discount_details_head through DataBindingUtil, using the default
 * DataBindingComponent when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionHeaderHolder;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder;
import com.melvitra.kcwc.view.countdown.EXCountdownView;

/**
 * 详情头部
 */
public abstract class ExhibitionDiscountHeadBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView brandLogo;
    @NonNull
    public final TextView brandName;
    @NonNull
    public final SimpleDraweeView cover;
    /**
     * Custom countdown view that the subclass fills from the slot mapped to
     * R.id.limit_settimetext.
     */
    @NonNull
    public final EXCountdownView countdown;
    @NonNull
    public final TextView limitTitle;
    /**
     * Plain View, resolved by the subclass from R.id.maodian.
     */
    @NonNull
    public final View maodianView;
    /**
     * Resolved from R.id.mygridview, and typed as a RecyclerView.
     */
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView timeIcon;

    /**
     * Both holders are null until their setters run, and their getters return them unchanged.
     */
    @Bindable
    protected DiscountTagsHolder tagsHolder;
    @Bindable
    protected ExhibitionHeaderHolder headHolder;

    /**
     * Parameter order is fixed, because the subclass passes its bindings-array entries in exactly
     * this sequence. Reordering here needs the same change in the subclass's super call.
     */
    protected ExhibitionDiscountHeadBinding(DataBindingComponent _bindingComponent, View _root,
                                            int _localFieldCount, SimpleDraweeView brandLogo, TextView brandName, SimpleDraweeView cover, EXCountdownView countdown, TextView limitTitle, View maodianView, RecyclerView gridView, ConstraintLayout root, ImageView timeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogo = brandLogo;
        this.brandName = brandName;
        this.cover = cover;
        this.countdown = countdown;
        this.limitTitle = limitTitle;
        this.maodianView = maodianView;
        this.gridView = gridView;
        this.root = root;
        this.timeIcon = timeIcon;
    }
    public abstract void setTagsHolder(@Nullable DiscountTagsHolder tagsHolder);
    @Nullable
    public DiscountTagsHolder getTagsHolder() {
        return tagsHolder;
    }
    public abstract void setHeadHolder(@Nullable ExhibitionHeaderHolder headHolder);
    @Nullable
    public ExhibitionHeaderHolder getHeadHolder() {
        return headHolder;
    }

    @NonNull
    public static ExhibitionDiscountHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload and the two-argument one below are the ones that inflate. The other inflate
     * overloads delegate to them with the default component.
     */
    @NonNull
    public static ExhibitionDiscountHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountHeadBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_discount_details_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExhibitionDiscountHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static ExhibitionDiscountHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountHeadBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_discount_details_head, null, false, bindingComponent);
    }
    public static ExhibitionDiscountHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view of this layout and casts the result to this binding type.
     */
    public static ExhibitionDiscountHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitionDiscountHeadBinding)bind(bindingComponent, view, R.layout.fragment_exhibition_discount_details_head);
    }
}
