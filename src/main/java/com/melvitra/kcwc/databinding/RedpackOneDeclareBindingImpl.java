/*
 * Maps the two TextViews of fragment_redpackone_declare into the superclass and stores the
 * fragment passed to setFragment. Nothing is bound from that fragment here. executeBindings only
 * clears mDirtyFlags, and onFieldChange returns false for every change, since no field is
 * observed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.opened.RedpackOpenedDetailFragment;

public class RedpackOneDeclareBindingImpl extends RedpackOneDeclareBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers: statement is 1 and expound is 2.
        viewsWithIds.put(R.id.statement, 1);
        viewsWithIds.put(R.id.expound, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RedpackOneDeclareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root at 0 plus the two id-mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private RedpackOneDeclareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // privacyText receives slot 2 (id expound) and declareText receives slot 1 (id statement).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x2, the full-invalidation bit, before asking for a
                // rebind pass.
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
        // 50 is the id of this layout's binding variable
        if (50 == variableId) {
            setFragment((RedpackOpenedDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that this layout has no variable with the given id, so the
            // value is dropped.
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable RedpackOpenedDetailFragment Fragment) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.fragment = Fragment;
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
}
