/*
 * Gives typed access to the twelve views of the
 * fragment_exhibition_discount_details_event_info_item layout and holds an ExhibitionEventHolder
 * presenter for them. A concrete subclass supplies the views to the protected constructor and
 * implements setPresenter. Callers get an instance through the static inflate overloads, which
 * build a new view tree, or through bind, which wraps a view tree that already exists. Every
 * factory path ends in DataBindingUtil.inflate or ViewDataBinding.bind with this one layout id, so
 * the fields of the returned object always describe that layout.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionEventHolder;

public abstract class BottomIncludeBinding extends ViewDataBinding {

    /**
     * Only the subclass's setPresenter writes this field, and that setter accepts null, so
     * getPresenter can return null at any time.
     */
    @android.databinding.Bindable
    protected ExhibitionEventHolder mPresenter;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View divider;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView price;
    @NonNull
    public final View topLine;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView badge;

    /**
     * _localFieldCount is passed to ViewDataBinding to size its table of observed fields. Every
     * view reference is stored once here and cannot change afterwards, because all the view fields
     * are final.
     */
    protected BottomIncludeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , ImageView icon
        , SimpleDraweeView image
        , TextView subtitle
        , View divider
        , CardView card
        , TextView price
        , View topLine
        , View bottomLine
        , ImageView arrow
        , TextView valueText
        , ImageView badge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.image = image;
        this.subtitle = subtitle;
        this.divider = divider;
        this.card = card;
        this.price = price;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.arrow = arrow;
        this.valueText = valueText;
        this.badge = badge;
    }
    public abstract void setPresenter(@Nullable ExhibitionEventHolder presenter);
    @Nullable
    public ExhibitionEventHolder getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static BottomIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. When attachToRoot is false, root only
        // supplies layout parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());    }
    @NonNull
    public static BottomIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root may be null. attachToRoot decides whether the inflated view is added to root before
        // the binding is returned.
        return (BottomIncludeBinding)android.databinding.DataBindingUtil.<BottomIncludeBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_event_info_item, root, attachToRoot, bindingComponent);    }
    @NonNull
    public static BottomIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());    }
    @NonNull
    public static BottomIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root view stays detached and has no
        // parent layout parameters until the caller adds it somewhere.
        return (BottomIncludeBinding)android.databinding.DataBindingUtil.<BottomIncludeBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_event_info_item, null, false, bindingComponent);    }
    public static BottomIncludeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());    }
    public static BottomIncludeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must have been inflated from this same layout, because the layout id passed
        // here decides which binding class is built for it.
        return (BottomIncludeBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_event_info_item);
    }
}
