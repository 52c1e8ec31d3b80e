/*
 * Typed binding for the fragment_user_info_new_item_title layout, whose only view is a TextView,
 * plus a TitleHolder variable. Each inflate and bind overload reaches DataBindingUtil with that
 * layout. The shorter ones add the default component or inflate detached with no parent.
 * TitleBindingImpl supplies the view and implements setHolder.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.information.view.TitleHolder;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    /**
     * Written only by setHolder in the concrete class and returned as-is by getHolder.
     */
    @Bindable
    protected TitleHolder holder;

    /**
     * The title TextView is also the layout's root, since the concrete binding passes slot 0 here.
     */
    protected TitleBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView titleView) {
        super(bindingComponent, root_, localFieldCount);
        this.titleView = titleView;
    }

    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_item_title, root, attachToRoot, bindingComponent);
    }

    public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless, detached inflate; the caller adds the returned root to a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_item_title, null, false, bindingComponent);
    }

    public static TitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view passed must be this layout's root TextView.
        return (TitleBinding) bind(bindingComponent, view, R.layout.fragment_user_info_new_item_title);
    }

    @Nullable
    public TitleHolder getHolder() {
        return this.holder;
    }

    public abstract void setHolder(@Nullable TitleHolder handlers);
}
