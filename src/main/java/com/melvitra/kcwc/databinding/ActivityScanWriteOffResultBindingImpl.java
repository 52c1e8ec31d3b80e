/*
 * Concrete binding for the scan write-off result layout. mapBindings fills an 11-slot array from
 * the id table. The constructor casts ten slots into the parent's fields, tags the root and
 * schedules a first pass. There are no variables, includes or observed fields, so executeBindings
 * only clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public class ActivityScanWriteOffResultBindingImpl extends ActivityScanWriteOffResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes. Slot 0 is the root LinearLayout, and slots 1 to 10 follow the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_Bar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivScanResult, 4);
        sViewsWithIds.put(R.id.tvScanResult, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.llEmpty, 7);
        sViewsWithIds.put(R.id.tvEmptyMsg, 8);
        sViewsWithIds.put(R.id.tvEmptyRefresh, 9);
        sViewsWithIds.put(R.id.tvContinue, 10);
    }

    private final LinearLayout mboundView0;

    /**
     * -1 until invalidateAll sets 1; nonzero means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanWriteOffResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // 11 is the root slot plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityScanWriteOffResultBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // Worked mapping: bindings[2] (ivBack) becomes backButton, bindings[4] (ivScanResult)
        // scanResultImage, bindings[1] (layout_title_Bar) titleBarLayout and bindings[3] (tvTitle)
        // titleText. Each cast throws ClassCastException if the layout changes that view's type.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[1], (LinearLayout) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[10], (TextView) bindings[8], (CustomTextView) bindings[9], (TextView) bindings[5], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's inflation tag; setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so hasPendingBindings reports false once this returns
        // unless a new invalidate has arrived.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
