/*
 * Fills in the fragment_store_car_report_other binding: the constructor maps the root and five
 * views by id, and setHolder only stores the holder. Dirty flags are set and cleared under the
 * object lock, but executeBindings updates no view, so a rebind only resets the flags to zero.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.orgcar.report.view.OtherEditHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class FragmentStoreCarReportOtherBindingImpl extends FragmentStoreCarReportOtherBinding {    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from this id table and slot 0 is the root; for example, R.id.edit goes
        // to slot 4, which the constructor passes on as edit.
        sViewsWithIds.put(R.id.other_select_btn, 1);
        sViewsWithIds.put(R.id.other, 2);
        sViewsWithIds.put(R.id.info_bg, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.edit_count, 5);
        }
    
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentStoreCarReportOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }
    private FragmentStoreCarReportOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (CustomTextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root tag is cleared, because every other view is found by id; setRootTag then
        // ties this binding to its root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which executeBindings never tests; any nonzero value just marks a
                // pending rebind until it is cleared.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 is the only one accepted and goes to setHolder; any other id returns false, and a
        // value that is not an OtherEditHolder fails the cast.
        if (50 == variableId) {
            setHolder((OtherEditHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable OtherEditHolder Holder) {
        // Stores the holder without setting a dirty bit, notifying, or requesting a rebind.
        this.mHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; hasPendingBindings then returns false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
