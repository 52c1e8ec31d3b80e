/*
 * Typed binding for one item of the Qun list: a SimpleDraweeView cover and a name text, with a
 * QunItemViewHolder variable. Inflate and bind overloads all end in DataBindingUtil with the
 * fragment_user_info_new_qun_item layout. The shorter ones supply the default component or inflate
 * without a parent. QunItemBindingImpl fills the fields and implements setHolder.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.information.view.QunItemViewHolder;

public abstract class QunItemBinding extends ViewDataBinding {
    /**
     * SimpleDraweeView is a Fresco image view; nothing in these binding classes sets its image, so
     * that is left to whoever holds this field.
     */
    @NonNull
    public final SimpleDraweeView coverView;
    @NonNull
    public final TextView nameView;
    @Bindable
    protected QunItemViewHolder holder;

    /**
     * Constructor order is cover then name, matching slots 1 and 2 that the concrete binding
     * passes.
     */
    protected QunItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, SimpleDraweeView coverView, TextView nameView) {
        super(bindingComponent, root_, localFieldCount);
        this.coverView = coverView;
        this.nameView = nameView;
    }

    public static QunItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QunItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_qun_item, root, attachToRoot, bindingComponent);
    }

    public static QunItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QunItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false leave the item view detached, so whoever holds it,
        // such as a RecyclerView adapter, adds it later.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_qun_item, null, false, bindingComponent);
    }

    public static QunItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QunItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (QunItemBinding) bind(bindingComponent, view, R.layout.fragment_user_info_new_qun_item);
    }

    @Nullable
    public QunItemViewHolder getHolder() {
        return this.holder;
    }

    public abstract void setHolder(@Nullable QunItemViewHolder handlers);
}
