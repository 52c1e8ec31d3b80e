/*
 * Shows one lottery join action as a line of text. The constructor maps the root and the action
 * text into two slots, keeps the root and schedules a first pass. setAction stores the action,
 * raises bit 0x1 and schedules a rebind. executeBindings writes the text on every pass, so a null
 * action clears the text and does not leave the old one.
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
 * Concrete binding for item_lottery_join_action: the views are looked up by id.
 */
public class ItemLotteryJoinActionBindingImpl extends ItemLotteryJoinActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // actionText takes slot 1, after the root in slot 0, so the array has two entries.
        sViewsWithIds.put(R.id.actionText, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLotteryJoinActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLotteryJoinActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and schedules the first pass, which sets null
        // text until an action arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other id, so callers can tell the variable is not in this layout.
        if (BR.action == variableId) {
            setAction((com.melvitra.kcwc.mvp.model.LotteryAddActionPolo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAction(@Nullable com.melvitra.kcwc.mvp.model.LotteryAddActionPolo action) {
        this.action = action;
        synchronized(this) {
            // Raised under the lock that executeBindings uses to clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before action is read, so a setAction that runs during this pass leaves its
            // bit set and gets another pass.
            mDirtyFlags = 0;
        }
        // The action's title is the row's word.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, action != null ? action.title : null);
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
