/*
 * Holds the three TextViews of R.layout.fragment_koi_manage_auth_quan_rc_item and a bindable
 * QuanRecordItemViewHolder, with static inflate and bind factories for that layout. Factories that
 * take no DataBindingComponent forward to their twins with DataBindingUtil.getDefaultComponent().
 * The twins hand the layout id to DataBindingUtil or to ViewDataBinding.bind and cast the result
 * to this type. QuanRecordItemBindingImpl supplies the views through the protected constructor and
 * implements setItemHolder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.quan.QuanRecordItemViewHolder;

public abstract class QuanRecordItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView change;
    /**
     * Filled from slot 1, id name.
     */
    @NonNull
    public final android.widget.TextView name;
    /**
     * Filled from slot 2, id time.
     */
    @NonNull
    public final android.widget.TextView time;
    // variables
    @Bindable
    protected QuanRecordItemViewHolder itemHolder;

    /**
     * The TextViews come in alphabetical order, change, name, time, while
     * QuanRecordItemBindingImpl's table numbers them 3, 1 and 2. All three share a type, so a
     * swapped order still compiles.
     */
    protected QuanRecordItemBinding(DataBindingComponent bindingComponent,
                                    android.view.View root,
                                    int localFieldCount,
                                    android.widget.TextView change,
                                    android.widget.TextView name,
                                    android.widget.TextView time) {
        super(bindingComponent, root, localFieldCount);
        this.change = change;
        this.name = name;
        this.time = time;
    }
    /**
     * Abstract, so the subclass decides whether setting a holder touches the views or the dirty
     * flags.
     */
    public abstract void setItemHolder(@Nullable QuanRecordItemViewHolder itemHolder);

    @Nullable
    public QuanRecordItemViewHolder getItemHolder() {
        // Returns the last holder stored, or null if none was set.
        return itemHolder;
    }

    @NonNull
    public static QuanRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuanRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the view is added to root. Otherwise root only supplies layout
        // parameters, and a null root supplies none.
        return (QuanRecordItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_quan_rc_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QuanRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuanRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (QuanRecordItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_quan_rc_item, null, false, bindingComponent);
    }

    public static QuanRecordItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QuanRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast to this type relies on the layout id passed to ViewDataBinding's bind helper.
        return (QuanRecordItemBinding) bind(bindingComponent, view, R.layout.fragment_koi_manage_auth_quan_rc_item);
    }
}
