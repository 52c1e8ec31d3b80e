/*
 * Concrete binding for fragment_subscribe_order_detail_item that copies a TextItem's title and
 * value into two text views. The static id table is empty: mapBindings finds the root and both
 * text views through their binding tags and places them in slots 0 to 2. Two dirty bits are kept,
 * 0x1 for a textHolder change and 0x2 for a full invalidation. setTextHolder raises the first and
 * schedules a rebind. executeBindings clears both bits and then writes the texts.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for fragment_subscribe_order_detail_item: the views are looked up by id.
 */
public class SubscribeOrderDetailItemBindingImpl extends SubscribeOrderDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty because every view this binding needs is found by tag rather than by id.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SubscribeOrderDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root in slot 0 and the two bound text views in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubscribeOrderDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each bound view's lookup tag is cleared once mapBindings has read it. The root's tag is
        // then replaced by setRootTag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, one above the textHolder bit 0x1. Assigning it drops any
            // pending 0x1, which the full pass covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.textHolder == variableId) {
            // A value of the wrong type under BR.textHolder causes a ClassCastException here.
            setTextHolder((com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.ItemTextViewHolder.TextItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextHolder(@Nullable com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.ItemTextViewHolder.TextItem textHolder) {
        this.textHolder = textHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks outside the lock, then requestRebind schedules
        // executeBindings. For example, after construction the flags are 0x2, this call makes them
        // 0x3, and the next pass returns them to 0.
        notifyPropertyChanged(BR.textHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the views are written, so a setTextHolder arriving during
            // the writes raises a bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        // The row's label and value.
        this.mboundView1.setText(textHolder == null ? null : textHolder.title);
        // Both views are written on every pass, whichever bit was set. A null textHolder leaves
        // both views with no text instead of throwing.
        this.mboundView2.setText(textHolder == null ? null : textHolder.value);
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
