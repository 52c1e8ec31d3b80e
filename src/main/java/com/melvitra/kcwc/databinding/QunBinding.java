/*
 * Typed binding for the fragment_user_info_new_qun layout, exposing an avatar image, a name text
 * and a RecyclerView, plus a QunViewHolder variable. Every inflate and bind overload resolves
 * through DataBindingUtil with that one layout. The short overloads supply the default
 * DataBindingComponent or inflate detached with no parent. QunBindingImpl assigns the view fields
 * and implements setHolder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.information.view.QunViewHolder;

public abstract class QunBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final RecyclerView qunList;
    /**
     * Receives avatar clicks through the concrete binding; while null, those clicks are ignored.
     */
    @Bindable
    protected QunViewHolder holder;

    /**
     * Argument order follows the view slots the concrete binding maps: avatar, name, list.
     */
    protected QunBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView avatarView, TextView nameView, RecyclerView qunList) {
        super(bindingComponent, root_, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.qunList = qunList;
    }

    public static QunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_qun, root, attachToRoot, bindingComponent);
    }

    public static QunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QunBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflate: the returned root is not attached anywhere until the caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_qun, null, false, bindingComponent);
    }

    public static QunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QunBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects the root view of fragment_user_info_new_qun; the layout id selects which binding
        // class the runtime builds.
        return (QunBinding) bind(bindingComponent, view, R.layout.fragment_user_info_new_qun);
    }

    @Nullable
    public QunViewHolder getHolder() {
        return this.holder;
    }

    public abstract void setHolder(@Nullable QunViewHolder handlers);
}
