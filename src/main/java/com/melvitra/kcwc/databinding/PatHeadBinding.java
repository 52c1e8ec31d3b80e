/*
 * Gives typed access to the views of the activity_pat_base_head layout and holds a bindable
 * PatHeadViewHolder. Callers use the static methods either to inflate the layout or to wrap a view
 * that is already inflated. Each overload that lacks a DataBindingComponent supplies
 * DataBindingUtil's default one, and every result is cast to this type, so the layout must resolve
 * to a subclass of it. The constructor only stores the four view references, and the subclass
 * decides what setting the holder does.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.patcommon.PatHeadViewHolder;

public abstract class PatHeadBinding extends ViewDataBinding {
    @NonNull
    public final View headView;
    @NonNull
    public final SimpleDraweeView headCover;
    @NonNull
    public final TextView headName;
    @NonNull
    public final ImageView moreButton;
    /**
     * Null until a subclass stores a holder through setHeadViewHolder.
     */
    @Bindable
    protected PatHeadViewHolder headViewHolder;

    /**
     * The view arguments are stored as given; a subclass picks them out of its bindings array in
     * this order.
     */
    protected PatHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             View headView, SimpleDraweeView headCover, TextView headName, ImageView moreButton) {
        super(bindingComponent, root, localFieldCount);
        this.headView = headView;
        this.headCover = headCover;
        this.headName = headName;
        this.moreButton = moreButton;
    }

    public abstract void setHeadViewHolder(@Nullable PatHeadViewHolder headViewHolder);

    @Nullable
    public PatHeadViewHolder getHeadViewHolder() {
        return headViewHolder;
    }

    @NonNull
    public static PatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PatHeadBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pat_base_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PatHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the view unattached, without layout
        // parameters from any parent.
        return (PatHeadBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pat_base_head, null, false, bindingComponent);
    }

    public static PatHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PatHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_pat_base_head instead of inflating a new
        // one.
        return (PatHeadBinding) bind(bindingComponent, view, R.layout.activity_pat_base_head);
    }
}
