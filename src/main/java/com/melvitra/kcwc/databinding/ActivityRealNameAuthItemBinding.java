/*
 * Exposes the seven id'd views of activity_real_name_auth_item (three CustomTextViews, two
 * ImageViews and two TextViews) plus one bindable AuthItemViewHolder reference. The parent binding
 * for activity_real_name_auth holds one of these for its included layout, and the static factories
 * also let callers inflate or bind it standalone. Overloads without a DataBindingComponent forward
 * with the default one, and every factory casts the DataBindingUtil or bind result to this type.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.pay.realnameauth.AuthItemViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ActivityRealNameAuthItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView bgNormal;
    @NonNull
    public final CustomTextView bgSelect;
    @NonNull
    public final ImageView weixinChoose;
    @NonNull
    public final TextView weixinDes;
    @NonNull
    public final CustomTextView weixinDes0;
    @NonNull
    public final ImageView weixinIcon;
    @NonNull
    public final TextView weixinTitle;
    /**
     * Stays null until setAuthItemViewHolder, or setVariable with id 50, stores a value.
     */
    @Bindable
    protected AuthItemViewHolder authItemViewHolder;

    /**
     * Takes the views in this order from the subclass, which passes zero local fields.
     */
    protected ActivityRealNameAuthItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                              CustomTextView bgNormal, CustomTextView bgSelect, ImageView weixinChoose, TextView weixinDes,
                                              CustomTextView weixinDes0, ImageView weixinIcon, TextView weixinTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgNormal = bgNormal;
        this.bgSelect = bgSelect;
        this.weixinChoose = weixinChoose;
        this.weixinDes = weixinDes;
        this.weixinDes0 = weixinDes0;
        this.weixinIcon = weixinIcon;
        this.weixinTitle = weixinTitle;
    }

    /**
     * The subclass only stores the value; no view changes when it is set.
     */
    public abstract void setAuthItemViewHolder(@Nullable AuthItemViewHolder authItemViewHolder);

    @Nullable
    public AuthItemViewHolder getAuthItemViewHolder() {
        return authItemViewHolder;
    }

    @NonNull
    public static ActivityRealNameAuthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealNameAuthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on activity_real_name_auth_item being mapped to this binding type.
        return (ActivityRealNameAuthItemBinding) DataBindingUtil.inflate(inflater, R.layout.activity_real_name_auth_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRealNameAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealNameAuthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with null root and false, so the result is not attached anywhere.
        return (ActivityRealNameAuthItemBinding) DataBindingUtil.inflate(inflater, R.layout.activity_real_name_auth_item, null, false, bindingComponent);
    }

    public static ActivityRealNameAuthItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRealNameAuthItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout makes this cast throw ClassCastException.
        return (ActivityRealNameAuthItemBinding)bind(bindingComponent, view, R.layout.activity_real_name_auth_item);
    }
}
