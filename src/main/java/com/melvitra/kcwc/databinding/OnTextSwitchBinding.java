/*
 * Abstract binding for the on_text_swith layout. It exposes an icon ImageView, two TextViews and a
 * bindable OneTextSwitchViewHolder, and subclasses implement setHolder. The inflate overloads all
 * end in DataBindingUtil.inflate with that layout, and the bind overloads wrap an existing view.
 * Overloads without a component use DataBindingUtil's default DataBindingComponent.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.OneTextSwitchViewHolder;

public abstract class OnTextSwitchBinding extends ViewDataBinding {

    @NonNull
    public static OnTextSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params for the inflated view, and it also receives the view when
        // attachToRoot is true.
        return DataBindingUtil.<OnTextSwitchBinding>inflate(inflater, R.layout.on_text_swith, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OnTextSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OnTextSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OnTextSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the view is detached and has no parent layout params.
        return DataBindingUtil.<OnTextSwitchBinding>inflate(inflater, R.layout.on_text_swith, null, false, bindingComponent);
    }
    public static OnTextSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OnTextSwitchBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class choose the binding, and the cast expects that binding
        // to be an OnTextSwitchBinding.
        return (OnTextSwitchBinding)bind(bindingComponent, view, R.layout.on_text_swith);
    }

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView actionText;

    @Bindable
    protected OneTextSwitchViewHolder holder;

    /**
     * localFieldCount is the number of observable fields a subclass tracks. The three views come
     * cast from its bindings array.
     */
    protected OnTextSwitchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView iconImage, TextView titleText, TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.actionText = actionText;
    }
    /**
     * Subclasses decide whether a new holder marks bindings dirty or only stores it.
     */
    public abstract void setHolder(@Nullable OneTextSwitchViewHolder holder);

    @Nullable
    public OneTextSwitchViewHolder getHolder() {
        return holder;
    }
}
