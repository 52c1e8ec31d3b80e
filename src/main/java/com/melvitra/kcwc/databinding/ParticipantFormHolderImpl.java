/*
 * Connects the item_participant_form view tree to a binding that exposes two CustomTextView
 * children and holds no data variables. The public constructor has mapBindings walk the inflated
 * tree into a three-slot array: slot 0 is the LinearLayout root, and slots 1 and 2 are the ids
 * listed in sViewsWithIds. The private constructor hands those views to the parent and marks the
 * binding dirty. A binding pass then only clears the flags, so the views show whatever the layout
 * or a caller puts in them.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for item_participant_form: one key cell over one value cell.
 */
public class ParticipantFormHolderImpl extends ParticipantFormHolder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; index 0 is reserved
        // for the root, so the array size passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvKey, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ParticipantFormHolderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ParticipantFormHolderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's plain tag was already used by mapBindings and is cleared above; setRootTag
        // then records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Instance field initializers run before the constructor body, so the call to
            // invalidateAll at the end of the constructor replaces the all-ones start value of
            // mDirtyFlags with 0x1.
            mDirtyFlags = 0x1L;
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
        // Every variable id is refused, so setVariable always reports false and nothing is stored.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
