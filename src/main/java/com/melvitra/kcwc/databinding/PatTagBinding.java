/*
 * Gives typed access to the RecyclerView of the activity_pat_base_tag layout and holds a bindable
 * TagRVHolder. Static inflate and bind overloads create or wrap the layout, supplying
 * DataBindingUtil's default component when none is given and casting the result to this type. The
 * constructor only stores the RecyclerView.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.patcommon.TagRVHolder;

public abstract class PatTagBinding extends ViewDataBinding {
    /**
     * Null until a subclass stores a holder; the getter returns the last stored value.
     */
    @Bindable
    protected TagRVHolder tagViewHolder;
    @NonNull
    public final RecyclerView tagRecyclerView;

    /**
     * The RecyclerView is stored as given; the subclass passes its root view here.
     */
    protected PatTagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                            RecyclerView tagRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.tagRecyclerView = tagRecyclerView;
    }

    /**
     * Implementations decide what else storing a holder triggers.
     */
    public abstract void setTagViewHolder(@Nullable TagRVHolder tagViewHolder);

    @Nullable
    public TagRVHolder getTagViewHolder() {
        return tagViewHolder;
    }

    @NonNull
    public static PatTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root only lends layout parameters.
        return (PatTagBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pat_base_tag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PatTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns an unattached view with no parent layout parameters.
        return (PatTagBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pat_base_tag, null, false, bindingComponent);
    }

    public static PatTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PatTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_pat_base_tag.
        return (PatTagBinding) bind(bindingComponent, view, R.layout.activity_pat_base_tag);
    }
}
